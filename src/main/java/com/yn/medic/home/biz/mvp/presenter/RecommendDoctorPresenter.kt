/*
 * Loads the recommended doctors for one hId and page through HomeModel and passes the list to the
 * recommend view; each call subscribes a new observer through addDisposable, and failures are only
 * logged.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorContract
import com.yn.medic.home.biz.mvp.model.HomeModel

class RecommendDoctorPresenter(baseView: DoctorContract.RecommendView) :
    BaseSupperPresenter<DoctorContract.RecommendView>(baseView),
    DoctorContract.RecommendPresenter {

    private val model = HomeModel()
    override fun doctorRecommend(hId: Int, pageIndex: Int) {
        val maps = hashMapOf<String, Any>()
        maps["hId"] = hId
        maps["page"] = pageIndex
        val ob = model.asyncDoctorHome(maps)
        addDisposable(ob, object : BaseSupperObserver<List<DoctorBean>>(baseView, false) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<List<DoctorBean>>?) {
                // A success with a null payload makes this cast throw, so the view never receives
                // a null list.
                baseView.doctorRecommend(o?.data as List<DoctorBean>)
            }
        })
    }
}
