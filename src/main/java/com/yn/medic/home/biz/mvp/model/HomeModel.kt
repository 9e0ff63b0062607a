/*
 * Gathers the home contract's hospital, department, doctor and special-doctor requests. Because it
 * extends NoticeModel, it also gets the notice calls and the AskParamsBody converters. Each method
 * passes its map to the main service and returns that service's Observable Response.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.yn.medic.home.biz.mvp.contract.HomeContract

import io.reactivex.Observable

import java.util.HashMap

class HomeModel : NoticeModel() ,HomeContract.Model {

    override fun asyncHospitalHome(params: HashMap<String, Any>): Observable<Response<HospitalBean>> {
        return MxxNetClient.mxxService.syncHospitalHome(createJsonRequestBody(params))
    }

    override fun asyncDepartHome(params: HashMap<String, Any>): Observable<Response<List<DepartBean>>> {
        // Only the department call uses createMd5Map here, and the other three send JSON bodies.
        return MxxNetClient.mxxService.syncDepartHome(createMd5Map(params))
    }

    override fun asyncDoctorHome(params: HashMap<String, Any>): Observable<Response<List<DoctorBean>>> {
        return MxxNetClient.mxxService.asyncDoctorHome(createJsonRequestBody(params))
    }

     /**
      * Returns a list of DoctorBean, while DoctorSpecialModel's asyncDSpecial returns a single
      * one.
      */
     override fun asyncDoctorSpecial(params: HashMap<String, Any>): Observable<Response<List<DoctorBean>>> {
        return MxxNetClient.mxxService.asyncDoctorSpecial(createJsonRequestBody(params))
    }
}
