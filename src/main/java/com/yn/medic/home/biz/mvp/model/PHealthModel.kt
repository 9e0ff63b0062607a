/*
 * Backs the health model of the patient health contract with two calls on the main service. The
 * dated note query sends its map through createMd5Map, and note creation sends its map through
 * createJsonRequestBody.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract

import io.reactivex.Observable

import java.util.HashMap

class PHealthModel : AskParamsBody(), PatientHealthContract.HealthModel {
    /**
     * The override asyncHNoteDate calls the service method asyncHNote.
     */
    override fun asyncHNoteDate(params: HashMap<String, Any>): Observable<Response<HealthNoteBean>> {
        return MxxNetClient.mxxService.asyncHNote(createMd5Map(params))
    }

    override fun asyncCreateHNote(params: HashMap<String, Any>): Observable<Response<HealthNoteBean>> {
        return MxxNetClient.mxxService.asyncCreateHNote(createJsonRequestBody(params))
    }
}
