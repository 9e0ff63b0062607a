/*
 * Loads one doctor's detail record by IM number. asyncDoctorInfo puts chatId into a map, passes
 * DoctorModel's request and an observer to addDisposable, and the observer sends the
 * DoctorDetailBean to getDoctorInfo or calls onFailData on error.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.model.DoctorModel

class DoctorInfoPresenter(baseView: DoctorInfoContract.View)
    : BaseSupperPresenter<DoctorInfoContract.View>(baseView), DoctorInfoContract.Presenter {

    /**
     * This model is created with the presenter and reused for every call.
     */
    private val model
            : DoctorModel = DoctorModel()

    override fun asyncDoctorInfo(chatId: String) {
        val map = hashMapOf<String, Any>().apply {
            put("imNumber", chatId)
        }

        addDisposable(model.asyncDoctorInfo(map), object : BaseSupperObserver<DoctorDetailBean>(baseView) {

            override fun onSuccess(o: Response<DoctorDetailBean>?) {
                baseView.getDoctorInfo(o?.data as DoctorDetailBean)
            }

            override fun onError(msg: String) {
                baseView.onFailData()
            }
        })
    }
}
