/*
 * Groups two doctor screens. One is a profile View fed through asyncDoctorInfo with a chat id. The
 * other is a content View fed by ContentModel, which returns paged notes and a praise request,
 * both as Observables of Response built from parameter maps. Model declares no members.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface DoctorInfoContract{
    interface Model

    interface View  : IBaseSupperView {
        fun getDoctorInfo(item : DoctorDetailBean)

        fun onFailData()
    }

    interface Presenter {
        fun asyncDoctorInfo(chatId : String)
    }

    interface ContentModel
    {

        fun asyncDoctorNote(params : HashMap<String, Any>) : Observable<Response<NoteBean>>
        fun asyncNotePraise(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

    }
    interface ContentView : IBaseSupperView{
        fun onDoctorContent(item : NoteBean)

        fun onFailData()
    }
    interface ContentPresenter {
        fun asyncDoctorNote(pageIndex : Int , imNumber: String)

        /**
         * Only noteId, noteUserId and isPraise are required. The three comment-related ids all
         * default to 0.
         */
        fun asyncNotePraise(noteId: Int, noteUserId: Int, isPraise: Boolean, commentId: Int = 0, commendUid: Int = 0, parentId: Int = 0)
    }
}
