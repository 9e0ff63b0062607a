/*
 * Presenter for the home screen. It turns view requests into parameter maps, passes them to
 * HomeModel and registers each returned stream with addDisposable together with an observer.
 * Successful hospital and notice responses are pushed back to the view. Hospital errors reach the
 * view through onFail, while notice and department errors are only logged.
 */
package com.yn.medic.home.biz.mvp

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.HomeContract
import com.yn.medic.home.biz.mvp.model.HomeModel

/**
 * @Description: 首页业务逻辑中心
 */
class HomePresenter(baseView: HomeContract.View)
    : BaseSupperPresenter<HomeContract.View>(baseView),HomeContract.Presenter {

    /**
     * One model instance serves every request this presenter makes.
     */
    private val model = HomeModel()

    override fun nearbyHospital(latitude: Double, longitude: Double) {
        val data = HashMap<String, Any>()
        // Coordinates go into the map unchanged, as doubles.
        data["latitude"] = latitude
        data["longitude"] = longitude
        addDisposable(model.asyncHospitalHome(data),object : BaseSupperObserver<HospitalBean>(baseView,false){
            override fun onSuccess(o: Response<HospitalBean>?) {
                baseView.hospitalInfo(o?.data!!)
            }
            override fun onError(msg: String) {
                baseView.onFail(msg)
            }
        })
    }

    override fun syncHomeNotice() {
        val data = HashMap<String, Any>()
        data["isShow"] = 1
        addDisposable(model.asyncHomeNotice(data),object : BaseSupperObserver<NoticeBean>(baseView,false){
            override fun onSuccess(o: Response<NoticeBean>?) {
                baseView.hospitalNotices(o?.data!!)
            }

            override fun onError(msg: String) {
                // Notice failures stay hidden from the user; only the debug log gets the message,
                // unlike nearbyHospital, which calls onFail.
                logd(msg)
            }
        })

    }

    override fun syncDepartHome(hId: Int) {
        val data = HashMap<String, Any>()
        data["hId"] = hId
        data["page"] = 1
        // Each call asks only for the first page, with six entries.
        data["pageSize"] = 6
        addDisposable(model.asyncDepartHome(data),object : BaseSupperObserver<List<DepartBean>>(baseView,false){
            override fun onSuccess(o: Response<List<DepartBean>>?) {

            }

            override fun onError(msg: String) {
                logd(msg)
            }
        })
    }

}
