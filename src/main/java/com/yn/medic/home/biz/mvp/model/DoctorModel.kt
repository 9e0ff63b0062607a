/*
 * Implements the doctor-department model with two main-service calls, a doctor list and a doctor
 * detail. Both send their map as a JSON body through createJsonRequestBody and return an
 * Observable Response.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DoctorDepartContract

import io.reactivex.Observable

import java.util.HashMap

class DoctorModel: AskParamsBody() ,DoctorDepartContract.Model {

    override  fun asyncDoctor(params: HashMap<String, Any>): Observable<Response<DoctorBean>> {
        return MxxNetClient.mxxService.asyncDoctor(createJsonRequestBody(params))
    }
    /**
     * Detail results come back as DoctorDetailBean, not the DoctorBean of the list call.
     */
    override  fun asyncDoctorInfo(params: HashMap<String, Any>): Observable<Response<DoctorDetailBean>> {
        return MxxNetClient.mxxService.asyncDoctorInfo(createJsonRequestBody(params))
    }
}
