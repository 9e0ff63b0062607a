/*
 * Shows one image note with its author header, text with tappable topics, an image banner, a
 * toolbar for like, collect, comment and share, and a two-level comment list with paged replies.
 * The activity reads a note id from the intent and asks NoteImagePresenter for the note. The
 * presenter answers through NoteImageContract.View callbacks such as showNoteInfo, getComment,
 * getReplyComments and createComment. Follow, like, collect, comment-like and comment-delete
 * change the local beans and views first, then send the request. Reply callbacks rely on
 * parentPosition, set before each request, to find their top-level comment node, and EventBus
 * events drive share callbacks and image saving.
 */
package com.yn.medic.discover.biz.home.detail

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gyf.immersionbar.ktx.statusBarHeight
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.bean.discover.note.NoteResEvent
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.core.ext.getScreenHeight
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.core.ext.gone
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.DateUtils
import com.misanix.common.util.NumUtils
import com.misanix.common.util.SpanUtil
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.viewer.note.ViewerHelper
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.NoteCommentAdapter
import com.yn.medic.discover.biz.databinding.ActivityNoteImageDetailBinding
import com.yn.medic.discover.biz.home.detail.comment.CommentInputDialog
import com.yn.medic.discover.biz.home.detail.comment.CommentMoreDialog
import com.yn.medic.discover.biz.home.detail.comment.NoteLocalDialog
import com.yn.medic.discover.biz.home.detail.comment.NoteReportDialog
import com.yn.medic.discover.biz.home.detail.comment.NoteShareDialog
import com.yn.medic.discover.biz.home.detail.node.FirstNode
import com.yn.medic.discover.biz.home.detail.node.FooterNode
import com.yn.medic.discover.biz.home.detail.node.SecondNode
import com.yn.medic.discover.biz.mvp.contract.NoteImageContract
import com.yn.medic.discover.biz.mvp.presenter.NoteImagePresenter
import com.yn.medic.discover.biz.topic.TopicNoteDetailActivity
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen controller for one note. Nearly every user action is ignored until showNoteInfo has
 * stored noteBean. Actions that change data are gated so that a visitor role gets the basic-info
 * prompt instead.
 */
class NoteImageDetailActivity : BaseSupperActivity<NoteImagePresenter, ActivityNoteImageDetailBinding>(), NoteImageContract.View {

    /**
     * Stays null until showNoteInfo runs. Every toolbar, report, share and event handler returns
     * early while it is null.
     */
    var noteBean: NoteBean? = null

    /**
     * Adapter position of the top-level comment that the next reply or reply page belongs to.
     * showSoft and expandChildNode write it, and createComment and getReplyComments read it back.
     */
    private var parentPosition = 0
    private var mDistanceY = 0f
    /**
     * Current toolbar alpha, rewritten by the scroll listener on each scroll change.
     */
    private var mAlpha = 0f
    /**
     * Scroll distance over which the toolbar fades in. It is computed in showNoteInfo and is 0
     * until then.
     */
    private var xBannerHeight = 0

    /**
     * Running comment total shown in the header. It is seeded from countComment and then adjusted
     * locally on each add or delete.
     */
    private var commentCount = 0
    /**
     * Name of the person being replied to. It is stored at send time and stamped onto the new
     * reply when it lands in the SecondNode branch of createComment.
     */
    var parentName = ""
    /**
     * One-based page of top-level comments. loadMoreData raises it before each request, so
     * getComment treats any value above 1 as an appended page.
     */
    private var pageIndex = 1
    /**
     * Set when a new reply was inserted before a footer. It makes the next expand of
     * commentSecondNode skip that local reply when choosing the paging cursor.
     */
    private var isCommentSecond = false
    private var commentSecondNode: FirstNode? = null


    /**
     * Compared with the VISITOR role name to gate actions. It is reloaded from storage on start
     * and after the basic-info screen returns.
     */
    private var userRole = UserRole.VISITOR.name

    /**
     * Source type from the intent, default 1. Only ChatEvents with the same from value are
     * handled, and it is also passed to the share dialog.
     */
    private var fromType = 1

    private val mAdapter by lazy { NoteCommentAdapter() }

    private val mImageLocalDialog by lazy { NoteLocalDialog(this) }

    private val mNoteShareDialog by lazy { NoteShareDialog(this) }

    private val commentMoreDialog by lazy { CommentMoreDialog(this) }

    private val mInputDialog by lazy { CommentInputDialog(this) }

    /**
     * Layout shown by the adapter when the comment list is empty.
     */
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    /**
     * READ_MEDIA_IMAGES exists only from API 33, so older devices ask for READ_EXTERNAL_STORAGE
     * instead. The array is spread into both the permission check and the permission request.
     */
    private val permissionStorage: Array<String> = arrayOf(
        if (fromSpecificVersion(33)) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
    )

    /**
     * Default Glide options used for banner images. The avatar options below are likewise used
     * unchanged.
     */
    private val requestOptions by lazy { RequestOptions() }

    private val avatarOptions by lazy { RequestOptions() }

    override fun getBinding(): ActivityNoteImageDetailBinding {
        return ActivityNoteImageDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoteImagePresenter {
        return NoteImagePresenter(this)
    }


    /**
     * Wires every click target and the comment adapter, then starts loading by requesting the
     * note. The note's data arrives later in showNoteInfo.
     */
    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }

            ivReport.clickWithTrigger { toNoteReport() }

            rcvNote.adapter = mAdapter
            // With no item animator, the setData rebinds that follow like toggles and count edits
            // redraw in place without change animations.
            rcvNote.itemAnimator = null
            // Header scrolling drives the toolbar background fade; see mOnScrollChangeListener.
            mNestedScrollView.setOnScrollChangeListener(mOnScrollChangeListener)
        }

        mBinding?.headerView?.run {
            xBanner.setBannerPlaceholderImg(R.mipmap.ic_doctor_default, ImageView.ScaleType.FIT_CENTER)

            tvFocus.clickWithTrigger { toFollowAuthor() }
            llContent.clickWithTrigger { showNoteInputDialog() }
        }

        mBinding?.toolsView?.run {
            tvContent.clickWithTrigger { showNoteInputDialog() }
            llPraise.clickWithTrigger { toolsPraiseAction() }
            llCollect.clickWithTrigger { toolsCollectAction() }
            llComment.clickWithTrigger { showNoteInputDialog() }
            llShare.clickWithTrigger { showNoteShareDialog() }
        }

        // The adapter gets an empty view, a custom load-more footer with paging through
        // loadMoreData, and row and child-view click routing. The child ids listed here are
        // exactly the ones toCommentChildAction switches on.
        mAdapter.run {
            //设置空布局
            setEmptyView(mViewEmpty.root)
            //设置上拉加载自定义样式
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            //设置加载更多监听
            loadMoreModule.setOnLoadMoreListener { loadMoreData() }
            //设置Item内子View的Click
            addChildClickViewIds(R.id.llParentPraise, R.id.ivParentMore, R.id.llChildPraise, R.id.ivChildMore, R.id.llMoreOpen, R.id.llMoreClose)
            //设置Item点击
            setOnItemClickListener { _, _, position -> toCommentParentAction(position) }
            //设置Item内部子View的点击
            setOnItemChildClickListener { _, view, position -> toCommentChildAction(view, position) }
        }

        // A missing extra gives note id 0, which is still sent to the presenter.
        val noteId = intent.getIntExtra("discover_note_key", 0)
        mPresenter?.asyncNoteInfo(noteId)
        fromType = intent.getIntExtra("discover_note_type_key", 1)
        userRole = SpMMKVUtils.getString("user_role")

        // While the soft keyboard has a positive height, the toolbar's input prompt is hidden.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            mBinding?.toolsView?.tvContent?.gone((it > 0))
        }
    }

    /**
     * Opens the note's more-options dialog. Pin, visibility and delete are handled here, and the
     * report option depends on whether the note is the viewer's own.
     */
    private fun toNoteReport() {
        if (noteBean == null) {
            return
        }
        val noteDialog = NoteReportDialog(this).setNoteInfo(noteBean!!)
        val onNoteMoreClickListener = object : NoteReportDialog.OnNoteMoreClickListener {
            //删除作品
            val delPushNoteInfo: () -> Unit = {
                mPresenter?.asyncNoteDel(noteBean!!.id)
                noteDialog.dismiss()
            }

            // Flips topStatus locally before sending it, so 0 becomes 1 and any other value
            // becomes 0. The request carries the new value.
            override fun onNoteTop() {
                noteBean!!.topStatus = if (noteBean!!.topStatus == 0) 1 else 0
                mPresenter?.asyncNoteTop(noteBean!!.id, noteBean!!.topStatus)
                noteDialog.dismiss()
            }

            // Same flip for onlySee: 0 becomes 1 and anything else becomes 0, then the new value
            // is sent.
            override fun onNoteSee() {
                noteBean!!.onlySee = if (noteBean!!.onlySee == 0) 1 else 0
                mPresenter?.asyncNoteSee(noteBean!!.id, noteBean!!.onlySee)
                noteDialog.dismiss()
            }

            // Deletion goes through a confirm dialog whose positive button runs delPushNoteInfo. A
            // successful delete comes back as delNoteSuccess, which closes the screen.
            override fun onNoteDel() {
                val dialog = TUIKitDialog(mContext).builder()
                dialog.setTitle("确定删除该作品吗?").setCancelable(false).setCancelOutside(false)
                dialog.setPositiveButton { delPushNoteInfo() }
                dialog.setNegativeButton { dialog.dismiss() }
                // Showing a dialog on an activity that is already finishing would fail on its
                // window, so the dialog is skipped then.
                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
        noteDialog.showReport().displayReportOption(noteBean?.isSelf == true).setOnNoteMoreClickListener(onNoteMoreClickListener)
    }

    /**
     * Server confirmed deletion of the note, so the detail screen is closed.
     */
    override fun delNoteSuccess() {
        finish()
    }

    /**
     * Load-more callback. The page number is raised before the request, and getComment appends the
     * result because pageIndex is then above 1.
     */
    private fun loadMoreData() {
        if (noteBean == null) {
            return
        }
        pageIndex++
        mPresenter?.asyncComment(noteBean?.id!!, pageIndex)
    }

    //region EventBus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteChatEvent(event: ChatEvent) {
        // Several screens may share ChatEvent, so events whose from value differs from this
        // screen's fromType are dropped.
        if (fromType != event.from) {
            return
        }
        if (noteBean == null) {
            return
        }
        // A sendType of 2 reports a WeChat share. Any other value is treated as a share to an
        // in-app chat, using the event's chat id, group flag and content.
        when (event.sendType) {
            2 -> {
                //微信分享
                mPresenter?.asyncShareWx(noteBean?.id!!)
            }
            else -> {
                //分享到应用好友回调
                mPresenter?.asyncShareApp(noteBean?.id!!, event.chatId, event.isGroup, event.content)
            }
        }
    }

    /**
     * Handles a tap on a note image elsewhere. It moves the banner to that image, then opens the
     * save dialog for its url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteResEvent(event: NoteResEvent) {
        if (noteBean == null) {
            return
        }
        // indexOfFirst gives -1 when no resource has the event's url. In that case the banner
        // stays where it is, but the save dialog still opens.
        val position = noteBean!!.resource.indexOfFirst { it.url == event.url }
        if (position != -1) {
            mBinding?.headerView?.xBanner?.run {
                setBannerCurrentItem(position)
            }
        }
        mImageLocalDialog.setNoteResource(event.url).setOnImageSaveListener {
            // If storage access is already granted, the image is saved at once. Otherwise a
            // permission request is made, and mEasyPermissionResult saves it on grant.
            if (EasyPermissionHelper.getInstance().hasPermission(*permissionStorage)) {
                mImageLocalDialog.saveImageAlbum()
            } else {
                EasyPermission.build().mRequestCode(30002).mPerms(*permissionStorage).setAutoOpenAppDetails(false).mAlertInfo(
                    PermissionAlertInfo("需要申请存储权限", "你的手机没有授权医小信获得存储权限，开启后图片会保存到相册，拒绝或取消授权不影响使用其他服务")
                )
                    .mResult(mEasyPermissionResult).requestPermission()
            }
        }.show()
    }
    //endregion


    //region 基本信息完善提示弹窗
    private fun showBasicInfoDialog() {
        // Prompt shown to visitor-role users. Its positive button opens the patient basic-info
        // screen with the stored chat number, and the role is re-read on return so the next tap
        // can pass the gate.
        TUIKitDialog(this).builder().run {
            setCancelable(true).setCancelOutside(true).setTitle("请完善基本信息后，使用该功能")
            setNegativeButton("取消") { dismiss() }
            setPositiveButton("去完善") {
                val bundle = bundleOf("patient_im_key" to SpMMKVUtils.getString("chat_number"))
                TUICore.startActivityForResult(this@NoteImageDetailActivity, "PatientBasicActivity", bundle) {
                    userRole = SpMMKVUtils.getString("user_role")
                }
            }
            show()
        }
    }
    //endregion

    //region 关注
    private fun toFollowAuthor() {
        if (noteBean == null) {
            return
        }
        // A note with disableFollow set never toggles following from here.
        if (noteBean?.disableFollow == true) {
            return
        }
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        // Optimistic toggle: follow becomes 1 when isFollowFormat was false, else 0. The label,
        // colour, background and request that follow all read isFollowFormat after this write.
        noteBean?.follow = if (!noteBean?.isFollowFormat!!) 1 else 0
        mBinding?.headerView?.run {
            tvFocus.text = if (noteBean?.isFollowFormat!!) "已关注" else "关注"
            tvFocus.setTextColor(ContextCompat.getColor(tvFocus.context, if (noteBean?.isFollowFormat!!) R.color.cC3C3C3 else R.color.cFC315D))
            tvFocus.setBackgroundResource(if (noteBean?.isFollowFormat!!) R.drawable.shape_corner_note_focus_bg else R.drawable.shape_corner_note_unfocus_bg)
        }
        mPresenter?.asyncNoteFollow(noteBean!!.imNumber, noteBean!!.userRole, noteBean?.isFollowFormat!!)
    }
    //endregion

    //region 工具栏点赞
    private fun toolsPraiseAction() {
        if (noteBean == null) {
            return
        }
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        // Optimistic like. The flag is flipped first, then the count moves by one according to the
        // new state: liking with countLike 9 shows 10, and un-liking shows 8.
        noteBean?.like = if (!noteBean?.isLikeFormat!!) 1 else 0
        noteBean?.countLike = if (noteBean?.isLikeFormat!!) noteBean?.countLike!! + 1 else noteBean?.countLike!! - 1
        mBinding?.toolsView?.run {
            tvPraise.text = NumUtils.numberFilter(noteBean?.countLike!!)
            ivPraise.setImageResource(if (noteBean?.isLikeFormat!!) R.mipmap.ic_note_praise_dt_pre else R.mipmap.ic_note_praise_dt_nor)
        }
        // The request carries the note id, the author id and the new like state. Comment likes
        // reuse the same presenter method with extra comment arguments.
        mPresenter?.asyncNotePraise(noteBean?.id!!, noteBean?.userId!!, noteBean?.isLikeFormat!!)
    }
    //endregion

    //region 工具栏收藏
    private fun toolsCollectAction() {
        if (noteBean == null) {
            return
        }
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        // Same optimistic pattern as the like action, applied to collect and countCollect.
        noteBean?.collect = if (!noteBean?.isCollectFormat!!) 1 else 0
        noteBean?.countCollect = if (noteBean?.isCollectFormat!!) noteBean?.countCollect!! + 1 else noteBean?.countCollect!! - 1
        mBinding?.toolsView?.run {
            tvCollect.text = NumUtils.numberFilter(noteBean?.countCollect!!)
            ivCollect.setImageResource(if (noteBean?.isCollectFormat!!) R.mipmap.ic_note_collect_dt_pre else R.mipmap.ic_note_collect_dt_nor)
        }
        mPresenter?.asyncNoteCollect(noteBean?.id!!, noteBean?.isCollectFormat!!)
    }
    //endregion

    //region 父评论点击事件
    private fun toCommentParentAction(position: Int) {
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        val itemNode = mAdapter.getItem(position)
        if (itemNode is FirstNode) {
            val commentBean = itemNode.comment
            showSoft(2, commentBean.noteId, commentBean.parentId, commentBean.name, commentBean.id, position)
        } else if (itemNode is SecondNode) {
            //正确的父节点
            val parentNode = mAdapter.findParentNode(position)
            val commentBean = itemNode.reply
            showSoft(2, commentBean.noteId, commentBean.parentCommentId, commentBean.name, commentBean.id, parentNode!!)
        }
    }
    //endregion

    //region 子评论点击事件
    private fun toCommentChildAction(v: View, position: Int) {
        //正确的父节点
        val parentNode = mAdapter.findParentNode(position)
        val itemNode = mAdapter.getItem(position)
        when (v.id) {
            R.id.llParentPraise -> setLike(1, position, itemNode)
            R.id.llChildPraise -> setLike(2, position, itemNode)
            R.id.ivParentMore, R.id.ivChildMore -> setDelete(parentNode!!, position, itemNode)
            R.id.llMoreOpen -> expandChildNode(parentNode!!)
            R.id.llMoreClose -> collapseChildNode(parentNode!!)
        }
    }

    //region 评论点赞
    private fun setLike(type: Int, position: Int, itemNode: BaseNode) {
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        if (type == 1) {
            val commentBean = (itemNode as FirstNode).comment
            commentBean.like = if (!commentBean.isLikeFormat) 1 else 0
            commentBean.countLike = if (commentBean.isLikeFormat) commentBean.countLike + 1 else commentBean.countLike - 1
            mPresenter?.asyncNotePraise(commentBean.noteId, commentBean.userId, commentBean.isLikeFormat, commentBean.id, commentBean.userId, commentBean.parentId)
        } else {
            val replyBean = (itemNode as SecondNode).reply
            replyBean.like = if (!replyBean.isLikeFormat) 1 else 0
            replyBean.countLike = if (replyBean.isLikeFormat) replyBean.countLike + 1 else replyBean.countLike - 1
            mPresenter?.asyncNotePraise(replyBean.noteId, replyBean.userId, replyBean.isLikeFormat, replyBean.id, replyBean.userId, replyBean.parentCommentId)
        }
        mAdapter.setData(position, itemNode)
    }
    //endregion

    //region 删除评论
    private fun setDelete(parentNode: Int, position: Int, itemNode: BaseNode) {
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        if (itemNode is FirstNode) {
            val commentBean = itemNode.comment
            showDelete(1, position, -1, commentBean.id, commentBean.parentId)
        } else if (itemNode is SecondNode) {
            val replyBean = itemNode.reply
            showDelete(2, position, parentNode, replyBean.id, replyBean.parentCommentId)
        }
    }

    /**
     * Shows the comment more-options dialog. Delete then asks for confirmation, and only then runs
     * commentBusinessResult, which sends the request and updates the list at once without waiting
     * for the result.
     */
    private fun showDelete(type: Int, position: Int, parentPosition: Int, i: Int, parentId: Int) {
        val commentBusinessResult: () -> Unit = {
            mPresenter?.asyncCommentDel(i, parentId)
            if (type == 1) {
                // The node is read before removeAt because afterwards the position points at the
                // next row. For example, a comment with replyCount 4 lowers commentCount by 5.
                val firstNode = mAdapter.getItem(position) as FirstNode
                mAdapter.removeAt(position)
                //主评论及回复
                commentCount -= (firstNode.replyCount + 1)
            } else {
                val firstNode = mAdapter.getItem(parentPosition) as FirstNode
                // reduce counts local reply deletions. updateFooterNode and collapseChildNode
                // subtract it from replyCount.
                firstNode.reduce += 1
                mAdapter.setData(parentPosition, firstNode)
                // A lone child that matches is removed by index 0. The loop below then searches
                // the remaining children for the same id.
                if (firstNode.childNode.size == 1) {
                    val secondNode = firstNode.childNode[0]
                    if ((secondNode as SecondNode).reply.id == i) {
                        mAdapter.nodeRemoveData(firstNode, 0)
                    }
                }
                // The loop keeps the last index whose reply id matches, and only that one child is
                // removed.
                var deleteNode = -1
                // The search covers every child; a footer is skipped by its type.
                for (index in 0 until firstNode.childNode.size) {
                    val secondNode = firstNode.childNode[index]
                    if (secondNode is SecondNode && secondNode.reply.id == i) {
                        deleteNode = index
                    }
                }
                if (deleteNode != -1) {
                    mAdapter.nodeRemoveData(firstNode, deleteNode)
                }
                commentCount -= 1
            }
            //总评论
            val commentCountStr = "共${commentCount}条评论"
            mBinding?.headerView?.tvCount?.text = commentCountStr
        }
        //删除前确认弹窗
        val delCommentAlterDialog: () -> Unit = {
            val dialog = TUIKitDialog(this).builder()
            dialog.setTitle("删除评论").setContent("确定是否删除该评论")
            dialog.setPositiveButton("确定") { commentBusinessResult() }
            dialog.setNegativeButton("取消") { dialog.dismiss() }
            dialog.show()
        }
        // The listener is replaced on every call. The lazily created, shared dialog therefore
        // always acts on the row tapped last.
        commentMoreDialog.setOnCommentMoreListener(object : CommentMoreDialog.OnCommentMoreListener {
            override fun onCommentDel() {
                delCommentAlterDialog()
            }
        })
        commentMoreDialog.show()
    }
    //endregion

    //endregion

    //region 第二条评论展开
    private fun expandChildNode(parentPosition: Int) {
        // Stored so getReplyComments inserts the fetched page under this comment.
        this.parentPosition = parentPosition
        val firstNode = mAdapter.getItem(parentPosition) as FirstNode
        // Right after a reply is inserted before this comment's footer (isCommentSecond true), the
        // reply node read is two before the end instead of the one just before the footer. The
        // flag is cleared so only the next expand uses that offset.
        if (isCommentSecond && commentSecondNode === firstNode) {
            isCommentSecond = false
            // Example: after a reply is inserted before the footer, the children are [r1, r2, new,
            // footer]. lastIndex 3 minus 2 gives r2, the last reply that came from the server, so
            // the cursor skips the local one.
            if (firstNode.childNode[firstNode.childNode.lastIndex - 2] is SecondNode) {
                val nextPage = firstNode.childNextPage
                val secondNode = firstNode.childNode[firstNode.childNode.lastIndex - 2] as SecondNode
                val replyBean = secondNode.reply
                mPresenter?.asyncCommentChild(replyBean.noteId, replyBean.id, replyBean.parentCommentId, replyBean.replyCommentId, nextPage)
            }
        } else {
            // Normal layout is [replies…, footer]. lastIndex − 1 is therefore the last loaded
            // reply: for [r1, r2, footer] that is index 1, r2. Its ids and childNextPage form the
            // next reply-page request.
            if (firstNode.childNode[firstNode.childNode.lastIndex - 1] is SecondNode) {
                val nextPage = firstNode.childNextPage
                val secondNode = firstNode.childNode[firstNode.childNode.lastIndex - 1] as SecondNode
                val replyBean = secondNode.reply
                mPresenter?.asyncCommentChild(replyBean.noteId, replyBean.id, replyBean.parentCommentId, replyBean.replyCommentId, nextPage)
            }
        }
    }
    //endregion

    //region 第二条评论折叠
    private fun collapseChildNode(parentPosition: Int) {
        // Collapses a comment back to its first two children plus a fresh footer, and resets reply
        // paging to page 1.
        val firstNode = mAdapter.getItem(parentPosition) as FirstNode
        val nodes = ArrayList<BaseNode>()
        for (index in 0 until firstNode.childNode.size) {
            if (index < 2) {
                nodes.add(firstNode.childNode[index])
            }
        }
        firstNode.childNextPage = 1
        // The counters are folded only when addCount is positive. With addCount 0, any reduce
        // stays in place and keeps counting in updateFooterNode.
        if (firstNode.addCount > 0) {
            // Local adds and deletes are folded into replyCount before the counters reset. For
            // example, replyCount 10, addCount 3 and reduce 1 give 10 + 3 - 1 = 12.
            firstNode.replyCount = firstNode.replyCount + firstNode.addCount - firstNode.reduce
            firstNode.reduce = 0
            firstNode.addCount = 0
        }
        // The new footer shows the possibly updated replyCount.
        nodes.add(FooterNode((firstNode.replyCount)))
        mAdapter.nodeReplaceChildData(firstNode, nodes)
    }
    //endregion


    //region 弹出键盘
    private fun showSoft(type: Int, noteId: Int, parentId: Int = 0, name: String = "", replyId: Int = 0, position: Int = 0) {
        // createComment reads this position to find the comment that receives the new reply.
        parentPosition = position
        if (type == 1) {
            // A top-level comment never goes through the footer-insert path, so the flag is
            // cleared here.
            isCommentSecond = false
            mInputDialog.setHint("说点什么")
        } else {
            mInputDialog.setHint("回复:$name")
        }
        val function: (String) -> Unit = { msg ->
            if (type == 1) {
                mPresenter?.asyncNoteComment(noteId, msg)
            } else {
                //记录被回复人，用于新回复的展示
                parentName = name
                mPresenter?.asyncReplyComment(noteId, msg, parentId, replyId)
            }
        }
        // Input is capped at 200 characters.
        mInputDialog.setMaxNumber(200).setOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
            override fun onTextSend(msg: String) {
                function(msg)
            }
        }).show()
    }
    //endregion

    //region 工具栏评论
    private fun showNoteInputDialog() {
        if (noteBean == null) {
            return
        }
        mBinding?.toolsView?.tvContent?.gone()
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
        } else {
            mInputDialog.setHint("说点什么").setMaxNumber(200).setOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
                override fun onTextSend(msg: String) {
                    mPresenter!!.asyncNoteComment(noteBean?.id!!, msg)
                }
            }).show()
        }
    }
    //endregion

    //region 分享
    private fun showNoteShareDialog() {
        if (noteBean == null) {
            return
        }
        if (userRole == UserRole.VISITOR.name) {
            showBasicInfoDialog()
            return
        }
        if (noteBean?.isReviewing!!) {
            ToastUtils.showShort("作品正在审核中")
            return
        }
        if (noteBean?.isReviewUnPass!!) {
            ToastUtils.showShort("作品审核未通过")
            return
        }
        mNoteShareDialog.setNoteInfo(noteBean!!, fromType).show()
        // The save option is disabled after the dialog is shown, for every share from this screen.
        mNoteShareDialog.disableSave(true)
    }
    //endregion


    override fun createNoteComment(item: CommentBean) {
        mAdapter.addData(0, FirstNode(item))
        commentCount++
        //总评论
        val commentCountStr = "共${NumUtils.numberFilter(commentCount)}条评论"
        mBinding?.headerView?.tvCount?.text = commentCountStr
        if (commentCount > 5) {
            mBinding?.rcvNote?.scrollToPosition(0)
        }
    }

    /**
     * Places a newly created reply under the comment at parentPosition. With no children it
     * becomes the first child. After a reply it is appended. Before a footer it is inserted ahead
     * of it and isCommentSecond is set. addCount rises by one in every case.
     */
    override fun createComment(item: ReplyBean) {
        var firstNode = mAdapter.getItem(parentPosition) as FirstNode
        // childNode?.size is null rather than 0 when the node has no child list, so that case
        // falls to the else branch.
        if (mAdapter.getItem(parentPosition).childNode?.size == 0) {
            mAdapter.nodeAddData(mAdapter.getItem(parentPosition), SecondNode(item))
            firstNode.addCount += 1
            mAdapter.setData(parentPosition, firstNode)
        } else {
            when (val itemNode = firstNode.childNode.last()) {
                is SecondNode -> {
                    item.parentName = parentName
                    mAdapter.nodeAddData(firstNode, SecondNode(item))
                }
                is FooterNode -> {
                    // Index size − 1 keeps the footer last: [r1, r2, footer] becomes [r1, r2, new,
                    // footer]. expandChildNode uses the flag set below to step past the new reply.
                    mAdapter.nodeAddData(firstNode, firstNode.childNode.size - 1, SecondNode(item))
                    isCommentSecond = true
                    commentSecondNode = firstNode
                }
            }
            firstNode.addCount += 1
            mAdapter.setData(parentPosition, firstNode)
        }
        commentCount++
        //总评论
        val commentCountStr = "共${NumUtils.numberFilter(commentCount)}条评论"
        mBinding?.headerView?.tvCount?.text = commentCountStr
    }

    /**
     * Fills every part of the screen from the loaded note and stores it in noteBean. It then
     * requests the first comment page using the current pageIndex.
     */
    override fun showNoteInfo(item: NoteBean) {
        noteBean = item
        commentCount = item.countComment
        //显示作者信息
        val toDoctorInfoAction = {
            TUICore.startActivity(this, "DoctorInfoActivity", bundleOf("doctor_im_key" to item.imNumber))
        }
        mBinding?.headerView?.run {
            ivAvatar.setOnClickListener { toDoctorInfoAction() }
            tvName.text = item.name
            tvTitle.text = item.title
            Glide.with(ivAvatar).load(item.avatarUrl).apply(avatarOptions).into(ivAvatar)
            val commentCountStr = "共${NumUtils.numberFilter(item.countComment)}条评论"
            tvCount.text = commentCountStr
            // createdAt is multiplied by 1000 here, so it is treated as seconds and the formatter
            // gets milliseconds.
            tvTime.text = DateUtils.getTimeFormatText2(item.createdAt.toLong() * 1000)
            // The follow button is hidden on the viewer's own note.
            tvFocus.gone(item.isSelf)
            tvFocus.text = if (item.isFollowFormat) "已关注" else "关注"
            tvFocus.setTextColor(ContextCompat.getColor(mContext, if (item.isFollowFormat) R.color.cC3C3C3 else R.color.cFC315D))
            tvFocus.setBackgroundResource(if (item.isFollowFormat) R.drawable.shape_corner_note_focus_bg else R.drawable.shape_corner_note_unfocus_bg)
        }
        //显示文字内容
        mBinding?.headerView?.tvContent?.run {
            // Each topic is appended to the body as "#topic". SpanUtil gets the same topic list to
            // colour those segments and make them clickable.
            val textBuffer = StringBuffer()
            textBuffer.append(item.content)
            item.topicToList().forEach { textBuffer.append("#$it") }
            movementMethod = LinkMovementMethod.getInstance()
            text = SpanUtil.getSpannableStringBuilder(textBuffer.toString(), "#B2B2E4", "#", item.topicToList()) { view ->
                //取出点击的话题并去掉开头的#
                val textView = view as AppCompatTextView
                // Takes the text between the view's selection bounds and drops its first
                // character, the '#'. A selection of "#abc" opens the topic screen for "abc".
                val topicTitle = textView.text.subSequence(textView.selectionStart, textView.selectionEnd).replaceRange(0, 1, "").toString()
                val intent = Intent(this@NoteImageDetailActivity, TopicNoteDetailActivity::class.java)
                intent.putExtras(bundleOf("discover_topic_title_key" to topicTitle))
                startActivity(intent)
            }
        }
        //显示内容图
        mBinding?.headerView?.xBanner?.run {
            // Banner sizing follows the first image. A landscape image (height below width) gets a
            // third of the screen height. Otherwise the height scales to screen width and is
            // capped at two thirds of the screen: on a 1080×2400 screen, a 1000×2000 image gives
            // 2160, capped to 1600.
            val resource = item.resource.first()
            val params = layoutParams
            val targetWidth = getScreenWidth(mContext)
            val targetHeight = getScreenHeight(mContext) / 3 * 2
            if (resource.width != 0 && resource.height != 0) {
                //高小于宽时，取屏幕高度的三分之一
                if (resource.height < resource.width) {
                    params.height = getScreenHeight(mContext) / 3
                } else {
                    val mHeight = resource.height * targetWidth / resource.width
                    params.width = targetWidth
                    params.height = if (mHeight > targetHeight) targetHeight else mHeight
                }
                layoutParams = params
            } else {
                // With an unknown image size, the height is set to two thirds of the screen on the
                // existing params object.
                params.height = targetHeight
            }

            // 设置多张图片，调用该方法
            setBannerData(R.layout.xbanner_note_item_image, item.resource)
            // 加载图片
            loadImage { _, model, view, _ ->
                Glide.with(view).load((model as NoteResBean).xBannerUrl).apply(requestOptions).into(view as ImageView)
            }
            // Tapping a banner page opens the image viewer on that image with the whole resource
            // list.
            setOnItemClickListener { _, bean, _, _ ->
                ViewerHelper.provideImageViewerBuilder(mContext as AppCompatActivity, bean as NoteResBean, item.resource).show()
            }
            // Fade distance for the toolbar: the banner target height minus the status bar and
            // 80dp. For example, 1600 − 80 − 240 (80dp at density 3) gives 1280.
            xBannerHeight = targetHeight - statusBarHeight - dip2px(mContext, 80f)
        }

        //显示工具栏数据
        mBinding?.toolsView?.run {
            tvShare.text = NumUtils.numberFilter(item.countShare)
            tvPraise.text = NumUtils.numberFilter(item.countLike)
            ivPraise.setImageResource(if (item.isLikeFormat) R.mipmap.ic_note_praise_dt_pre else R.mipmap.ic_note_praise_dt_nor)
            tvCollect.text = NumUtils.numberFilter(item.countCollect)
            ivCollect.setImageResource(if (item.isCollectFormat) R.mipmap.ic_note_collect_dt_pre else R.mipmap.ic_note_collect_dt_nor)
            tvComment.text = NumUtils.numberFilter(item.countComment)
        }
        //显示评论列表
        mPresenter?.asyncComment(item.id, pageIndex)
    }

    /**
     * Turns a page of top-level comments into tree nodes. Each node holds its embedded replies,
     * plus a footer only when exactly two replies came back: two replies give [r1, r2,
     * footer(replyCount)], while one gives [r1].
     */
    override fun getComment(item: CommentBean) {
        // An empty page ends load-more and returns before any list change.
        if (item.rows.isEmpty()) {
            //设置上拉加载结束
            mAdapter.loadMoreModule.loadMoreEnd(true)
            //设置分页
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        val multipleItem: ArrayList<FirstNode> = ArrayList()
        item.rows.forEach { state ->
            //一级评论
            val itemFirst = FirstNode(state)
            // The note's author flag is copied onto every comment and reply of the page.
            itemFirst.comment.noteAuthor = noteBean?.isAuthorFormat!!
            itemFirst.replyCount = state.childrens.listCount
            state.childrens.list.forEachIndexed { index, replyBean ->
                //二级评论
                replyBean.noteAuthor = noteBean?.isAuthorFormat!!
                itemFirst.childNode.add(SecondNode(replyBean))
                if (index == state.childrens.list.size - 1 && state.childrens.list.size == 2) {
                    itemFirst.childNode.add(FooterNode(itemFirst.replyCount ?: 0))
                }
            }
            multipleItem.add(itemFirst)
        }
        // The first page replaces the list, and later pages append. Load-more is enabled on the
        // first page only when fewer rows than count arrived, for example 10 rows of 25.
        if (pageIndex == 1 && item.rows.isNotEmpty()) {
            //设置初始数据
            mAdapter.setList(multipleItem)
            //设置分页
            mAdapter.loadMoreModule.isEnableLoadMore = item.rows.size < item.count!!
        } else {
            if (item.rows.isNotEmpty()) {
                //设置追加页数据
                mAdapter.addData(multipleItem)
            } else {
                //设置上拉加载结束
                mAdapter.loadMoreModule.loadMoreEnd(true)
                //设置分页
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Adds a fetched reply page under the comment at parentPosition. Replies whose id is already a
     * child are dropped, which includes replies added locally. The rest go before the last child,
     * and childNextPage moves on.
     */
    override fun getReplyComments(item: ReplyBean) {
        val firstNode = mAdapter.getItem(parentPosition) as FirstNode

        val currentList = item.list
        val fenceList = firstNode.childNode.filterIsInstance<SecondNode>().map { it.reply.id }.toSet()
        val mFilterList = currentList.filter { it != null && it.id !in fenceList }.toMutableList()

        if (firstNode.childNode.size < currentList.size) {
            mFilterList.removeAll { it.id in fenceList }
        }

        val nodes = mFilterList.map { SecondNode(it) }

        // Inserting at size − 1 keeps the footer last: [r1, r2, footer] plus r3 and r4 gives [r1,
        // r2, r3, r4, footer].
        mAdapter.nodeAddData(firstNode, (firstNode.childNode.size - 1), nodes)
        firstNode.childNextPage++
        mAdapter.setData(parentPosition, firstNode)

        updateFooterNode(firstNode, item.list)
    }

    /**
     * Updates the footer after a reply page. An empty page removes the footer. Otherwise isShow is
     * 1 while the replies shown number fewer than replyCount + addCount − reduce, else 2: with a
     * total of 6, footer index 4 gives 1 and index 6 gives 2.
     */
    private fun updateFooterNode(firstNode: FirstNode, list: List<ReplyBean>) {
        val footerNodeIndex = firstNode.childNode.size - 1
        if (firstNode.childNode[footerNodeIndex] !is FooterNode) {
            return
        }
        val footerNode = firstNode.childNode[footerNodeIndex] as FooterNode
        if (list.isEmpty()) {
            mAdapter.nodeRemoveData(firstNode, footerNodeIndex)
        } else {
            footerNode.isShow = if (footerNodeIndex > 0 && footerNodeIndex < firstNode.replyCount + firstNode.addCount - firstNode.reduce) 1 else 2
            mAdapter.nodeSetData(firstNode, footerNodeIndex, footerNode)
        }
    }

    /**
     * Each failure callback just shows the server message as a short toast.
     */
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
     * The server's count after a delete overwrites the note's countComment, the header text and
     * the toolbar count. The local commentCount is not changed here.
     */
    override fun commentDelete(item: CommentCBean) {
        mBinding?.run {
            noteBean?.countComment = item.countComment
            //总评论
            val commentCountStr = "共${item.countComment}条评论"
            headerView.tvCount.text = commentCountStr
            toolsView.tvComment.text = NumUtils.numberFilter(item.countComment)
        }
    }

    /**
     * The share dialog is dismissed before the activity is torn down, and the keyboard listener
     * added in initViewEvents is removed.
     */
    override fun onDestroy() {
        mNoteShareDialog.dismiss()
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }


    //region 监听
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    //相册权限回调监听
    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            mImageLocalDialog.saveImageAlbum()
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
        }
    }

    //region 滚动监听
    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            //滚动的距离
            mDistanceY += dy.toFloat()
            if (mDistanceY <= 0) {
                //滚到顶部时处理
                mAlpha = 0f
                mDistanceY = 0f
                mBinding?.mToolbar?.setBackgroundColor(Color.argb(0, 204, 0, 255))
            } else if (mDistanceY.toInt() in 1..xBannerHeight) {
                //滚动区域处理 0~255
                mAlpha = 255 * mDistanceY / xBannerHeight
                mBinding?.mToolbar?.setBackgroundColor(Color.argb(mAlpha.toInt(), 204, 0, 255))
            } else {
                //滚动到指定位置时，即背景不透明时处理
                mAlpha = 1f
                mBinding?.mToolbar?.setBackgroundColor(Color.argb(255, 204, 0, 255))
            }
        }
    }

    /**
     * Fades the toolbar in as the header scrolls. Alpha rises linearly from 0 to 255 across
     * 0..xBannerHeight and is opaque beyond that: with xBannerHeight 1280, a scrollY of 640 gives
     * 640 × 255 / 1280 = 127.
     */
    private val mOnScrollChangeListener = NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
        //处理标题栏的颜色和透明度
        //设置透明度的渐变
        if (scrollY <= 0) {
            mAlpha = 0f
            mBinding?.mToolbar?.setBackgroundColor(Color.argb(0, 178, 178, 228))
        } else if (scrollY in 1..xBannerHeight) {
            mAlpha = (scrollY * 255 / xBannerHeight).toFloat()
            mBinding?.mToolbar?.setBackgroundColor(Color.argb(mAlpha.toInt(), 178, 178, 228))
        } else {
            mAlpha = 1f
            mBinding?.mToolbar?.setBackgroundColor(Color.argb(255, 178, 178, 228))
        }
    }
    //endregion
    //endregion
}
