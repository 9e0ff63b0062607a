/*
 * Provides the one call of the doctor special contract. The map goes through createJsonRequestBody
 * to the main service's asyncDSpecial, which yields an Observable Response of a single DoctorBean.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DoctorSpecialContract

import io.reactivex.Observable

import java.util.HashMap

class DoctorSpecialModel: AskParamsBody() ,DoctorSpecialContract.Model {

    override  fun asyncDSpecial(params: HashMap<String, Any>): Observable<Response<DoctorBean>> {
        return MxxNetClient.mxxService.asyncDSpecial(createJsonRequestBody(params))
    }
}
