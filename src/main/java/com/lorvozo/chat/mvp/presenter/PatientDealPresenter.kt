/*
 * Fetches the contract bean for one chat partner through PatientModel and passes it to
 * getPatientDeal.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ContractBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.PatientDoctorContract
import com.lorvozo.chat.mvp.model.PatientModel

/**
 * 患者署名协议
 */
class PatientDealPresenter(baseView: PatientDoctorContract.View) :
    BaseSupperPresenter<PatientDoctorContract.View>(baseView),
    PatientDoctorContract.Presenter {

    private val model = PatientModel()

    override fun asyncPatientDeal(chatId: String) {
        val map = hashMapOf<String,Any>()
        // The chat id goes under the key imNumber.
        map["imNumber"] = chatId
        val observable = model.asyncPatientDeal(map)
        addDisposable(observable, object : BaseSupperObserver<ContractBean>(baseView){
            override fun onSuccess(o: Response<ContractBean>?) {
                // A null response or null data makes this cast throw.
                baseView.getPatientDeal(o?.data as ContractBean)
            }

            // Errors are dropped, so the view gets no callback when the request fails.
            override fun onError(msg: String) {

            }

        })
    }

}
