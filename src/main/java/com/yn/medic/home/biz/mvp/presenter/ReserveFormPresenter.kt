/*
 * Fetches the form for one reservation term and submits the filled-in answers through
 * ReserveModel. Both requests are keyed by the appointment id and project id taken from a
 * ReserveTermTimeBean. Unlike the other presenters here, both requests report failure to the view:
 * a fetch error calls getReserveFormFail, and a submit error passes its message to
 * reserveSubmitFail.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.reserve.ReserveFormBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReserveFormPresenter(baseView: ReserveContract.FormView) :
    BaseSupperPresenter<ReserveContract.FormView>(baseView),
    ReserveContract.FormPresenter {

    private val model = ReserveModel()
    override fun asyncReserveTermForm(item: ReserveTermTimeBean) {
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = item.appointmentId
        maps["projectId"] = item.aProjectId
        val ob = model.asyncReserveTermForm(maps)
        addDisposable(ob, object : BaseSupperObserver<ReserveFormBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getReserveFormFail()
            }

            override fun onSuccess(o: Response<ReserveFormBean>?) {
                baseView.getReserveForm(o?.data as ReserveFormBean)
            }
        })
    }

    override fun asyncReserveSubmit(item: ReserveTermTimeBean, data: List<Map<String, Any>>) {
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = item.appointmentId
        maps["projectId"] = item.aProjectId
        // The submit also sends the term-time item's own id as aSlotsId, which the form fetch does
        // not need.
        maps["aSlotsId"] = item.id
        // The chat number is read from local key-value storage at submit time, not passed in by
        // the caller.
        maps["imNumber"] = SpMMKVUtils.getString("chat_number")
        // Gson serializes all answer maps into one JSON string sent under ofdata, keeping each
        // map's keys and values as they stand; an empty list becomes an empty JSON array.
        val jsonString = GsonUtils.toJson(data)
        maps["ofdata"] = jsonString
        val ob = model.asyncReserveSubmit(maps)
        addDisposable(ob, object : BaseSupperObserver<EmptyBean>(baseView, true) {
            override fun onError(msg: String) {
                baseView.reserveSubmitFail(msg)
            }

            override fun onSuccess(o: Response<EmptyBean>?) {
                baseView.reserveSubmitSuccess()
            }
        })
    }
}
