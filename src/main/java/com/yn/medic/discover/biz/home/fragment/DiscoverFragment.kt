/*
 * Shows a paged two-column staggered feed of notes filtered by type, search text and topic, and
 * lets the user open a note, open its author's profile or like it. initData copies the newInstance
 * arguments into fields and starts the first refresh. Refresh and load-more both ask
 * DiscoverHomePresenter for the page in pageIndex, and the result arrives through the contract
 * callbacks getNoteDiscover and onFailData. pageIndex is the shared paging state: refresh resets
 * it to 1 and a delivered page advances it only while more rows remain.
 */
package com.yn.medic.discover.biz.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.DiscoverAdapter
import com.yn.medic.discover.biz.databinding.FragmentDiscoverBinding
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.presenter.DiscoverHomePresenter
import com.yn.medic.discover.biz.utils.DialogUtil

class DiscoverFragment : BaseSupperFragment<FragmentDiscoverBinding>(), DiscoverHomeContract.View {

    companion object {
        /**
         * Stores the three strings under the keys initData reads back; omitted search and topic
         * are stored as empty strings.
         */
        fun newInstance(
            type: String, search: String = "", topic: String = ""
        ): DiscoverFragment {
            return DiscoverFragment().run {
                arguments = bundleOf().apply {
                    putString("parent_type_key", type)
                    putString("discover_topic_key", topic)
                    putString("discover_search_key", search)
                }
                this
            }
        }
    }

    private var typeNote: String = ""

    private var topicNote: String = ""

    private var searchNote: String = ""

    /**
     * Next page to request; a reply while it is 1 replaces the list instead of appending.
     */
    private var pageIndex: Int = 1

    /**
     * Read from storage once, on first use, and reused afterwards.
     */
    private val userRole by lazy {
        SpMMKVUtils.getString("user_role")
    }

    private val mAdapter: DiscoverAdapter by lazy {
        DiscoverAdapter()
    }

    private val mViewEmpty: ViewEmptyNoteBinding by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }

    private val layoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    private val mPresenter: DiscoverHomePresenter by lazy {
        DiscoverHomePresenter(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.apply {
            // Paging is driven by the adapter's load-more module, so the refresh layout only
            // handles pull-to-refresh.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener {
                onRefreshData()
            }
            rcvNote.adapter = mAdapter
        }
        mBinding.rcvNote.apply {
            this@DiscoverFragment.layoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).changeDuration = 0
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The 5 px padding plus the 5 px item decoration space the two columns from the edges
            // and from each other.
            setPadding(5, 5, 5, 5)
            addItemDecoration(StaggeredSpacesItemDecoration(5))
            addOnScrollListener(mOnScrollListener)
        }
        mAdapter.apply {
            // Shown by the adapter whenever its data list is empty, such as when page 1 returns no
            // rows.
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                onLoadMoreData()
            }
            setOnItemClickListener { _, _, position ->
                toNoteDetail(position)
            }
            setOnItemChildClickListener { _, v, position ->
                toItemChildClick(v, position)
            }
        }
    }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            layoutManager.invalidateSpanAssignments()
        }
    }

    /**
     * Load-more is switched off while page 1 is fetched; getNoteDiscover switches it back on only
     * if more rows remain.
     */
    private fun onRefreshData() {
        pageIndex = 1
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncNote(pageIndex, typeNote, searchNote, topicNote)
    }

    /**
     * No increment here: getNoteDiscover has already advanced pageIndex to the next unfetched
     * page.
     */
    private fun onLoadMoreData() {
        mPresenter.asyncNote(pageIndex, typeNote, searchNote, topicNote)
    }

    override fun initData() {
        // A missing key leaves that field at its empty default.
        arguments?.let {
            it.getString("parent_type_key")?.let { value ->
                typeNote = value
            }
            it.getString("discover_topic_key")?.let { value ->
                topicNote = value
            }
            it.getString("discover_search_key")?.let { value ->
                searchNote = value
            }
            it.getString("discover_topic_key")?.let { value ->
                topicNote = value
            }
        }
        // First load; it runs with whatever filters the arguments supplied.
        onRefreshData()
    }

    private fun toNoteDetail(position: Int) {
        val item =  mAdapter.getItem(position)
        val bundleOf = bundleOf()
        bundleOf.putInt("discover_note_key", item.id)
        bundleOf.putInt("discover_note_type_key", 1)
        // Any type other than exactly "IMAGE" opens the video detail screen.
        if (item.type == "IMAGE") {
            activity?.let {
                TUICore.startActivity(it, "NoteImageDetailActivity", bundleOf)
            }
        } else {
            activity?.let {
                TUICore.startActivity(it, "NoteVideoDetailActivity", bundleOf)
            }
        }
    }

    private fun toItemChildClick(v: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Flips isLike between 0 and 1, with any non-zero value becoming 0. countLike then moves
        // by one in the direction isLikeFormat reports after the flip; for example, a count of 10
        // becomes 11 when isLikeFormat turns true.
        fun handle() {
            item.isLike = if (item.isLike == 0) 1 else 0
            item.countLike = if (item.isLikeFormat) item.countLike + 1 else item.countLike - 1
            val icon = if (item.isLikeFormat) {
                R.mipmap.ic_note_praise_pre
            } else {
                R.mipmap.ic_note_praise_nor
            }
            val view =
                v.findViewById<AppCompatTextView>(R.id.tvPraise)
            // The row is redrawn from the local values before the presenter call, so the change
            // shows without waiting for the request.
            mAdapter.switchViewState(view, icon, item.countLike)
            mPresenter.asyncNotePraise(item.id, item.userId, item.isLikeFormat)
        }
        when (v.id) {
            R.id.ivAvatar -> {
                val bundleOf = bundleOf()
                bundleOf.putString("doctor_im_key", item.imNumber)
                // Roles other than these four do nothing. The hospital and famous-doctor screens
                // need an attached activity, while the doctor and expert screens are opened by
                // name through TUICore.
                when (item.userRole) {
                    UserRole.HOSPITAL.name -> activity?.let {
                        startActivity(Intent(it, HospitalDetailActivity::class.java).putExtras(bundleOf))
                    }
                    UserRole.DOCTOR.name -> {
                        TUICore.startActivity("DoctorDetailActivity", bundleOf)
                    }
                    UserRole.EXPERT.name -> {
                        TUICore.startActivity("DoctorSpecialDetailActivity", bundleOf)
                    }
                    UserRole.CNDOCTOR.name -> activity?.let {
                        startActivity(Intent(it, FamousDoctorDetailActivity::class.java).putExtras(bundleOf))
                    }
                }
            }
            R.id.tvPraise -> {
                // A visitor gets the info dialog, and the item's like state stays as it was.
                if (userRole == UserRole.VISITOR.name) {
                    // 游客身份点赞时弹出提示框
                    DialogUtil.showBasicInfoDialog(mContext)
                } else {
                    handle()

                }
            }
            else -> {}
        }
    }

    override fun getNoteDiscover(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()
        // A later page is appended only when it has rows, so an empty page leaves the list as it
        // is.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }
        // Example: count 25 with 20 rows loaded keeps load-more on and moves pageIndex from 3 to
        // 4. With all 25 loaded, load-more ends instead and pageIndex stays.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex += 1
        } else {
            mAdapter.loadMoreModule.run {
                loadMoreEnd(true)
                isEnableLoadMore = false
            }
        }
        // Runs on every successful reply, including refreshes, so a pending load-more indicator is
        // cleared.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onFailData() {
        // On failure the refresh spinner is stopped and load-more is switched back on in its
        // failed state so the same page can be requested again; the list and page number stay.
        mBinding.mRefreshLayout.finishRefresh()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreFail()
    }
}
