/*
 * Provides the one expert info call for the DoctorSInfo contract. It converts the map with
 * createJsonRequestBody and returns the main service's Observable of an ExpertBean Response.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DoctorSInfoContract

import io.reactivex.Observable

import java.util.HashMap

class DoctorSInfoModel : AskParamsBody(), DoctorSInfoContract.Model {

 
    override  fun asyncExpertInfo(params: HashMap<String, Any>): Observable<Response<ExpertBean>> {
        return MxxNetClient.mxxService.asyncExpertInfo(createJsonRequestBody(params))
    }
}
