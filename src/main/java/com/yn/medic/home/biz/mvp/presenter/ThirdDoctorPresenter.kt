/*
 * Requests health authorization with an empty parameter map and reports the outcome to the view:
 * the returned AHealthBean goes to getAuthorizeResult and any error message goes to onFail. The
 * model is created lazily on the first request.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.AHealthBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ThirdContract
import com.yn.medic.home.biz.mvp.model.ThirdModel
import java.util.HashMap

class ThirdDoctorPresenter(baseView: ThirdContract.View) : BaseSupperPresenter<ThirdContract.View>(baseView), ThirdContract.Presenter {

    private val model by lazy { ThirdModel() }

    override fun asyncAuthorizeHealth() {
        val params = HashMap<String, Any>()
        val result = model.asyncAuthorizeHealth(params)
        addDisposable(result, object : BaseSupperObserver<AHealthBean>(baseView) {
            override fun onSuccess(o: Response<out AHealthBean>?) {
                // A null response or null data makes this non-null cast throw.
                baseView.getAuthorizeResult(o?.data as AHealthBean)
            }

            override fun onError(msg: String) {
                baseView.onFail(msg)
            }
        })
    }
}
