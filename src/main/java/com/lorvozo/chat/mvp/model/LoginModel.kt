/*
 * Sends SMS-code requests, SMS and Wx logins and phone binding to the general mxxService, each
 * converting its parameter map with the inherited createJsonRequestBody. The model keeps no state,
 * so any order between requesting a code and logging in with it is left to the caller.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.UserToken
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.LoginContract

import io.reactivex.Observable

import java.util.HashMap

class LoginModel : AskParamsBody(), LoginContract.Model {

    override fun syncSms(params: HashMap<String, Any>): Observable<Response<VCodeBean>> =
        MxxNetClient.mxxService.syncSms(createJsonRequestBody(params))

    override fun syncBindSms(params: HashMap<String, Any>): Observable<Response<VCodeBean>> = MxxNetClient.mxxService
        .syncBindSms(createJsonRequestBody(params))

    override fun syncLoginSms(params: HashMap<String, Any>): Observable<Response<UserToken>> = MxxNetClient.mxxService
        .syncLoginSms(createJsonRequestBody(params))

    /**
     * Forwards to the service's syncLoginWx, whose name differs from this method.
     */
    override fun loginByWx(params: HashMap<String, Any>): Observable<Response<UserToken>> =
        MxxNetClient.mxxService.syncLoginWx(createJsonRequestBody(params))

    /**
     * Yields a WxBindLoginBean rather than the UserToken that the login calls return.
     */
    override fun syncBindPhone(params: HashMap<String, Any>): Observable<Response<WxBindLoginBean>> = MxxNetClient.mxxService
        .syncBindPhone(createJsonRequestBody(params))
}
