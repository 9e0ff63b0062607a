/*
 * Requests text of a given type for one hospital and passes it to the view as a string. The
 * model's call is registered through addDisposable with an observer bound to the same view.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.IntroContract
import com.yn.medic.home.biz.mvp.model.IntroModel

class IntroPresenter(baseView: IntroContract.View) :
    BaseSupperPresenter<IntroContract.View>(baseView), IntroContract.Presenter {
    private val model = IntroModel()
    override fun asyncXhtml(hid: Int, type: String) {
        val paramsMap = HashMap<String, Any>()
         paramsMap.put("type",type)
         paramsMap.put("hId",hid)
        addDisposable(
            model.asyncXhtml(paramsMap)
          , object : BaseSupperObserver<Any?>(baseView) {
                override fun onSuccess(o: Response<*>?) {
                    // The cast is non-null, so a null response or data that is not a String throws
                    // here instead of reaching the view.
                    baseView.getXhtmlData(o?.data as String)
                }
                override fun onError(msg: String) {
                }
            }

        )
    }

}
