/*
 * Feeds NoteReportContract: one call fetches the list of complaint types, the other submits a
 * complaint from the caller's map packed by createJsonRequestBody; both return the note service's
 * Observable directly.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.NoteReportContract

import io.reactivex.Observable

import java.util.HashMap

class ReportModel : AskParamsBody(),NoteReportContract.Model {
    /**
     * Takes no parameters because the key sent is fixed to the literal "inform"; any other type
     * list needs a new method or a parameter.
     */
    override fun asyncType(): Observable<Response<List<ComplaintTypeBean>>> {
    return  MxxNetClient.mxxNoteService.asyncType("inform")
    }
    override fun asyncComplaint(params: HashMap<String, Any>): Observable<Response<ComplaintBean>> {
        return MxxNetClient.mxxNoteService.asyncComplaint(createJsonRequestBody(params))
    }
}
