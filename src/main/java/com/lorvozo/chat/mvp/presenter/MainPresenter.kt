/*
 * Backs the main screen with two requests, a version check and a reservation sign-in, each taken
 * from the presenter's own MainModel and subscribed through addDisposable. Successful results are
 * cast to their bean types and handed to the view. Failures in either request only go to logd, so
 * the view gets no error callback.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.UpdateBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.MainContract
import com.lorvozo.chat.mvp.model.MainModel

class MainPresenter(view: MainContract.View) : BaseSupperPresenter<MainContract.View>(view),
    MainContract.Presenter {
    private val model = MainModel()

    /**
     * 获取APK版本信息
     */
    override fun asyncUpdate() {
        val map = hashMapOf<String, Any>()
        // Fixed to android, so the caller cannot pick another type.
        map["type"] = "android"
        val observable = model.asyncUpdate(map)
        addDisposable(observable, object : BaseSupperObserver<UpdateBean>(baseView) {
            override fun onSuccess(o: Response<UpdateBean>?) {
                baseView.getVersionInfo(o?.data as UpdateBean)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * 预约签到
     */
    override fun asyncReserveSign(data: String) {
        val map = hashMapOf<String, Any>()
        // The caller's string goes through unchanged under the single key data.
        map["data"] = data
        val observable = model.asyncReserveSign(map)
        addDisposable(
            observable,
            object : BaseSupperObserver<com.misanix.common.bean.ScanBean>(baseView, true) {
                override fun onSuccess(o: Response<com.misanix.common.bean.ScanBean>?) {
                    baseView.getReserveSignResult(o?.data as com.misanix.common.bean.ScanBean)
                }

                override fun onError(msg: String) {
                    msg.logd()
                }
            })
    }

}
