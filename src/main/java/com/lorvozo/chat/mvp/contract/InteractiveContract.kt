/*
 * Groups the MVP interfaces for the user's notes. One View/Presenter pair covers own articles,
 * likes, collections and note praise. FocusView and FocusPresenter cover followed users, and
 * MsgView and MsgPresenter cover interactive messages. Every presenter list call is paged by
 * pageIndex, and all of them share one Model whose calls return Response-wrapped Observables.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 我的笔记相关契约类
 */
interface InteractiveContract {
    interface View : IBaseSupperView {
        fun onFailData()
        fun getNoteDiscover(item: NoteBean)
    }

    interface Presenter {
        fun asyncMineArticles(pageIndex: Int)
        fun asyncNotePraise(id: Int, userId: Int, likeFormat: Boolean)
        fun asyncMineLike(pageIndex: Int)
        fun asyncMineCollect(pageIndex: Int)
    }

    /**--------------------我的关注-笔记 -------------------------*/
    interface FocusView : IBaseSupperView {
        fun onFailData()
        fun getNoteDiscover(item: NoteUserBean)
        fun disableFocus()
    }

    interface FocusPresenter {
        fun asyncMineFollow(pageIndex: Int)
    }


    /**--------------------消息模块-互动消息 -------------------------*/
    interface MsgView : IBaseSupperView {
        fun getInterActiveMsg(item: InteractiveMsgBean)
    }

    interface MsgPresenter {
        /**
         * Callers may leave out typeStr, in which case it defaults to an empty string.
         */
        fun asyncActiveMsg(pageIndex: Int, typeStr: String = "")
    }

    interface Model {
        fun asyncMineArticles(params: HashMap<String, Any>): Observable<Response<NoteBean>>
        fun asyncActiveMsg(params: HashMap<String, Any>): Observable<Response<InteractiveMsgBean>>
        /**
         * The caller passes a request path along with the parameters, so the endpoint is not fixed
         * by this Model method.
         */
        fun asyncMineNote(
            path: String,
            params: HashMap<String, Any>
        ): Observable<Response<NoteBean>>

        fun asyncMineFollow(
            path: String,
            params: HashMap<String, Any>
        ): Observable<Response<NoteUserBean>>
    }
}
