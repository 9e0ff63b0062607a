/*
 * Shows a two-column staggered list of notes for one profile tab, paged from a presenter. initData
 * reads the tab index from the arguments and starts a refresh. asyncTypeNote picks the presenter
 * request from that index. The presenter answers through getNoteDiscover or onFailData. pageIndex
 * is the state shared by refresh, load-more and the result handler. Taps open a detail screen
 * chosen by note type or author role, and the praise button flips the like locally before sending
 * the request.
 */
package com.lorvozo.chat.ui.profile.interactive.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.lorvozo.chat.R
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.presenter.InteractivePresenter
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.discover.biz.adapter.DiscoverAdapter
import com.yn.medic.discover.biz.databinding.FragmentMineNoteBinding
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteVideoDetailActivity

class MineNoteFragment : BaseSupperFragment<FragmentMineNoteBinding>(), InteractiveContract.View {

    companion object {
        /**
         * 个人中心-笔记-分页
         * @param index Int 笔记的类型： 0-我的笔记；1-点赞；其它-收藏
         */
        fun newInstance(index: Int): MineNoteFragment {
            // The key must match the one read in initData; if the argument is missing, the tab
            // falls back to 0.
            val args = Bundle()
            args.putInt("discover_mine_note_key", index)
            val fragment = MineNoteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set once in initData and only read in asyncTypeNote: 0 requests own articles, 1 liked notes,
     * any other value collected notes.
     */
    private var tabIndex: Int = 0
    /**
     * The 1-based page sent with the next request; onRefreshData resets it, and getNoteDiscover
     * advances it only while more rows remain.
     */
    private var pageIndex: Int = 1
    private val mAdapter: DiscoverAdapter by lazy { DiscoverAdapter() }
    private val mViewEmpty: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    /**
     * Kept as a field so initView can set its gap strategy and the scroll listener can reach it.
     */
    private val layoutManager: StaggeredGridLayoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
    private val mPresenter: InteractivePresenter by lazy { InteractivePresenter(this) }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        //刷新
        mBinding.mRefreshLayout.apply {
            // Paging is done by the adapter's load-more module, so the refresh layout only does
            // pull-to-refresh.
            setEnableLoadMore(false)
            setOnRefreshListener { onRefreshData() }
        }

        mBinding.rcvNote.adapter = mAdapter

        mBinding.rcvNote.apply {
            // With gap handling off, onScrolled calls invalidateSpanAssignments to rebalance the
            // columns instead.
            this@MineNoteFragment.layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // 取消动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).changeDuration = 0
            layoutManager = this@MineNoteFragment.layoutManager
            setPadding(5, 5, 5, 5)
            addItemDecoration(StaggeredSpacesItemDecoration(5))
            addOnScrollListener(mOnScrollListener)
        }

        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // Requests the current pageIndex, which getNoteDiscover has already moved past the
            // last loaded page.
            loadMoreModule.setOnLoadMoreListener { asyncTypeNote() }
            setOnItemClickListener { _, _, position -> toNoteDetail(position) }
            setOnItemChildClickListener { _, view, position -> toItemChildClick(view, position) }
        }
    }

    override fun initData() {
        tabIndex = arguments?.getInt("discover_mine_note_key") ?: 0
        onRefreshData()
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more stays off while page 1 is in flight, so a scroll cannot ask for a page from
        // the old list.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        asyncTypeNote()
    }

    /**
     * 根据不同的类型获取笔记
     */
    private fun asyncTypeNote() {
        when (tabIndex) {
            0 -> mPresenter.asyncMineArticles(pageIndex)
            1 -> mPresenter.asyncMineLike(pageIndex)
            else -> mPresenter.asyncMineCollect(pageIndex)
        }
    }

    /**
     * 打开页面并携带参数
     */
    private inline fun <reified T : Activity> start(params: Bundle) {
        // Does nothing if the fragment is not attached to an activity.
        val context = activity ?: return
        startActivity(Intent(context, T::class.java).putExtras(params))
    }

    /**
     * 跳转至笔记详情
     * @param position Int 笔记信息
     */
    private fun toNoteDetail(position: Int) {
        val item = mAdapter.getItem(position)
        val params = bundleOf("discover_note_key" to item.id)

        // Any type other than "IMAGE" opens the video detail screen.
        if (item.type == "IMAGE") {
            start<NoteImageDetailActivity>(params)
        } else {
            start<NoteVideoDetailActivity>(params)
        }
    }

    /**
     * 条目中其它View的点击事件
     * @param view View
     * @param position Int 笔记信息
     */
    private fun toItemChildClick(view: View, position: Int) {
        val note = mAdapter.getItem(position)
        if (view.id == R.id.ivAvatar) {
            val params = bundleOf(
                "doctor_im_key" to note.imNumber
            )
            // Two roles open screens by class and two by name through TUICore; any other role
            // opens nothing.
            when (note.userRole) {
                UserRole.HOSPITAL.name -> //医院
                    start<HospitalDetailActivity>(params)

                UserRole.DOCTOR.name -> //医生
                    TUICore.startActivity("DoctorDetailActivity", params)

                UserRole.EXPERT.name -> //专家
                    TUICore.startActivity("DoctorSpecialDetailActivity", params)

                UserRole.CNDOCTOR.name -> //名医
                    start<FamousDoctorDetailActivity>(params)
            }
        } else if (view.id == R.id.tvPraise) {
            //点赞或取消赞
            note.isLike = if (note.isLike == 0) 1 else 0
            // isLikeFormat is read after isLike is flipped, so a note going from 0 to 1 gains one
            // like and one going back loses one.
            note.countLike = if (note.isLikeFormat) note.countLike + 1 else note.countLike - 1

            //修改UI
            val icon = if (note.isLikeFormat) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor
            // Only this view is redrawn, not the whole item, and the bean already holds the new
            // state.
            mAdapter.switchViewState(view.findViewById(R.id.tvPraise), icon, note.countLike.toLong())

            //发送点赞或取消点赞请求
            mPresenter.asyncNotePraise(note.id, note.userId, note.isLikeFormat)
        }
    }

    /**
     * 滚动事件监听
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll so items can move between the two columns.
            layoutManager.invalidateSpanAssignments()
        }
    }

    /**
     * 获取笔记返回值
     * @param item NoteBean 笔记信息
     */
    override fun getNoteDiscover(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()
        mAdapter.apply {
            // Page 1 replaces the list, as after a refresh; later pages append their rows only
            // when some arrived.
            if (pageIndex == 1) {
                setNewInstance(item.rows.toMutableList())
            } else {
                if (item.rows.isEmpty().not()) {
                    addData(item.rows)
                }
            }
            // Example: with count 25 and 20 rows loaded after page 2, load-more stays on and
            // pageIndex becomes 3; once 25 rows are loaded, the end state is shown and paging
            // stops.
            loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
            if (loadMoreModule.isEnableLoadMore) {
                pageIndex++
            } else {
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
            // Called in both branches to clear the loading state the module entered before the
            // request.
            loadMoreModule.loadMoreComplete()
        }
    }


    /**
     * On failure the refresh indicator stops and a running load-more is marked failed; pageIndex is
     * unchanged, so the next load asks for the same page again.
     */
    override fun onFailData() {
        mBinding.mRefreshLayout.finishRefresh()
        if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
    }
}
