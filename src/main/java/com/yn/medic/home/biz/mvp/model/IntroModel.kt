/*
 * Fetches intro content as a plain String Response. It converts the map with createMd5Map before
 * calling the main service's asyncXhtml, and the caller gets the result as an Observable.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.IntroContract

import io.reactivex.Observable

import java.util.HashMap

class IntroModel: AskParamsBody() ,IntroContract.Model {

    override fun asyncXhtml(params: HashMap<String, Any>): Observable<Response<String>> {
        return MxxNetClient.mxxService.asyncXhtml(createMd5Map(params))
    }
}
