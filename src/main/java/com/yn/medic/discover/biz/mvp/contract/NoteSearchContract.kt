/*
 * Runs a paged note search: the Presenter takes a page index, type, search text and topic, plus
 * the same praise call as the discover feed, and the View receives a NoteBean or onFailData.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.note.NoteBean

interface NoteSearchContract {
    interface Model {

    }

    interface Presenter {
        /**
         * The parameter names typeNote, searchNote and topicNote differ from
         * DiscoverHomeContract.Presenter.asyncNote, so named-argument calls written for one do not
         * compile against the other.
         */
        fun asyncNote(
            pageIndex: Int,
            typeNote: String,
            searchNote: String = "",
            topicNote: String = ""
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

    interface View:IBaseSupperView{
        fun getNoteDiscover(note: NoteBean)
        fun onFailData()
    }
}
