/*
 * Issues update and reserve-sign requests through the general mxxService; each call only converts
 * its map and returns the Observable for the caller to subscribe to.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.UpdateBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.MainContract

import io.reactivex.Observable

import java.util.HashMap

class MainModel : AskParamsBody(), MainContract.Model {


    /**
     * Unlike asyncReserveSign, this call converts params with createMd5Map instead of building a
     * JSON body.
     */
    override fun asyncUpdate(params: HashMap<String, Any>): Observable<Response<UpdateBean>> {
        return MxxNetClient.mxxService.asyncUpdate(createMd5Map(params))
    }

    override fun asyncReserveSign(params: HashMap<String, Any>): Observable<Response<ScanBean>> =
        MxxNetClient.mxxService.asyncReserveSign(createJsonRequestBody(params))
}
