/*
 * Declares the discover tab menu flow and the Model that carries the note, comment, praise, follow
 * and other note request streams. Each Model method takes a String-keyed HashMap of request
 * parameters and returns an RxJava Observable of a Response that wraps one of the bean types the
 * views in these contracts take, such as NoteBean, ReplyBean or CommentCBean. The Presenter here
 * loads only the menu, and it reports through getHomeDiscover or getDiscoverChannelFail.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface MainDiscoverContract {

    /**
     * Map values are typed Any rather than Any?, so Kotlin callers cannot put null into these
     * maps; an absent optional value has to be left out of the map or replaced before it is put.
     */
    interface Model {
        /**
         * Emits a read-only List, while View.getHomeDiscover takes a MutableList, so the list has
         * to be converted before it is passed on, for example with toMutableList.
         */
        fun asyncParentTab(params: HashMap<String, Any>): Observable<Response<List<MenuDiscoverBean>>>
        fun asyncNote(params: HashMap<String, Any>): Observable<Response<NoteBean>>

        fun asyncDoctorNote(params: HashMap<String, Any>): Observable<Response<NoteDoctorBean>>
        fun asyncComment(params: HashMap<String, Any>): Observable<Response<CommentBean>>
        fun asyncReplyComment(params: HashMap<String, Any>): Observable<Response<ReplyBean>>
        fun asyncCommentChild(params: HashMap<String, Any>): Observable<Response<ReplyBean>>
        fun asyncNoteVideo(params: HashMap<String, Any>): Observable<Response<NoteBean>>

        fun asyncNoteFollow(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncNotePraise(params: HashMap<String, Any>): Observable<Response<EmptyBean>>

        fun asyncFamousNote(params: HashMap<String, Any>): Observable<Response<NoteBean>>
        fun asyncNoteComment(params: HashMap<String, Any>): Observable<Response<CommentBean>>
        fun asyncNoteInfo(params: HashMap<String, Any>): Observable<Response<NoteBean>>
        /**
         * This is the only Model call that emits CommentCBean, which is the type that both
         * NoteImageContract.View.commentDelete and NoteVideoContract.View.commentDelete accept.
         */
        fun asyncCommentDelete(params: HashMap<String, Any>): Observable<Response<CommentCBean>>
        fun asyncNoteDel(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncNoteShare(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncNoteSee(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncNoteTop(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncNoteCollect(params: HashMap<String, Any>): Observable<Response<EmptyBean>>

    }

    interface Presenter {
        /**
         * The empty default makes asyncParentTab() legal with no arguments, and implementations
         * inherit that default without being able to redeclare it.
         */
        fun asyncParentTab(code: String = "")
    }

    interface View : IBaseSupperView {
        fun getHomeDiscover(menu: MutableList<MenuDiscoverBean>)
        /**
         * msg defaults to an empty string, so a failure can arrive with no text, and handling code
         * should not depend on it being filled in.
         */
        fun getDiscoverChannelFail(msg: String = "")
    }

}
