/*
 * Fetches one page of special doctors and passes the list to the view's specialDoctor callback.
 * The page index is sent unchanged under the key page, and the model is created on first use.
 * Errors are only logged, so the view receives nothing when a request fails.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorContract
import com.yn.medic.home.biz.mvp.model.HomeModel
import java.util.HashMap

class SpecialDoctorPresenter(baseView: DoctorContract.SpecialView) : BaseSupperPresenter<DoctorContract.SpecialView>(baseView),
    DoctorContract.SpecialPresenter {

    private val model by lazy { HomeModel() }
    override fun doctorSpecial(pageIndex: Int) {
        val params = HashMap<String, Any>()
        params["page"] = pageIndex
        val result = model.asyncDoctorSpecial(params)
        addDisposable(result, object : BaseSupperObserver<List<DoctorBean>>(baseView, false) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out List<DoctorBean>>?) {
                baseView.specialDoctor(o?.data as List<DoctorBean>)
            }
        })
    }
}
