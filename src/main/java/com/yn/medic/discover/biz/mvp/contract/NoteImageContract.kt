/*
 * Declares the note detail screen for image notes: a Presenter with one call per action (comments
 * and replies, praise, follow, see, top, collect, share, delete and reloading the note) and a View
 * that receives loaded beans or failure messages. Presenter calls return nothing, and results come
 * back through View methods, for example getComment for a comment page or commentDelete with a
 * CommentCBean.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean

interface NoteImageContract {
    interface Presenter {
        fun asyncComment(
            noteId: Int,
            pageIndex: Int,
            parentId: Int = 0
        )

        fun asyncReplyComment(
            noteId: Int,
            content: String,
            parentId: Int = 0,
            replyId: Int = 0
        )

        /**
         * page comes after parameters that have defaults and has no default itself, so a call that
         * skips parentCommentId or replyCommentId must pass page by name.
         */
        fun asyncCommentChild(
            noteId: Int,
            id: Int,
            parentCommentId: Int = 0,
            replyCommentId: Int = 0,
            page: Int
        )

        /**
         * parentId defaults to 0 when left out, whereas NoteVideoContract.asyncNoteDelete requires
         * both ids.
         */
        fun asyncCommentDel(
            noteId: Int,
            parentId: Int = 0
        )

        fun asyncNotePraise(
            noteId: Int,
            noteUserId: Int,
            isPraise: Boolean,
            commentId: Int = 0,
            commendUid: Int = 0,
            parentId: Int = 0
        )

        //关注
        fun asyncNoteFollow(
            imNumber: String,
            userRole: String,
            follow: Boolean
        )


        fun asyncNoteSee(
            noteId: Int,
            status: Int
        )

        fun asyncNoteTop(
            noteId: Int,
            status: Int
        )

        fun asyncNoteCollect(
            noteId: Int,
            isCollect: Boolean
        )

        /**
         * chatId is a String while noteId is an Int; content and type default to empty strings, so
         * a share with no extra text needs only the first three arguments.
         */
        fun asyncNoteShare(
            noteId: Int,
            chatId: String,
            isGroup: Boolean,
            content: String = "",
            type: String = ""
        )

        fun asyncNoteComment(
            noteId: Int,
            content: String
        )

        fun asyncNoteDel(noteId: Int)

        fun asyncNoteInfo(noteId: Int)
    }

    /**
     * Failures are split by action: onNoteFail, createCommentFail and replyCommentFail each take a
     * message String, while the success callbacks take the loaded bean, or nothing in the case of
     * delNoteSuccess.
     */
    interface View : IBaseSupperView {
        fun showNoteInfo(it: NoteBean)

        fun getComment(it: CommentBean)

        fun onNoteFail(message: String)
        fun getReplyComments(it: ReplyBean)

        /**
         * createComment receives a ReplyBean while createNoteComment receives a CommentBean, so
         * the two comment-creation results are handled as different types.
         */
        fun createComment(it: ReplyBean)
        fun createCommentFail(it: String)
        fun createNoteComment(it: CommentBean)

        fun replyCommentFail(it: String)
        fun delNoteSuccess()

        fun commentDelete(it: CommentCBean)
    }
}
