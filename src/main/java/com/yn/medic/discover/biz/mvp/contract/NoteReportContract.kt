/*
 * Files a complaint against a note: asyncType loads the ComplaintTypeBean choices delivered to
 * getComplaintType, and asyncComplaint sends the note id, the note owner id, the chosen type
 * String, the text and the media list, with the View receiving a ComplaintBean.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface NoteReportContract {
    interface Model {
        /**
         * Takes no parameter map, unlike every other Model call in these contracts.
         */
        fun asyncType(): Observable<Response<List<ComplaintTypeBean>>>
        fun asyncComplaint(params: HashMap<String, Any>): Observable<Response<ComplaintBean>>
    }

    interface Presenter {
        fun asyncType()
        fun asyncComplaint(
            noteId: Int,
            noteUid: Int,
            type: String,
            content: String,
            result: List<MediaParamBean>
        )
    }

    interface View : IBaseSupperView {
        fun getComplaintType(result: List<ComplaintTypeBean>)
        fun getComplaint(it: ComplaintBean)
    }
}
