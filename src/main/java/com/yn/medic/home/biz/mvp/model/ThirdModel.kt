/*
 * Supplies the authorize-health Model for ThirdContract. It converts the presenter's map with
 * createMd5Map and returns the main service's Observable of a Response holding the AHealthBean
 * that ThirdContract.View.getAuthorizeResult takes.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.AHealthBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.ThirdContract

import io.reactivex.Observable

import java.util.HashMap

class ThirdModel: AskParamsBody() ,ThirdContract.Model {


    override fun asyncAuthorizeHealth(params: HashMap<String, Any>): Observable<Response<AHealthBean>> {
        return MxxNetClient.mxxService.asyncAuthorizeHealth(createMd5Map(params))
    }



}
