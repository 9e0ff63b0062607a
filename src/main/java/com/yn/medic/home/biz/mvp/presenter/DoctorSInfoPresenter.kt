/*
 * Fetches an expert's profile by IM number through DoctorSInfoModel and registers the request and
 * its observer with addDisposable. On success the ExpertBean goes to getExpertInfo. On error the
 * message is only written to the log, so the view gets no failure callback.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorSInfoContract
import com.yn.medic.home.biz.mvp.model.DoctorSInfoModel

class DoctorSInfoPresenter(baseView: DoctorSInfoContract.View)
    : BaseSupperPresenter<DoctorSInfoContract.View>(baseView), DoctorSInfoContract.Presenter {

    /**
     * This model is created once with the presenter and reused for every call.
     */
    private val model
            : DoctorSInfoModel = DoctorSInfoModel()

    override fun asyncExpertInfo(imNumber: String) {
        val map = hashMapOf<String, Any>().apply {
            put("imNumber", imNumber)
        }

        addDisposable(model.asyncExpertInfo(map), object : BaseSupperObserver<ExpertBean>(baseView) {
            override fun onSuccess(o: Response<ExpertBean>?) {
                baseView.getExpertInfo(o?.data as ExpertBean)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }
}
