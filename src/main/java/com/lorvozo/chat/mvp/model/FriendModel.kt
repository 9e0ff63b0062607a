/*
 * Builds a JSON body from the given map and hands it to the IM service's phone-based friend
 * lookup, returning that Observable unchanged.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.query.QueryFriendBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.FriendContract

import io.reactivex.Observable

import java.util.HashMap

class FriendModel : AskParamsBody(), FriendContract.Model {

    /**
     * Forwards to the service method findFriendsByPhone, whose name differs from this contract
     * method.
     */
    override fun asyncFriends(params: HashMap<String, Any>): Observable<Response<QueryFriendBean>> =
        MxxNetClient.mxxIMService.findFriendsByPhone(createJsonRequestBody(params))
}
