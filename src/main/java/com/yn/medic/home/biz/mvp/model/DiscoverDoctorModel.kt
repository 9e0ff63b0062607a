/*
 * Serves a doctor's note list and note praise for the content model of the doctor info contract.
 * Both calls go to the note service instead of the main service, and both send their map through
 * createJsonRequestBody.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract

import io.reactivex.Observable

import java.util.HashMap

class DiscoverDoctorModel: AskParamsBody(), DoctorInfoContract.ContentModel {
    override fun asyncDoctorNote(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNote(createJsonRequestBody(params))
    }

    /**
     * Uses the same note service and converter as asyncDoctorNote, but its result type is
     * EmptyBean.
     */
    override fun asyncNotePraise(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNotePraise(createJsonRequestBody(params))
    }
}
