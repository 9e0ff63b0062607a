/*
 * Contract for a doctor's article list. The presenter takes a page index, an imNumber and optional
 * search text. The View receives a NoteBean on success or a message string on failure.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 医生文章
 */
interface DoctorNoteContract {
    interface Model {
        fun asyncNoteDoctor(param : HashMap<String, Any>) : Observable<Response<NoteBean>>
    }

    interface View : IBaseSupperView {
        fun getDoctorNote(item : NoteBean)

        fun onDataFail(msg : String)
    }

    interface Presenter {
        fun asyncNoteDoctor(pageIndex : Int, imNumber : String, search : String= "")
    }
}
