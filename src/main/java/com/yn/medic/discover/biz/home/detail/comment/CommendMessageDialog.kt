/*
 * Shows a note's comments in a bottom sheet as a two-level tree: FirstNode rows for top-level
 * comments, SecondNode rows for their replies, and a FooterNode row that opens or closes more
 * replies. The dialog makes no requests itself. Paging, likes, new comments, deletes and reply
 * loading go out through OnListListener, and the caller sends results back through setList,
 * setNextList, setSecondList, createComment, createCommentReply and setDelete. Each parent node
 * keeps replyCount, addCount, reduce and childNextPage, which track local changes between server
 * loads. For visitors, row clicks, likes and the more menu open a basic-info dialog instead.
 */
package com.yn.medic.discover.biz.home.detail.comment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.NumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.NoteCommentAdapter
import com.yn.medic.discover.biz.databinding.DialogCommentMessageBinding
import com.yn.medic.discover.biz.home.detail.node.FirstNode
import com.yn.medic.discover.biz.home.detail.node.FooterNode
import com.yn.medic.discover.biz.home.detail.node.SecondNode
import com.yn.medic.discover.biz.utils.DialogUtil

/**
 * onListListener may be null, and every callback is called with ?. on it. With a null listener,
 * clicks still change the local list but nothing is sent out.
 */
class CommendMessageDialog(
    val mContext: Context,
    val note: NoteBean,
    val onListListener: OnListListener?
) : BottomSheetDialog(mContext, R.style.MessageBottomSheetDialogTheme) {

    /**
     * Holds the name of the comment or reply last chosen as a reply target in showSoft.
     * createCommentReply copies it onto a new reply when the parent's last child is a SecondNode.
     */
    private var parentName: String = ""
    /**
     * Sets the header total. setCommentCount sets it; createComment, createCommentReply and
     * setDelete change it and report it to updateCommentDone.
     */
    private var commentCount: Int = 0
    /**
     * Set to true when a local reply is inserted just before a parent's footer. The next
     * expandChildNode on that same parent then steps one row further back to find its anchor
     * reply.
     */
    private var isCommentSecond: Boolean = false
    /**
     * expandChildNode compares this with === against the parent it is expanding, so the flag only
     * applies to the parent that got the local reply.
     */
    private var commentSecondNode: FirstNode? = null
    /**
     * Read from storage on first use, then cached for the life of this dialog.
     */
    private val userRole: String by lazy { SpMMKVUtils.getString("user_role") }
    private val commentMoreDialog: CommentMoreDialog by lazy { CommentMoreDialog(mContext) }
    private val mAdapter: NoteCommentAdapter by lazy { NoteCommentAdapter() }
    private val mInputDialog: CommentInputDialog by lazy { CommentInputDialog(mContext) }
    private val mViewEmpty: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    /**
     * Inflated when init calls setContentView, so the root exists before setWindowInit runs.
     */
    private val mBinding: DialogCommentMessageBinding by lazy { DialogCommentMessageBinding.inflate(layoutInflater) }

    init {
        setContentView(mBinding.root)
        setWindowInit()
    }

    private fun setWindowInit() {
        mBinding.apply {
            // Turns off item animations, so setData calls rebind rows in place with no change
            // animation.
            rcvNote.itemAnimator = null
            rcvNote.adapter = mAdapter
            ivClose.setOnClickListener { dismiss() }
            // Opens the input as type 1 with the note's id, so the text is sent as a top-level
            // comment on the note.
            llComment.setOnClickListener { showSoft(1, note.id) }
            rcvNote.itemAnimator?.changeDuration = 0
            (root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
            mAdapter.apply {
                // Shown by the adapter whenever it holds no rows.
                setEmptyView(mViewEmpty.root)
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                //加载更多回调
                loadMoreModule.setOnLoadMoreListener { onListListener?.getNextPage() }
                //子View点击事件
                addChildClickViewIds(
                    R.id.llParentPraise, R.id.ivParentMore, R.id.llChildPraise, R.id.ivChildMore, R.id.llMoreOpen, R.id.llMoreClose)
                // Tapping a row, rather than one of its child views, starts a reply to that row.
                setOnItemClickListener { _, _, position -> toCommentParentAction(position) }
                setOnItemChildClickListener { _, view, position -> toCommentChildAction(view, position) }
                // Load more starts off. The caller turns it on through isLoadMoreEnable once a
                // first page is shown.
                loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**加载更多*/
    fun setLoadMoreComplete() = mAdapter.loadMoreModule.loadMoreComplete()

    /**
     * Passing true to loadMoreEnd hides the end-of-list view instead of showing it.
     */
    fun setLoadMoreEnd() = mAdapter.loadMoreModule.loadMoreEnd(true)

    fun setLoadMoreFail() = mAdapter.loadMoreModule.loadMoreFail()

    fun isLoadMoreEnable(isEnable: Boolean) {
        mAdapter.loadMoreModule.isEnableLoadMore = isEnable
    }

    /**
     * An empty list only ends paging and leaves the rows already shown in place. A non-empty list
     * replaces every row.
     */
    fun setList(noteBean: NoteBean, list: List<CommentBean>) {
        if (list.isEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            val firstNodeList: MutableList<FirstNode> = ArrayList()
            list.forEach { firstNode ->
                val fatherNode = FirstNode(firstNode)
                // replyCount is the server's total reply count from listCount, not the number of
                // replies preloaded here.
                fatherNode.replyCount = firstNode.childrens.listCount
                // The note's author flag is copied onto the comment and each of its replies, so
                // rows can mark the author.
                fatherNode.comment.noteAuthor = noteBean.isAuthorFormat

                firstNode.childrens.list.forEachIndexed { index, reply ->
                    reply.noteAuthor = noteBean.isAuthorFormat
                    fatherNode.childNode.add(SecondNode(reply))
                    // A footer is added only when exactly two replies are preloaded. For example,
                    // a list of 2 gives [r1, r2, footer(replyCount)], while 1 or 3 replies give no
                    // footer.
                    if (index == firstNode.childrens.list.size - 1 && firstNode.childrens.list.size == 2) {
                        fatherNode.childNode.add(FooterNode(fatherNode.replyCount))
                    }
                }
                firstNodeList.add(fatherNode)
            }
            mAdapter.setList(firstNodeList)
        }
    }

    /**
     * Builds rows the same way setList does but appends them. Load-more state is left for the
     * caller to set through setLoadMoreComplete or setLoadMoreEnd.
     */
    fun setNextList(noteBean: NoteBean, comments: List<CommentBean>) {
        val firstNodeList: MutableList<FirstNode> = ArrayList()
        comments.forEach { firstNode ->
            val fatherNode = FirstNode(firstNode)
            fatherNode.replyCount = firstNode.childrens.listCount
            fatherNode.comment.noteAuthor = noteBean.isAuthorFormat

            firstNode.childrens.list.forEachIndexed { index, reply ->
                reply.noteAuthor = noteBean.isAuthorFormat
                fatherNode.childNode.add(SecondNode(reply))
                if (index == firstNode.childrens.list.size - 1 && firstNode.childrens.list.size == 2) {
                    fatherNode.childNode.add(FooterNode(fatherNode.replyCount))
                }
            }

            firstNodeList.add(fatherNode)
        }

        mAdapter.addData(firstNodeList)
    }

    /**
     * parentPosition must be the flat adapter position of a FirstNode, or the cast fails. Replies
     * whose ids are already shown are dropped before insertion.
     */
    fun setSecondList(parentPosition: Int, item: ReplyBean) {
        val parentNode = mAdapter.getItem(parentPosition) as FirstNode
        val existingCommentIds = parentNode.childNode.filterIsInstance<SecondNode>()
            .map { secondNode -> secondNode.reply.id }.toSet()
        val newReplies = item.list.filter { reply ->
            !existingCommentIds.contains(reply.id)
        }.toMutableList()

        if (parentNode.childNode.size < item.list.size) {
            newReplies.removeAll { reply -> existingCommentIds.contains(reply.id) }
        }

        val secondNodes = newReplies.map { SecondNode(it) }.toList()
        // Inserting at lastIndex puts the new replies before the last child, the footer. For
        // example, [r1, r2, footer] plus a page of r2, r3, r4 becomes [r1, r2, r3, r4, footer].
        mAdapter.nodeAddData(parentNode, parentNode.childNode.lastIndex, secondNodes)

        // Moves the parent on to its next reply page. collapseChildNode resets it to 1.
        parentNode.childNextPage++
        mAdapter.setData(parentPosition, parentNode)
        // Passes the raw server list, not the filtered one, so a page of repeats still counts as
        // not empty.
        updateFooterNode(parentNode, item.list)
    }

    /**
     * Acts only when the last child is a footer. An empty page removes the footer. Otherwise
     * isShow becomes 1 while fewer replies are shown than replyCount + addCount - reduce, and 2
     * once they reach it.
     */
    private fun updateFooterNode(firstNode: FirstNode, list: MutableList<ReplyBean>) {
        val lastNodeIndex = firstNode.childNode.lastIndex
        if (firstNode.childNode[lastNodeIndex] is FooterNode) {
            val footerNode = firstNode.childNode[lastNodeIndex] as FooterNode
            if (list.isEmpty()) {
                mAdapter.nodeRemoveData(firstNode, lastNodeIndex)
            } else {
                // lastNodeIndex equals the number of replies above the footer. With replyCount 5,
                // [r1..r4, footer] gives 4 < 5, so 1, and [r1..r5, footer] gives 5, so 2.
                footerNode.isShow = if (lastNodeIndex > 0
                    && lastNodeIndex < firstNode.replyCount + firstNode.addCount - firstNode.reduce
                ) 1 else 2
                mAdapter.nodeSetData(firstNode, lastNodeIndex, footerNode)
            }
        }
    }

    /**
     * Updates the header only. Unlike the create and delete paths, it does not call
     * updateCommentDone.
     */
    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount
        mBinding.tvCount.text = "共${NumUtils.numberFilter(commentCount)}条评论"
    }

    private fun toCommentParentAction(position: Int) {
        if (userRole == UserRole.VISITOR.name) {
            DialogUtil.showBasicInfoDialog(mContext)
        } else {
            when (val item = mAdapter.getItem(position)) {
                is FirstNode -> {
                    val comment: CommentBean = item.comment
                    // A top-level row passes its own position, so the reply later goes under this
                    // comment.
                    showSoft(2,comment.noteId, comment.parentId, comment.name, comment.id, position)
                }
                is SecondNode -> {
                    val reply: ReplyBean = item.reply
                    val findParentNode = mAdapter.findParentNode(position)
                    // A reply row passes its parent's position, so a reply to a reply is still
                    // added under the top-level comment.
                    showSoft(2,reply.noteId, reply.parentCommentId, reply.name, reply.id, findParentNode)
                }
            }
        }
    }

    private fun toCommentChildAction(view: View, position: Int) {
        // The library gives -1 here for a top-level row, which has no parent.
        val findParentNode = mAdapter.findParentNode(position)
        val itemNode = mAdapter.getItem(position)
        when (view.id) {
            R.id.llParentPraise -> setLike(1, position, itemNode)
            R.id.llChildPraise -> setLike(2, position, itemNode)
            // Both more buttons open the delete menu for the tapped row.
            R.id.ivParentMore, R.id.ivChildMore -> deleteTreeNode(findParentNode, position, itemNode)
            // Footer buttons work on the parent comment, not on the footer row.
            R.id.llMoreOpen -> expandChildNode(findParentNode)
            R.id.llMoreClose -> collapseChildNode(findParentNode)
        }
    }

    /**
     * Changes the row before the server answers. like is flipped from isLikeFormat, then countLike
     * moves by one in the direction isLikeFormat now reports. The new state is passed to
     * giveLikes, and setData rebinds the row.
     */
    private fun setLike(type: Int, position: Int, itemNode: BaseNode) {
        if (userRole == UserRole.VISITOR.name) {
            DialogUtil.showBasicInfoDialog(mContext)
        } else {
            if (type == 1) {
                val comment: CommentBean = (itemNode as FirstNode).comment
                comment.like = if (!comment.isLikeFormat) 1 else 0
                comment.countLike = if (comment.isLikeFormat) comment.countLike + 1 else comment.countLike - 1
                onListListener?.giveLikes(
                    comment.noteId,
                    comment.isLikeFormat,
                    comment.id,
                    comment.userId,
                    comment.parentId,
                )
            } else {
                val reply: ReplyBean = (itemNode as SecondNode).reply
                reply.like =
                    if (!reply.isLikeFormat) 1 else 0
                reply.countLike =
                    if (reply.isLikeFormat) reply.countLike + 1 else reply.countLike - 1
                onListListener?.giveLikes(
                    reply.noteId,
                    reply.isLikeFormat,
                    reply.id,
                    reply.userId,
                    reply.parentCommentId
                )
            }
            mAdapter.setData(position, itemNode)
        }
    }

    /**
     * parentPosition is -1 for a top-level row. It passes through showDelete and delComment and
     * comes back to setDelete.
     */
    private fun deleteTreeNode(parentPosition: Int, position: Int, itemNode: BaseNode) {
        if (userRole == UserRole.VISITOR.name) {
            DialogUtil.showBasicInfoDialog(mContext)
        } else {
            if (itemNode is FirstNode) {
                showDelete(
                    1,
                    position,
                    -1,
                    itemNode.comment.id,
                    itemNode.comment.parentId
                )
            } else if (itemNode is SecondNode) {
                showDelete(
                    2,
                    position,
                    parentPosition,
                    itemNode.reply.id,
                    itemNode.reply.parentCommentId
                )
            }
        }
    }

    fun createComment(item: CommentBean) {
        // Adds the new comment at the top with no children, so it has no footer until the list is
        // reloaded.
        mAdapter.addData(0, FirstNode(item))
        commentCount++
        mBinding.rcvNote.scrollToPosition(0)
        mBinding.tvCount.text = "共${NumUtils.numberFilter(commentCount)}条评论"
        onListListener?.updateCommentDone(commentCount)
    }

    /**
     * parentPosition must point at a FirstNode. Each branch increments addCount, which
     * updateFooterNode and collapseChildNode fold into the reply total.
     */
    fun createCommentReply(parentPosition: Int, item: ReplyBean) {
        val parentNode = mAdapter.getItem(parentPosition) as FirstNode
        // With no children yet, the reply is simply appended.
        if (mAdapter.getItem(parentPosition).childNode?.isEmpty() == true) {
            mAdapter.nodeAddData(mAdapter.getItem(parentPosition), SecondNode(item))
            parentNode.addCount++
            mAdapter.setData(parentPosition, parentNode)
        } else {
            val childNode = parentNode.childNode.last()
            when (childNode) {
                is SecondNode -> {
                    val reply = item
                    // parentName is the target last chosen in showSoft.
                    reply.parentName = parentName
                    mAdapter.nodeAddData(parentNode, SecondNode(reply))
                }
                is FooterNode -> {
                    // The reply goes just before the footer, so the footer stays last. The flag
                    // below tells expandChildNode that the row before the footer is now a local
                    // reply.
                    mAdapter.nodeAddData(parentNode, parentNode.childNode.lastIndex, SecondNode(item))
                    isCommentSecond = true
                    commentSecondNode = parentNode
                }
            }
            parentNode.addCount++
            mAdapter.setData(parentPosition, parentNode)
        }
        commentCount++
        mBinding.tvCount.text = "共${NumUtils.numberFilter(commentCount)}条评论"
        onListListener?.updateCommentDone(commentCount)
    }

    /**
     * Asks for the next reply page, anchored on the last server-loaded reply above the footer.
     * Usually that is lastIndex - 1, as in [r1, r2, footer]. After a local reply, [r1, r2, new,
     * footer] needs lastIndex - 2. The results come back through setSecondList with the same
     * parentPosition.
     */
    private fun expandChildNode(parentPosition: Int) {
        val parentNode = mAdapter.getItem(parentPosition) as FirstNode

        //更多二级点击
        if (isCommentSecond && commentSecondNode === parentNode) {
            // Cleared on use, so the further step back applies to one request only.
            isCommentSecond = false
            if (parentNode.childNode[parentNode.childNode.lastIndex - 2] is SecondNode) {
                val page = parentNode.childNextPage
                val reply = (parentNode.childNode[parentNode.childNode.lastIndex - 2] as SecondNode).reply
                onListListener?.moreComment(
                    reply.id,
                    reply.noteId,
                    reply.parentCommentId,
                    reply.replyCommentId,
                    page,
                    parentPosition
                )
            }
        } else {
            if (parentNode.childNode[parentNode.childNode.lastIndex - 1] is SecondNode) {
                val page = parentNode.childNextPage
                val reply = (parentNode.childNode[parentNode.childNode.lastIndex - 1] as SecondNode).reply
                onListListener?.moreComment(
                    reply.id,
                    reply.noteId,
                    reply.parentCommentId,
                    reply.replyCommentId,
                    page,
                    parentPosition
                )
            }
        }
    }

    /**
     * Keeps the first two children, resets paging and adds a fresh footer. For example, [r1..r5,
     * footer] becomes [r1, r2, footer(replyCount)].
     */
    private fun collapseChildNode(parentPosition: Int) {
        val parentNode = mAdapter.getItem(parentPosition) as FirstNode
        val list = mutableListOf<BaseNode>()
        for ((index, _) in parentNode.childNode.withIndex()) {
            if (index < 2)
                list.add(parentNode.childNode[index])
        }
        parentNode.childNextPage = 1
        // Local additions and deletions are folded into replyCount only when addCount is positive.
        // For example, 5 + 1 - 0 gives 6. When addCount is 0, reduce is left as it is.
        if (parentNode.addCount > 0) {
            parentNode.replyCount =
                parentNode.replyCount + parentNode.addCount - parentNode.reduce
            parentNode.addCount = 0
            parentNode.reduce = 0
        }
        list.add(FooterNode(parentNode.replyCount))
        mAdapter.nodeReplaceChildData(parentNode, list)
    }

    /**
     * The same menu dialog is reused, and each call replaces its listener, so a delete always acts
     * on the row most recently opened.
     */
    private fun showDelete(type: Int, position: Int, parentPosition: Int, id: Int, parentId: Int) {
        commentMoreDialog.setOnCommentMoreListener(object : CommentMoreDialog.OnCommentMoreListener {
            override fun onCommentDel() {
                onListListener?.delComment(type, position, parentPosition, id, parentId)
            }
        })
        commentMoreDialog.show()
    }

    /**
     * Called after the caller's delete succeeds. For type 1, position is the comment's row.
     * Otherwise, parentPosition is its parent and i is the reply id to remove.
     */
    fun setDelete(type: Int, position: Int, parentPosition: Int, i: Int) {
        if (type == 1) {
            val parentNode = mAdapter.getItem(position) as FirstNode
            mAdapter.removeAt(position)
            // the comment itself plus its replies
            commentCount -= (parentNode.replyCount + 1)
        } else {
            val parentNode = mAdapter.getItem(parentPosition) as FirstNode
            // reduce counts local deletions, which updateFooterNode and collapseChildNode subtract
            // from the reply total.
            parentNode.reduce++
            mAdapter.setData(parentPosition, parentNode)

            // When the only child is the matching reply, it is removed here. The scan below then
            // finds no children.
            if (parentNode.childNode.size == 1) {
                val secondNode = parentNode.childNode[0] as SecondNode
                if (secondNode.reply.id == i) {
                    mAdapter.nodeRemoveData(parentNode, 0)
                }
            }

            // Holds the child index to remove, or -1 when no reply matches.
            var isDismiss = -1
            // Footer children are skipped; each other child is a SecondNode, and the last id
            // match wins.
            for (index in 0 until parentNode.childNode.size) {
                val reply = parentNode.childNode[index] as? SecondNode ?: continue
                if (reply.reply.id == i) {
                    isDismiss = index
                }
            }
            if (isDismiss != -1) {
                mAdapter.nodeRemoveData(parentNode, isDismiss)
            }

            // A deleted reply lowers the total by exactly one.
            commentCount--
        }

        mBinding.tvCount.text = "共${NumUtils.numberFilter(commentCount)}条评论"
        onListListener?.updateCommentDone(commentCount)
    }

    /**
     * Type 1 is a top-level comment on the note. Any other type is a reply; isCommentSecond,
     * which expandChildNode reads to choose its anchor index, is set once a reply is added.
     */
    private fun showSoft(type: Int, noteId: Int, parentId: Int = 0, name: String = "", replyId: Int = 0, position: Int = 0) {
        if (type == 1) {
            isCommentSecond = false
            mInputDialog.setHint("说点什么")
        } else {
            mInputDialog.setHint("回复:$name")
            // Saved so that createCommentReply can label the new reply.
            parentName = name
        }
        fun sendCommentContent(message: String) {
            // Empty text is dropped without calling the listener.
            if (message.isNotEmpty()) {
                onListListener?.comment(type, noteId, message, parentId, replyId, position)
            }
        }
        // The one input dialog is reused, and each call replaces its send listener, so text always
        // goes to the target chosen last.
        mInputDialog.setMaxNumber(200).setOnTextSendListener(object : CommentInputDialog.OnTextSendListener {
            override fun onTextSend(message: String) {
                sendCommentContent(message)
            }
        }).show()
    }
}
