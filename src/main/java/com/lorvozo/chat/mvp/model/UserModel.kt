/*
 * Serves two contracts, UserContract.Model and UserContract.UserSetModel, from one class; both
 * calls build a JSON body from the map and go through the general mxxService.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.UserContract

import io.reactivex.Observable

import java.util.HashMap

class UserModel : AskParamsBody(), UserContract.Model, UserContract.UserSetModel {

    override fun syncRemoveAccount(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.syncRemoveAccount(createJsonRequestBody(params))
    }

    /**
     * Named as a sync call but forwards to the service's asyncUpdateUser, returning a
     * PatientResult.
     */
    override fun syncUpdateUser(params: HashMap<String, Any>): Observable<Response<PatientResult>> {
        return MxxNetClient.mxxService.asyncUpdateUser(createJsonRequestBody(params))
    }
}
