/*
 * Shows a note's video in a vertical feed, one video per page, and handles playback, likes,
 * collects, follows, comments, sharing and a report/manage menu. At startup the note id is read
 * from the intent and the presenter is asked for that note. showNoteInfo stores the note and
 * requests page 1 of videos, and getNoteVideo puts the note first in the list and adds each later
 * page as load-more fires. noteBean is shared state: it holds the first note, then whichever item
 * was last tapped, and the report menu, share dialog, share events and comment callbacks all act
 * on it.
 */
package com.yn.medic.discover.biz.home.detail

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.util.NumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.NoteVideoAdapter
import com.yn.medic.discover.biz.databinding.ActivityNoteVideoDetailBinding
import com.yn.medic.discover.biz.home.detail.comment.CommendMessageDialog
import com.yn.medic.discover.biz.home.detail.comment.NoteReportDialog
import com.yn.medic.discover.biz.home.detail.comment.NoteShareDialog
import com.yn.medic.discover.biz.home.detail.comment.OnListListener
import com.yn.medic.discover.biz.mvp.contract.NoteVideoContract
import com.yn.medic.discover.biz.mvp.presenter.NoteVideoPresenter
import com.yn.medic.discover.biz.widget.JzvdStdTikTok
import com.yn.medic.discover.biz.widget.OnPagePagerListener
import com.yn.medic.discover.biz.widget.PagerLayoutManager
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's View: each presenter result arrives through one of the
 * NoteVideoContract.View overrides below. The comment callbacks among them write to
 * mCommendMsgDialog, so they must only arrive after showCommentItemVideoDialog has run.
 */
class NoteVideoDetailActivity :
    BaseSupperActivity<NoteVideoPresenter, ActivityNoteVideoDetailBinding>(),
    NoteVideoContract.View {

    /**
     * Assigned only in showCommentItemVideoDialog; every presenter comment callback reads it, so
     * touching it before a comment dialog opens throws.
     */
    private lateinit var mCommendMsgDialog: CommendMessageDialog
    /**
     * A new instance is created on each share, and the field keeps it so the permission callback
     * can start the download on the same dialog.
     */
    private lateinit var mNoteShareDialog: NoteShareDialog
    /**
     * Left uninitialized until the first video page arrives or an item is tapped; toNoteReport,
     * showNoteShareDialog and onNoteChatEvent check isInitialized before using it.
     */
    internal lateinit var noteBean: NoteBean
    /**
     * The note loaded by id, kept apart from noteBean so getNoteVideo can put it at the head of
     * the first page.
     */
    private lateinit var noteCurBean: NoteBean
    private var noteId = 0
    /**
     * Row of the comment the user replied to or expanded; createComment and getReplyComments read
     * it to place the presenter's result under that row.
     */
    private var parentPosition = 0
    //评论页面
    private var cPageIndex = 1
    /**
     * Cleared once noteCurBean has been added to the list, so later pages don't add it again.
     */
    private var isFirstLoad = true
    private var fromType = 1
    /**
     * Starts as VISITOR until initViewEvents reads the stored role; a visitor gets the basic-info
     * prompt instead of any item action or share.
     */
    private var userRole = UserRole.VISITOR.name
    /**
     * Storage permission for saving a shared video: READ_MEDIA_IMAGES when fromSpecificVersion
     * accepts TIRAMISU, otherwise READ_EXTERNAL_STORAGE.
     */
    private val permissionStorage =
        if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

    override fun getBinding(): ActivityNoteVideoDetailBinding {
        return ActivityNoteVideoDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoteVideoPresenter {
        return NoteVideoPresenter(this)
    }

    override fun initViewEvents() {
        // The pager listener drives autoplay and release, so it is wired to the layout manager
        // before the manager is given to the RecyclerView.
        mPagerLayoutManager.setOnScrollPagerListener(mOnPagePagerListener)
        mBinding?.apply {
            ibBack.setOnClickListener {
                finish()
            }
            ivReport.setOnClickListener {
                toNoteReport()
            }
            rcvTiktok.layoutManager = mPagerLayoutManager
            rcvTiktok.adapter = mAdapter
            // With no item animator, setNewInstance and addData change the list without animating
            // the rows.
            rcvTiktok.itemAnimator = null
            // Detach events stop playback of a cell that scrolls out of view; see
            // releaseItemVideo.
            rcvTiktok.addOnChildAttachStateChangeListener(mOnChildAttachStateChangeListener)
        }
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mAdapter.setOnItemChildClickListener { _, v, position ->
            toItemVideoAction(v, position)
        }
        intent.apply {
            // An id of 0 means the extra was missing, and that 0 is still sent to asyncNoteInfo.
            // fromType only filters share events and labels shares, so reading it after the
            // request is issued is harmless.
            noteId = getIntExtra("discover_note_key", 0)
            mPresenter?.asyncNoteInfo(noteId)
            fromType = getIntExtra("discover_note_type_key", 1)
            userRole = SpMMKVUtils.getString("user_role")
        }
        ImmersionBar.with(this)
            .statusBarColor(R.color.c000000)
            .navigationBarColor(R.color.c000000)
            .init()
    }

    override fun onNoteFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun replyCommentFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun createCommentFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * The count is updated on the cell of the video that was commented on.
     */
    override fun commentDelete(item: CommentCBean) {
        // The server's count from the deleted comment replaces the local one.
        noteBean.countComment = item.countComment
        mCommendMsgDialog.setCommentCount(noteBean.countComment)
        // getItemPosition looks up noteBean, and getViewByPosition gives null when that cell isn't
        // bound, so only an on-screen cell is updated; the bean still holds the new count.
        val viewByPosition = mAdapter.getViewByPosition(mAdapter.getItemPosition(noteBean), R.id.tvComment)
        viewByPosition?.apply {
            (this as AppCompatTextView).text = NumUtils.numberFilter(noteBean.countComment)
        }
    }

    //索引
    private var pageIndex = 1

    /**
     * pageIndex is raised before the request, and getNoteVideo reads it to decide between
     * replacing and appending.
     */
    private fun loadMoreData() {
        pageIndex++
        mPresenter?.asyncNoteVideo(noteId, pageIndex)
    }

    //当前视频索引
    private var mCurrentPosition = -1
    private val mAdapter: NoteVideoAdapter by lazy { NoteVideoAdapter(this) }
    private val mPagerLayoutManager: PagerLayoutManager by lazy { PagerLayoutManager(this) }

    /**
     * Second step of loading: the note is kept, then its related videos are requested from page 1,
     * keyed by item.id rather than the intent id.
     */
    override fun showNoteInfo(item: NoteBean) {
        noteCurBean = item
        mPresenter?.asyncNoteVideo(item.id, pageIndex)
    }

    private fun toNoteReport() {
        // The menu needs a note to act on, so taps are ignored until the first page has arrived.
        if (!this::noteBean.isInitialized) {
            return
        }
        val reportDialog = NoteReportDialog(this).setNoteInfo(noteBean)
        val shownDialog = reportDialog
            .showReport()
        shownDialog
            .displayReportOption(noteBean.isSelf)
            .setOnNoteMoreClickListener(object : NoteReportDialog.OnNoteMoreClickListener {
                override fun onNoteTop() {
                    // Toggles 0 to 1 and any other value to 0, changing the local bean before the
                    // request is sent.
                    noteBean.topStatus = if (noteBean.topStatus == 0) 1 else 0
                    mPresenter?.asyncNoteTop(noteBean.id, noteBean.topStatus)
                    reportDialog.dismiss()
                }

                override fun onNoteSee() {
                    noteBean.onlySee = if (noteBean.onlySee == 0) 1 else 0
                    mPresenter?.asyncNoteSee(noteBean.id, noteBean.onlySee)
                    reportDialog.dismiss()
                }

                // Deletion needs confirmation; the dialog is shown only while the activity isn't
                // finishing.
                override fun onNoteDel() {
                    val dialog =
                        TUIKitDialog(mContext).builder()
                    dialog
                        .setTitle("确定删除该作品吗?")
                        .setCancelable(false)
                        .setCancelOutside(false)
                    dialog.setPositiveButton {
                        delPushNoteInfo()
                    }
                    dialog.setNegativeButton { dialog.dismiss() }
                    if (!isFinishing) {
                        dialog.show()
                    }
                }

                // Sends the delete and closes the menu; delNoteSuccess then closes the screen.
                val delPushNoteInfo: () -> Unit = {
                    mPresenter?.asyncNoteDel(noteBean.id)
                    reportDialog.dismiss()
                }
            })
    }

    /**
     * Once the note is deleted the screen has nothing to show, so it closes.
     */
    override fun delNoteSuccess() {
        finish()
    }

    /**
     * Checks run in this order: no note yet, visitor role, under review, review rejected. Only a
     * note that passes all four opens the share dialog.
     */
    private fun showNoteShareDialog() {
        if (!this::noteBean.isInitialized) {
            return
        }
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        if (noteBean.isReviewing) {
            ToastUtils.showShort("作品正在审核中")
            return
        }
        if (noteBean.isReviewUnPass) {
            ToastUtils.showShort("作品审核未通过")
            return
        }
        mNoteShareDialog = NoteShareDialog(this)
        // Downloads at once if storage access is already granted; otherwise it asks with request
        // code 30002 and no automatic jump to app settings, and mEasyPermissionResult starts the
        // download on approval.
        val createTaskDownload: () -> Unit = {
            if (EasyPermissionHelper.getInstance().hasPermission(*permissionStorage)) {
                mNoteShareDialog.createDownloadTask()
            } else {
                EasyPermission.build()
                    .mRequestCode(30002)
                    .mPerms(*permissionStorage)
                    .setAutoOpenAppDetails(false)
                    .mAlertInfo(
                        PermissionAlertInfo(
                            "需要申请存储权限",
                            "你的手机没有授权医小信获得存储权限,开启后是视频会存储至相册，拒绝或取消授权不影响使用其他服务"
                        )
                    )
                    .mResult(mEasyPermissionResult)
                    .requestPermission()
            }
        }
        mNoteShareDialog
            .setNoteInfo(noteBean, fromType)
            .setOnShareListener(object : NoteShareDialog.OnShareListener {
                override fun toDownloadVideo() {
                    createTaskDownload()
                }
            })
            .showShareMessage().disableSave(false)
    }

    /**
     * On a grant the download runs on the share dialog opened last.
     */
    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            mNoteShareDialog.createDownloadTask()
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
            super.onPermissionsDismiss(requestCode, permissions)
        }
    }


    /**
     * Shown to visitors in place of any feature. Confirming passes the stored chat_number to
     * PatientBasicActivity through TUICore.
     */
    private fun showBasicInfoDialog() {
        val dialog = TUIKitDialog(this).builder()
        dialog
            .setCancelable(true)
            .setCancelOutside(true)
            .setTitle("请完善基本信息后，使用该功能")
        dialog.setNegativeButton("取消") { dialog.dismiss() }
        dialog.setPositiveButton("去完善") {
            Bundle().apply {
                putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
            }.also {
                TUICore.startActivityForResult(
                    this,
                    "PatientBasicActivity",
                    it
                ) {
                    // The role is read again once that screen returns, so a completed profile
                    // unlocks features without reopening this screen.
                    userRole = SpMMKVUtils.getString("user_role")
                }
            }
        }
        dialog.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteChatEvent(event: ChatEvent) {
        // Share events from screens of another fromType are ignored, as are events that arrive
        // before any note is known.
        if (fromType != event.from) return
        if (!this::noteBean.isInitialized) return
        //2 分享到微信，其他分享到应用内
        when (event.sendType) {
            2 -> mPresenter?.asyncShareWx(noteBean.id)
            else -> {
                mPresenter?.asyncShareApp(
                    noteBean.id,
                    event.chatId,
                    event.isGroup,
                    event.content
                )
            }
        }
    }

    /**
     * Without this, onNoteChatEvent would not receive ChatEvent posts.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * On the first load the note opened by id is put at index 0. If page 1 brings 5 rows, the list
     * holds 6 with that note on top and replaces the adapter data; page 2 rows are then appended.
     */
    override fun getNoteVideo(item: NoteBean) {
        // An empty page ends load-more for good. If even page 1 is empty, the opened note alone is
        // shown.
        if (item.rows.isEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreComplete()
            if (isFirstLoad && pageIndex == 1) {
                isFirstLoad = false
                noteBean = noteCurBean
                mAdapter.addData(noteCurBean)
            }
            return
        }
        val itemList = item.rows.toMutableList()
        if (isFirstLoad) {
            // Guards against video rows arriving before showNoteInfo has stored the note.
            if (this::noteCurBean.isInitialized) {
                isFirstLoad = false
                noteBean = noteCurBean
                itemList.add(0, noteCurBean)
            }
        }
        // Page 1 replaces the whole list; later pages are appended.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(itemList)
        } else {
            mAdapter.addData(itemList)
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun toItemVideoAction(v: View, position: Int) {
        // The tapped item becomes noteBean, so later share, report and comment actions act on it.
        noteBean = mAdapter.getItem(position)
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        when (v.id) {
            R.id.llPraise -> {
                val tvPraise = v.findViewById<AppCompatTextView>(R.id.tvPraise)!!
                val ivPraise = v.findViewById<AppCompatImageView>(R.id.ivPraise)!!
                // The flag is written first, and the count and icon below read isLikeFormat
                // afterwards, so they show the state after the toggle. The UI changes before the
                // request returns.
                noteBean.like = if (!noteBean.isLikeFormat) 1 else 0
                noteBean.countLike = if (noteBean.isLikeFormat) {
                    noteBean.countLike + 1
                } else {
                    noteBean.countLike - 1
                }
                tvPraise.text = NumUtils.numberFilter(noteBean.countLike)
                ivPraise.setImageResource(
                    if (noteBean.isLikeFormat) {
                        R.mipmap.ic_video_praise_pre
                    } else {
                        R.mipmap.ic_video_praise_nor
                    }
                )
                mPresenter?.asyncNotePraise(noteBean.id, noteBean.userId, noteBean.isLikeFormat)
            }
            R.id.llCollect -> {
                val tvCollect = v.findViewById<AppCompatTextView>(R.id.tvCollect)!!
                val ivCollect = v.findViewById<AppCompatImageView>(R.id.ivCollect)!!
                // Same order as likes: flag first, then count and icon from the flag just written,
                // then the request.
                noteBean.collect = if (!noteBean.isCollectFormat) 1 else 0
                noteBean.countCollect = if (noteBean.isCollectFormat) {
                    noteBean.countCollect + 1
                } else {
                    noteBean.countCollect - 1
                }
                tvCollect.text = NumUtils.numberFilter(noteBean.countCollect)
                ivCollect.setImageResource(
                    if (noteBean.isCollectFormat) {
                        R.mipmap.ic_video_collect_pre
                    } else {
                        R.mipmap.ic_video_collect_nor
                    }
                )
                mPresenter?.asyncNoteCollect(noteBean.id, noteBean.isCollectFormat)
            }
            R.id.ivFocus -> {
                val ivFocus = v.findViewById<AppCompatImageView>(R.id.ivFocus)!!
                // The flag and icon change before the author and self checks below, so for the
                // author or the current user only the local state flips and no request is sent.
                noteBean.follow = if (!noteBean.isFollowFormat) 1 else 0
                ivFocus.setImageResource(
                    if (noteBean.isFollowFormat) {
                        R.mipmap.ic_video_focus_pre
                    } else {
                        R.mipmap.ic_video_focus_nor
                    }
                )
                //前端处理 作者本人不能添加
                if (noteBean.isAuthorFormat) return
                //当前用户本人不能添加
                if (noteBean.userId == SpMMKVUtils.getInt("user_id", 0)) return
                mPresenter?.asyncNoteFollow(
                    noteBean.imNumber,
                    noteBean.userRole,
                    noteBean.isFollowFormat
                )
            }
            R.id.llComment -> {
                showCommentItemVideoDialog(noteBean)
            }
            R.id.llShare -> {
                showNoteShareDialog()
            }
        }
    }

    private val mOnPagePagerListener = object : OnPagePagerListener {
        override fun onInitComplete(view: View) {
            autoPlayVideo()
        }

        // Playback stops only when the released page is the one marked as playing.
        override fun onPageRelease(isNext: Boolean, position: Int, view: View) {
            if (mCurrentPosition == position) {
                Jzvd.releaseAllVideos()
            }
        }

        override fun onPageSelected(
            position: Int,
            isBottom: Boolean,
            isLeftScroll: Boolean,
            view: View
        ) {
            // Selecting the page that is already current does nothing; otherwise playback starts
            // and the position is recorded afterwards.
            if (mCurrentPosition == position) return
            autoPlayVideo()
            mCurrentPosition = position
        }

        override fun onPageSetting(position: Int) {
        }

        override fun onPageDragging(position: Int) {
        }
    }

    private val mOnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                releaseItemVideo(view)
            }
        }

    /**
     * Stops all playback only when the detached cell holds the URL now playing and that player
     * isn't fullscreen, so leaving fullscreen scrolling doesn't kill the video.
     */
    private fun releaseItemVideo(view: View) {
        val jzvd = view.findViewById<Jzvd>(R.id.jzvdStd) ?: return
        if (Jzvd.CURRENT_JZVD != null
            && jzvd.jzDataSource != null
            && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
            && Jzvd.CURRENT_JZVD != null
            && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
        ) {
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * Starts the player in the RecyclerView's first attached child; without any child it returns
     * without playing.
     */
    private fun autoPlayVideo() {
        mBinding?.rcvTiktok?.getChildAt(0) ?: return
        mBinding?.rcvTiktok?.getChildAt(0)
            ?.findViewById<JzvdStdTikTok>(R.id.jzvdStd)
            ?.startVideoAfterPreloading()
    }

    private fun showCommentItemVideoDialog(bean: NoteBean) {
        // A new dialog is built for each tap, bound to the note passed in; its callbacks forward
        // to the presenter.
        mCommendMsgDialog = CommendMessageDialog(this, bean, object : OnListListener {
            override fun getNextPage() {
                // Uses cPageIndex, which getComment raises only when a page is not empty.
                mPresenter?.asyncComment(bean.id, cPageIndex)
            }

            override fun comment(
                type: Int,
                noteId: Int,
                message: String,
                parentId: Int,
                replyId: Int,
                position: Int
            ) {
                // Kept so the presenter's reply result can be inserted under this comment.
                parentPosition = position
                // Type 1 posts a top-level comment on the note; any other type replies to
                // parentId/replyId.
                if (type == 1) {
                    mPresenter?.asyncNoteComment(noteId, message)
                } else {
                    mPresenter?.asyncReplyComment(noteId, parentId, replyId, message)
                }
            }

            override fun giveLikes(
                noteId: Int,
                isPraise: Boolean,
                replyId: Int,
                userId: Int,
                parentId: Int
            ) {
                mPresenter?.asyncNotePraise(noteId, userId, isPraise, replyId, userId, parentId)
            }

            override fun delComment(
                type: Int,
                position: Int,
                parentPosition: Int,
                id: Int,
                parentId: Int
            ) {
                delCommentAlterDialog(type, position, parentPosition, id, parentId)
            }

            override fun updateCommentDone(commentCount: Int) {
                // The count is stored on noteBean only when its cell is on screen, because the
                // assignment sits inside the null-checked block.
                val viewByPosition = mAdapter.getViewByPosition(mAdapter.getItemPosition(noteBean), R.id.tvComment)
                viewByPosition?.apply {
                    noteBean.countComment = commentCount
                    (this as AppCompatTextView).text = NumUtils.numberFilter(commentCount)
                }
            }

            override fun moreComment(
                type: Int,
                noteId: Int,
                parentId: Int,
                replyId: Int,
                initPage: Int,
                position: Int,
            ) {
                parentPosition = position
                mPresenter?.asyncCommentChild(type, noteId, parentId, replyId, initPage)
            }
        })
        mCommendMsgDialog.show()
        mCommendMsgDialog.setCommentCount(bean.countComment)
        // Every opening starts comments again from page 1.
        cPageIndex = 1
        mPresenter?.asyncComment(bean.id, cPageIndex)
    }

    override fun createNoteComment(item: CommentBean) {
        mCommendMsgDialog.createComment(item)
    }

    override fun createComment(item: ReplyBean) {
        mCommendMsgDialog.createCommentReply(parentPosition, item)
    }

    override fun getCommentFail() {
        mCommendMsgDialog.setLoadMoreFail()
    }

    override fun getComment(item: CommentBean) {
        if (cPageIndex == 1) {
            // Page 1 replaces the dialog's list. Load-more is enabled while fewer rows than the
            // total have arrived: 10 of 25 enables it, 25 of 25 does not.
            mCommendMsgDialog.setList(noteBean, item.rows)
            if (!mCommendMsgDialog.isShowing) {
                mCommendMsgDialog.show()
            }
            mCommendMsgDialog.isLoadMoreEnable(item.rows.size < item.count)
        } else {
            mCommendMsgDialog.setNextList(noteBean, item.rows)
        }

        // An empty page ends loading and leaves the index unchanged; otherwise the next request
        // asks for the following page.
        if (item.rows.isNotEmpty()) {
            cPageIndex++
            mCommendMsgDialog.setLoadMoreComplete()
        } else {
            mCommendMsgDialog.setLoadMoreEnd()
        }

    }

    override fun getReplyComments(item: ReplyBean) {
        mCommendMsgDialog.setSecondList(parentPosition, item)
    }

    private fun delCommentAlterDialog(
        type: Int,
        position: Int,
        parentPosition: Int,
        id: Int,
        parentId: Int
    ) {
        // The dialog removes the row at once, without waiting for the delete request to return.
        val commentBusinessResult: () -> Unit = {
            mPresenter?.asyncNoteDelete(id, parentId)
            mCommendMsgDialog.setDelete(type, position, parentPosition, id)
        }

        val dialog =
            TUIKitDialog(this).builder()
        dialog
            .setTitle("删除评论")
            .setContent("确定是否删除该评论")
        dialog.setPositiveButton("确定") {
            commentBusinessResult()
        }
        dialog.setNegativeButton("取消") { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Leaving the screen stops any playing video.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // Players are released before the base class tears the activity down.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
