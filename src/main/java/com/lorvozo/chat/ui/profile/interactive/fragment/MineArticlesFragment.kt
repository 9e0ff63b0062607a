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
import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.AuditResult
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.SpanUtil
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.lorvozo.chat.R
import com.lorvozo.chat.adapter.DiscoverArticleAdapter
import com.lorvozo.chat.databinding.FragmentMineArticleBinding
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.presenter.InteractivePresenter
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteVideoDetailActivity

/**
 * Shows the user's own notes in a two-column staggered grid with pull-to-refresh and paged
 * load-more. Tapping a card opens its detail, tapping the avatar opens a profile, tapping the
 * praise control toggles a like, and tapping the review area of a rejected note shows why it was
 * rejected.
 */
class MineArticlesFragment : BaseSupperFragment<FragmentMineArticleBinding>(),
    InteractiveContract.View {

    companion object {
        /**
         * The index is stored under the argument key that initData reads back into tabIndex.
         */
        fun newInstance(index: Int): MineArticlesFragment {
            val arg = Bundle().apply {
                putInt("discover_mine_note_key", index)
            }
            val fragment = MineArticlesFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Holds the next page to request: onRefreshData resets it to 1, and getNoteDiscover advances
     * it only while more rows remain.
     */
    private var pageIndex = 1
    private var tabIndex = 0

    private val mAdapter by lazy { DiscoverArticleAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    /**
     * This single lazy instance is given to the RecyclerView in initView and is also used by the
     * scroll listener, so both act on the same manager.
     */
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Clears span assignments on every scroll so the staggered layout reassigns columns
            // instead of keeping positions left over from earlier layouts.
            layoutManager.invalidateSpanAssignments()
        }
    }

    private val mPresenter: InteractivePresenter by lazy { InteractivePresenter(this) }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            // The refresh layout only handles pull-to-refresh; paging goes through the adapter's
            // loadMoreModule.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener { onRefreshData() }

            rcvNote.adapter = mAdapter

            rcvNote.run {
                // With gap handling off, items are not moved between columns on their own. The
                // casts below assume the default DefaultItemAnimator, and disabling change
                // animations keeps praise updates from flashing the card.
                this@MineArticlesFragment.layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                (itemAnimator as DefaultItemAnimator).changeDuration = 0

                this.layoutManager = this@MineArticlesFragment.layoutManager
                this.setPadding(5, 5, 5, 5)
                this.addItemDecoration(StaggeredSpacesItemDecoration(5))
                this.addOnScrollListener(mOnScrollListener)
            }

            mAdapter.run {
                setEmptyView(mViewEmpty.root)

                loadMoreModule.run {
                    loadMoreView = CustomLoadMoreView()
                    setOnLoadMoreListener { onLoadMoreData() }
                }

                // Card taps and child-view taps both pass the adapter position, which the handlers
                // use to read the NoteBean.
                setOnItemClickListener { _, _, position -> toNoteDetail(position) }
                setOnItemChildClickListener { _, v, position -> toItemChildClick(v, position) }
            }
        }
    }

    override fun initData() {
        arguments?.let {
            tabIndex = it.getInt("discover_mine_note_key")
        }
        // The first load goes through the same path as a pull-to-refresh, so the page is requested
        // with pageIndex 1.
        onRefreshData()
    }

    private fun onRefreshData() {
        this.pageIndex = 1
        // Load-more is turned off during a refresh so a scroll cannot ask for a later page while
        // pageIndex is back at 1. getNoteDiscover turns it on again.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncMineArticles(pageIndex)
    }

    private fun onLoadMoreData() {
        // Requests the pageIndex value that the last successful getNoteDiscover left behind.
        mPresenter.asyncMineArticles(pageIndex)
    }

    // Opens the given activity with the extras, if the fragment is still attached.
    private inline fun <reified T : Activity> startActivity(extras: Bundle? = null) {
        val context = activity ?: return
        val intent = Intent(context, T::class.java)
        if (extras != null) intent.putExtras(extras)
        startActivity(intent)
    }

    private fun toNoteDetail(position: Int) {
        val item = mAdapter.getItem(position)
        val bundle = bundleOf("discover_note_key" to item.id)

        // Any type other than "IMAGE" opens the video detail screen.
        if (item.type == "IMAGE") {
            startActivity<NoteImageDetailActivity>(extras = bundle)
        } else {
            startActivity<NoteVideoDetailActivity>(extras = bundle)
        }
    }

    private fun toItemChildClick(v: View, position: Int) {
        val item = mAdapter.getItem(position)
        when (v.id) {
            R.id.ivAvatar -> {
                //主页
                val bundle = bundleOf("doctor_im_key" to item.imNumber)
                // There is no else branch, so a role outside these four does nothing on an avatar
                // tap.
                when {
                    item.userRole == UserRole.HOSPITAL.name -> {
                        //医院
                        startActivity<HospitalDetailActivity>(extras = bundle)

                    }
                    item.userRole == UserRole.DOCTOR.name -> {
                        //医生
                        TUICore.startActivity("DoctorDetailActivity",bundle)
                    }
                    item.userRole == UserRole.EXPERT.name -> {
                        TUICore.startActivity("DoctorSpecialDetailActivity",bundle)
                    }
                    item.userRole == UserRole.CNDOCTOR.name -> {
                        //知名专家
                        startActivity<FamousDoctorDetailActivity>(extras = bundle)
                    }
                }
            }

            R.id.tvPraise -> {
                // The praise change is shown at once, before the presenter call. isLike flips
                // between 0 and 1, and the count goes up by one when isLikeFormat() is true after
                // the flip and down by one otherwise.
                item.isLike = if (item.isLike == 0) 1 else 0
                item.countLike = if (item.isLikeFormat()) item.countLike + 1 else item.countLike - 1
                val icon = (if (item.isLikeFormat()) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor)
                mAdapter.switchViewState(v.findViewById(R.id.tvPraise), icon, item.countLike)
                mPresenter.asyncNotePraise(item.id, item.userId, item.isLikeFormat())
            }

            R.id.flReview -> {
                // Only notes whose review did not pass react to this tap.
                if (item.isReviewUnPass()) {
                    //审核未通过
                    showAuditResultDialog(item)
                }
            }
        }
    }

    private fun showAuditResultDialog(bean: NoteBean) {
        // The note carries its audit result as a JSON string. Each non-empty field becomes a
        // CRLF-prefixed labelled line, and an empty field contributes an empty string.
        val auditResult: AuditResult = GsonUtils.fromJson(bean.auditResult, AuditResult::class.java)
        val title = if (auditResult.title.isNotEmpty()) "\r\n标题：${auditResult.title}" else ""
        val content = if (auditResult.content.isNotEmpty()) "\r\n内容：${auditResult.content}" else ""
        var image = if (auditResult.image.isNotEmpty()) "\r\n图片：${auditResult.image}" else ""
        val video = if (auditResult.video.isNotEmpty()) "\r\n视频：${auditResult.video}" else ""

        // For non-image notes the image slot is replaced by the video text, so a video note shows
        // its video reason and an image note never shows one.
        if (bean.type != "IMAGE") {
            image = video
        }

        val msg = "您发布的作品审核未通过：$title$content$image"
        // These are the same segments that were joined into msg, so SpanUtil can colour each one;
        // empty segments have no visible effect.
        val module = arrayOf(title, content, image)
        val colour = arrayOf("#F62A2A", "#F62A2A", "#F62A2A")
        val builder = SpanUtil.getSpannableStringBuilder(msg, module, colour)
        val mDialog = TUIKitDialog(mContext).builder()
        mDialog.setTitle("审核结果")
            .setContent(builder)
            .setCancelOutside(false)
            .setCancelable(false)

        mDialog.setPositiveButton("知道了") {
            mDialog.dismiss()
        }

        activity?.let {
            // The dialog is shown only while the activity exists and is not finishing, which
            // avoids attaching a window to a closing screen.
            if (!it.isFinishing) mDialog.show()
        }
    }


    override fun getNoteDiscover(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()

        mAdapter.run {
            // On page 1 the list is replaced, even by an empty result, so the empty view can
            // appear. On later pages, rows are appended only when there are some.
            if (pageIndex == 1) setNewInstance(item.rows.toMutableList())
            else if (item.rows.isNotEmpty()) addData(item.rows)

            // For example, with count 25 and pages of 10, pages 1 and 2 leave 10 and then 20 rows
            // and move pageIndex to 2 and 3. Page 3 brings the total to 25, which ends paging.
            loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count

            if (loadMoreModule.isEnableLoadMore) {
                pageIndex += 1
            } else {
                // loadMoreEnd(true) marks the end of the list, and load-more stays disabled until
                // the next refresh.
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }

            // Clears the loading state for every response, including the first page.
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * On failure the refresh spinner stops and a running load-more is marked failed. pageIndex is
     * unchanged, so a retry requests the same page.
     */
    override fun onFailData() {
        mBinding.mRefreshLayout.finishRefresh()
        if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
    }
}
