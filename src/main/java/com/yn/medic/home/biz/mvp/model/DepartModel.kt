/*
 * Maps the department contract's three calls onto the main service, and each returns an Observable
 * Response. The two list calls convert their map with createMd5Map, while the detail call sends it
 * through createJsonRequestBody.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DepartDetailBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DepartContract

import io.reactivex.Observable

import java.util.HashMap

class DepartModel: AskParamsBody() ,DepartContract.Model {

    override fun syncDepart(params: HashMap<String, Any>): Observable<Response<List<DepartBean>>> {
        return MxxNetClient.mxxService.asyncDepart(createMd5Map(params))
    }
    /**
     * The search shares the syncDepartHome endpoint with HomeModel.asyncDepartHome, and both
     * convert the map with createMd5Map.
     */
    override fun syncSearchDepart(params: HashMap<String, Any>): Observable<Response<List<DepartBean>>> {
        return MxxNetClient.mxxService.syncDepartHome(createMd5Map(params))
    }
    override fun syncDepartInfo(params: HashMap<String, Any>): Observable<Response<DepartDetailBean>> {
        return MxxNetClient.mxxService.asyncDepartInfo(createJsonRequestBody(params))
    }
}
