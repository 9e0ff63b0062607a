/*
 * Declares the video note screen. It mirrors the image note contract but adds asyncNoteVideo for a
 * page of video notes, getNoteVideo to receive them and getCommentFail for a failed comment load.
 * Presenter calls return nothing, and each result comes back through a View method that takes a
 * NoteBean, CommentBean, ReplyBean or CommentCBean, or through a failure method.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean

interface NoteVideoContract {
    interface Presenter {
        /**
         * Named arguments must use userId and isLike here, not the noteUserId and isPraise names
         * that the other praise calls use.
         */
        fun asyncNotePraise(
            noteId: Int,
            userId: Int,
            isLike: Boolean,
            commentId: Int = 0,
            commendUid: Int = 0,
            parentId: Int = 0
        )

        /**
         * Has no parentId parameter, unlike NoteImageContract.asyncComment, so comments are
         * requested by note id and page only.
         */
        fun asyncComment(
            noteId: Int,
            cPageIndex: Int
        )

        /**
         * All four parameters are required and message comes last, whereas
         * NoteImageContract.asyncReplyComment puts the text second and defaults the ids to 0, so
         * calls moved between the two must reorder their arguments.
         */
        fun asyncReplyComment(
            noteId: Int,
            parentId: Int,
            replyId: Int,
            message: String
        )

        /**
         * id comes before noteId here, the reverse of NoteImageContract.asyncCommentChild, and
         * because both are Int a call with the two swapped still compiles.
         */
        fun asyncCommentChild(
            id: Int,
            noteId: Int,
            parentId: Int,
            replyId: Int,
            page: Int
        )

        //关注
        fun asyncNoteFollow(
            imNumber: String,
            userRole: String,
            isFollow: Boolean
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

        fun asyncNoteShare(
            noteId: Int,
            chatId: String,
            isGroup: Boolean,
            content: String = "",
            type: String = ""
        )

        fun asyncNoteComment(
            noteId: Int,
            message: String
        )

        fun asyncNoteDel(noteId: Int)

        fun asyncNoteVideo(
            noteId: Int,
            pageIndex: Int
        )

        fun asyncNoteInfo(
            noteId: Int
        )

        /**
         * Both ids are required here, while NoteImageContract.asyncCommentDel takes noteId with
         * parentId defaulting to 0.
         */
        fun asyncNoteDelete(
            id: Int,
            parentId: Int
        )
    }

    interface View : IBaseSupperView {
        fun getNoteVideo(it: NoteBean)

        fun showNoteInfo(it: NoteBean)

        fun getComment(it: CommentBean)

        /**
         * Takes no message, unlike onNoteFail, so a failed comment load carries no reason through
         * this call.
         */
        fun getCommentFail()

        fun onNoteFail(message: String)
        fun getReplyComments(it: ReplyBean)

        fun createComment(it: ReplyBean)
        fun createCommentFail(it: String)
        fun createNoteComment(it: CommentBean)

        fun replyCommentFail(it: String)
        fun delNoteSuccess()

        fun commentDelete(it: CommentCBean)
    }
}
