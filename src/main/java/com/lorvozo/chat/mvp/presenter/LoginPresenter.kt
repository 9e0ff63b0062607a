/*
 * Turns the login screen's actions into model requests: asking for an SMS code, logging in with
 * that code, and logging in with a WeChat token. Each method builds a fresh string-keyed parameter
 * map and gets an observable from the one LoginModel it owns. It then registers the observable
 * through addDisposable with an observer whose callbacks report back to the view. Both login paths
 * call loginByPhoneSmsSuccess on success and loginFail on error, so the view handles them alike.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.UserToken
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.wx.WxAuthBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.LoginContract
import com.lorvozo.chat.mvp.model.LoginModel

class LoginPresenter(baseView: LoginContract.View) :
    BaseSupperPresenter<LoginContract.View>(baseView), LoginContract.Presenter {

    private val model: LoginModel = LoginModel()

    /**
     * 获取验证码
     */
    override fun syncSms(phone: String) {
        val map = hashMapOf<String, Any>()
        map["phone"] = phone
        val observable = model.syncSms(map)
        // The code request passes false to the observer, while both logins pass true.
        addDisposable(observable, object : BaseSupperObserver<VCodeBean>(baseView, false) {
            override fun onSuccess(o: Response<out VCodeBean>?) {
                // The cast assumes a response with data; if either is null, the cast throws
                // instead of reaching the view.
                baseView.syncSmsSuccess(o?.data as VCodeBean)
            }

            // A failed code request is not reported to the view.
            override fun onError(msg: String) {
            }
        })
    }

    /**
     * 验证码登录
     */
    override fun loginByPhoneSms(phone: String, vCode: String, registerId: String) {
        val map = hashMapOf<String, Any>()
        map["phone"] = phone
        map["vcode"] = vCode
        map["registrationId"] = registerId
        val observable = model.syncLoginSms(map)
        addDisposable(observable, object : BaseSupperObserver<UserToken>(baseView, true) {
            override fun onSuccess(o: Response<out UserToken>?) {
                baseView.loginByPhoneSmsSuccess(o?.data as UserToken)
            }

            override fun onError(msg: String) {
                baseView.loginFail()
            }
        })
    }

    /**
     * 使用微信登录
     */
    override fun loginByWx(bean: WxAuthBean) {
        val map = hashMapOf<String, Any>()
        map["access_token"] = bean.access_token
        map["openid"] = bean.openid
        val observable = model.loginByWx(map)
        addDisposable(observable, object : BaseSupperObserver<UserToken>(baseView, true) {
            override fun onSuccess(o: Response<out UserToken>?) {
                // WeChat login reuses the SMS-login success callback.
                baseView.loginByPhoneSmsSuccess(o?.data as UserToken)
            }

            override fun onError(msg: String) {
                baseView.loginFail()
            }
        })
    }

}
