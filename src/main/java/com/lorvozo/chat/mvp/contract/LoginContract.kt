/*
 * Declares the login MVP roles. The Presenter requests an SMS code, logs in by phone and code, or
 * logs in with WeChat auth data. The View gets the code bean, a UserToken or a failure callback.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.UserToken
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean
import com.misanix.common.bean.wx.WxAuthBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 用户登录相关契约
 */
interface LoginContract {
    interface View : IBaseSupperView {
        fun syncSmsSuccess(bean: VCodeBean)
        fun loginByPhoneSmsSuccess(bean: UserToken)
        fun loginFail()
    }

    interface Presenter {
        fun syncSms(phone: String)
        /**
         * Callers may leave out registerId, in which case it defaults to an empty string.
         */
        fun loginByPhoneSms(phone: String, vCode: String, registerId: String = "")
        fun loginByWx(bean: WxAuthBean)
    }

    interface Model {
        fun syncSms(params: HashMap<String, Any>): Observable<Response<VCodeBean>>
        fun syncLoginSms(params: HashMap<String, Any>): Observable<Response<UserToken>>
        fun loginByWx(params: HashMap<String, Any>): Observable<Response<UserToken>>

        /** 微信绑定手机号流程 */
        fun syncBindSms(params: HashMap<String, Any>): Observable<Response<VCodeBean>>
        /**
         * This is the step after syncBindSms: it needs the code that step sent, and it returns a
         * WxBindLoginBean rather than a UserToken.
         */
        fun syncBindPhone(params: HashMap<String, Any>): Observable<Response<WxBindLoginBean>>
    }
}
