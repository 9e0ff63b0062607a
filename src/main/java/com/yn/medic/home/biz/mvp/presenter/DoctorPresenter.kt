/*
 * Serves a department-and-doctor picker for one hospital id. It loads parent departments, then the
 * child departments of a chosen parent, and pages through doctors filtered by name, first-level
 * and second-level department and two flags. Department requests go through departModel and doctor
 * requests through doctorModel. Each request is registered with an observer through addDisposable,
 * and the observer hands the result to the matching view callback. On error, the doctor list only
 * logs the message.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorDepartContract
import com.yn.medic.home.biz.mvp.model.DepartModel
import com.yn.medic.home.biz.mvp.model.DoctorModel

class DoctorPresenter(baseView: DoctorDepartContract.View)
    : BaseSupperPresenter<DoctorDepartContract.View>(baseView), DoctorDepartContract.Presenter {

    private val departModel
            : DepartModel = DepartModel()
    private val doctorModel
            : DoctorModel = DoctorModel()

    /**
     * hid is sent under the key hId, and the returned list is cast to MutableList before it
     * reaches getDepartParent.
     */
    override fun asyncDepartParent(hid: Int) {
        val map = hashMapOf<String, Any>().apply {
            put("hId", hid)
        }

        addDisposable(departModel.syncSearchDepart(map), object : BaseSupperObserver<List<DepartBean>>(baseView) {

            override fun onSuccess(o: Response<List<DepartBean>>?) {
                baseView.getDepartParent(o?.data as MutableList<DepartBean>)
            }

            override fun onError(msg: String) {
            }
        })
    }

    /**
     * Sends both the hospital id and departId, the latter as depId, to syncDepart.
     */
    override fun asyncDepartChild(hid: Int, departId: Int) {
        val map = hashMapOf<String, Any>().apply {
            put("hId", hid)
            put("depId", departId)
        }

        addDisposable(departModel.syncDepart(map), object : BaseSupperObserver<List<DepartBean>>(baseView) {

            override fun onSuccess(o: Response<List<DepartBean>>?) {
                baseView.getDepartChild(o?.data as MutableList<DepartBean>)
            }

            override fun onError(msg: String) {
            }
        })
    }

    /**
     * The keys differ from the parameter names: fdpid goes as stairdepId, sdpid as seconddepId,
     * level as rank and nameKeyWord as name. The page size is fixed at 20.
     */
    override fun asyncDoctor(hid: Int, page: Int, nameKeyWord: String, fdpid: Int, sdpid: Int, level: Boolean, popularity: Boolean) {
        val map = hashMapOf<String, Any>().apply {
            put("hId", hid)
            put("page", page)
            put("pageSize", 20)
            put("name", nameKeyWord)
            put("stairdepId", fdpid)
            put("seconddepId", sdpid)
            put("popularity", popularity)
            put("rank", level)
        }

        addDisposable(doctorModel.asyncDoctor(map), object : BaseSupperObserver<DoctorBean>(baseView) {

            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<DoctorBean>?) {
                baseView.getDepartDoctor(o?.data as DoctorBean)
            }
        })
    }
}
