/*
 * Wraps a single join-group call: the parameter map becomes a JSON body and goes to the general
 * mxxService rather than the IM service, and the Observable is returned for the caller to
 * subscribe to.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.GroupContract

import io.reactivex.Observable

import java.util.HashMap

class GroupModel : AskParamsBody(), GroupContract.Model {

    override fun asyncJoinGroup(params: HashMap<String, Any>): Observable<Response<Int>> {
        return MxxNetClient.mxxService.asyncJoinGroup(createJsonRequestBody(params))
    }
}
