/*
 * Submits a patient's name and ID card number for authentication through its PatientModel and
 * reports the outcome to the AuthenView. Unlike the other presenters, this one passes the error
 * message itself to the view through authenticateFail. The success callback gets no data because
 * the response is an EmptyBean.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.PatientBasicContract
import com.lorvozo.chat.mvp.model.PatientModel

class PatientAuthenticatePresenter(val baseView: PatientBasicContract.AuthenView) :
    BaseSupperPresenter<PatientBasicContract.AuthenView>(baseView),
    PatientBasicContract.AuthenPresenter {

    private val model = PatientModel()

    /**
     * 患者认证
     */
    override fun asyncAuthenticate(inputName: String, inputIDCard: String) {
        val map = hashMapOf<String, Any>()
        map["name"] = inputName
        // The ID card input goes under the key carId.
        map["carId"] = inputIDCard
        val observable = model.asyncAuthenticate(map)
        addDisposable(observable, object : BaseSupperObserver<EmptyBean>(baseView, true) {
            override fun onSuccess(o: Response<EmptyBean>?) {
                baseView.authenticateResult()
            }

            override fun onError(msg: String) {
                baseView.authenticateFail(msg)
            }
        })
    }

}
