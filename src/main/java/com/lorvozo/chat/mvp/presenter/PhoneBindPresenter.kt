/*
 * Requests SMS verification codes and binds a phone number to a stored union id, reporting results
 * to the phone-bind view. Each method puts a few values in a map, passes it to a LoginModel call
 * and registers the returned observable through addDisposable. The two SMS requests pass false as
 * the observer's second argument, while binding passes true. Binding sends the phone number and
 * the code the user entered, together with the union id saved earlier under wxunion_id.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.mvp.contract.PhoneBindContract
import com.lorvozo.chat.mvp.model.LoginModel

class PhoneBindPresenter(baseView: PhoneBindContract.View) : BaseSupperPresenter<PhoneBindContract.View>(baseView),
    PhoneBindContract.Presenter {
    private val model = LoginModel()
    override fun syncSms(phone: String) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        val observable = model.syncSms(params)
        addDisposable(observable, object : BaseSupperObserver<VCodeBean>(baseView, false) {
            override fun onSuccess(o: Response<out VCodeBean>?) {
                baseView.syncSmsSuccess(o?.data as VCodeBean)
            }

            override fun onError(msg: String) {
            }
        })
    }

    /**
     * Builds the same map and uses the same success callback as syncSms; only the model call
     * differs. From the callback alone, the view cannot tell which of the two requests answered.
     */
    override fun syncBindSms(phoneNumber: String) {
        val params = HashMap<String, Any>()
        params["phone"] = phoneNumber
        val observable = model.syncBindSms(params)
        addDisposable(observable, object : BaseSupperObserver<VCodeBean>(baseView, false) {
            override fun onSuccess(o: Response<out VCodeBean>?) {
                baseView.syncSmsSuccess(o?.data as VCodeBean)
            }

            override fun onError(msg: String) {
            }
        })
    }

    override fun syncBindPhone(phoneNumber: String, vCode: String) {
        val params = HashMap<String, Any>()
        params["phone"] = phoneNumber
        params["vcode"] = vCode
        // The union id is read from storage rather than passed in, so a value must already be
        // saved under wxunion_id before this call.
        params["unionid"] = SpMMKVUtils.getString("wxunion_id")

        val observable = model.syncBindPhone(params)
        addDisposable(observable, object : BaseSupperObserver<WxBindLoginBean?>(baseView,true) {
            // This is the only error handler in these presenters that reports failure to its view,
            // which it does through syncBindFail.
            override fun onError(msg: String) {
                baseView.syncBindFail()
            }

            override fun onSuccess(o: Response<out WxBindLoginBean?>?) {
                baseView.syncBindSuccess(o?.data as WxBindLoginBean)
            }
        })
    }
}
