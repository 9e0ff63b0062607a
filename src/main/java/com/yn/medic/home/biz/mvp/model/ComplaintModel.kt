/*
 * Maps the complaint contract onto the shared network client, and each call returns an Observable
 * of a Response. Parameter maps go through one of two converters inherited from AskParamsBody,
 * chosen per endpoint, and the id lookup passes its value straight through.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.ComplaintContract

import io.reactivex.Observable

import java.util.HashMap

class ComplaintModel: AskParamsBody() ,ComplaintContract.Model {

    /**
     * Uses the note service rather than the main service, with the fixed type key "complaint".
     */
    override fun asyncType(): Observable<Response<List<ComplaintTypeBean>>> {
        return MxxNetClient.mxxNoteService.asyncType("complaint")
    }

    override fun asyncComplaint(params: HashMap<String, Any>): Observable<Response<ComplaintBean>> {
        return  MxxNetClient.mxxService.asyncComMonComplaint(createJsonRequestBody(params))
    }

    override fun asyncComplaintCategory(params: HashMap<String, Any>): Observable<Response<ComplaintBean>> {
        return  MxxNetClient.mxxService.asyncComplaintCategory(createMd5Map(params))
    }



    /**
     * The id goes to the service as it is, so neither map converter applies here.
     */
    override fun asyncInfo(cid: Int): Observable<Response<ComplaintBean>> {
        return  MxxNetClient.mxxService.asyncInfo(cid)
    }

}
