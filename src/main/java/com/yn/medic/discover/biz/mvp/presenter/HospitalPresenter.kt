/*
 * Loads hospital data for one imNumber through HospitalModel and hands the HospitalBean to the
 * view's getHospitalInfo. The parameter map holds only imNumber, taken from the method's argument.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.HospitalContract
import com.yn.medic.discover.biz.mvp.model.HospitalModel

class HospitalPresenter(baseView: HospitalContract.View) :
    BaseSupperPresenter<HospitalContract.View>(baseView), HospitalContract.Presenter {
    private val model = HospitalModel()

    /**
     * 医院主页
     */
    override fun getHospitalInfo(it: String) {
        val param = HashMap<String, Any>()
        param["imNumber"] = it
        addDisposable(model.getHospitalInfo(param), object : BaseSupperObserver<HospitalBean>(baseView) {

            override fun onSuccess(response: Response<HospitalBean>?) {
                baseView.getHospitalInfo(response?.data as HospitalBean)
            }

            override fun onError(msg: String) {
                // Unlike the other presenters here, a failure only writes the message to the debug
                // log. The view gets no callback, so it stays in whatever state it was in.
                msg.logd()
            }
        })
    }
}
