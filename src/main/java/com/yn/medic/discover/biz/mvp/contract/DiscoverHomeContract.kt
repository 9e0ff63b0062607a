/*
 * Declares three presenter–view pairs for discover note feeds: Presenter with View for a paged
 * note list, DoctorPresenter with DoctorView for doctor notes, and ContentPresenter with
 * ContentView for one account's notes looked up by imNumber. Presenter calls return nothing, and
 * the matching view receives either the loaded bean or a no-argument onFailData. Defaults declared
 * on these interface methods apply to every implementation, because Kotlin does not let an
 * overriding function redeclare them.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteDoctorBean

interface DiscoverHomeContract {

    interface DoctorPresenter {
        fun asyncDoctorNote(
            pageIndex: Int,
            type: String,
            search: String = "",
            topic: String = ""
        )
    }

    interface Presenter {
        fun asyncNote(
            pageIndex: Int,
            type: String,
            search: String = "",
            topic: String = ""
        )

        fun asyncNotePraise(
            noteId: Int,
            noteUserId: Int,
            isPraise: Boolean,
            commentId: Int = 0,
            commendUid: Int = 0,
            parentId: Int = 0
        )
    }

    interface ContentPresenter {
        fun asyncFamousNote(
            pageIndex: Int,
            imNumber: String
        )
        fun asyncNotePraise(
            noteId: Int,
            noteUserId: Int,
            isPraise: Boolean,
            commentId: Int = 0,
            commendUid: Int = 0,
            parentId: Int = 0
        )
    }

    interface ContentView : IBaseSupperView {
        fun onFamousContent(it: NoteBean)
        fun onFailData()
    }

    interface View : IBaseSupperView {
        fun onFailData()
        fun getNoteDiscover(note: NoteBean)
    }

    interface DoctorView : IBaseSupperView {
        fun getNoteDoctor(it: NoteDoctorBean)
        fun onFailData()
    }
}
