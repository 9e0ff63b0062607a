/*
 * Sends appointment requests for one reservable project and passes each reply to the term view.
 * The requests cover project details, the open days in a month, the time slots on a day,
 * cancelling, checking a chosen slot, and a signing call. Every request except signing is keyed by
 * the bean's appointmentId and id, so the view needs a ReserveTermBean first; the slot check also
 * takes a ReserveTermTimeBean such as those returned to getReserveTermTimeResult. Each request
 * builds a string-keyed map, passes it to the model, and registers it through addDisposable with
 * an observer that forwards the response data.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel
import java.util.HashMap

class ReserveTermInfoPresenter(baseView: ReserveContract.TermView) : BaseSupperPresenter<ReserveContract.TermView>(baseView),
    ReserveContract.TermPresenter {

    /**
     * Built on the first request, so a presenter that never sends one never creates the model.
     */
    private val model by lazy { ReserveModel() }

    override fun asyncReserveTermInfo(item: ReserveTermBean) {
        val params = HashMap<String, Any>()
        params["appointmentId"] = item.appointmentId
        params["projectId"] = item.id
        val result = model.asyncReserveTermInfo(params)
        addDisposable(result, object : BaseSupperObserver<ReserveTermBean>(baseView) {
            override fun onSuccess(o: Response<out ReserveTermBean>?) {
                // Casting to a non-null type makes a missing response or missing data throw here
                // rather than reach the view; errors end in the empty onError, so the view gets no
                // callback.
                baseView.getReserveTermInfo(o?.data as ReserveTermBean)
            }

            override fun onError(msg: String) {}
        })
    }

    override fun asyncReserveTermDate(item: ReserveTermBean, time: Long) {
        val params = HashMap<String, Any>()
        params["appointmentId"] = item.appointmentId
        params["projectId"] = item.id
        params["month"] = time
        val result = model.asyncReserveTermDate(params)
        addDisposable(result, object : BaseSupperObserver<List<Int>>(baseView) {
            override fun onSuccess(o: Response<out List<Int>>?) {
                // Generic element types are erased, so this cast checks only that the data is a
                // List, not that it holds Int.
                baseView.getReserveTermMonth(o?.data as List<Int>)
            }

            override fun onError(msg: String) {}
        })
    }

    override fun asyncReserveTermTime(item: ReserveTermBean, time: Long) {
        val params = HashMap<String, Any>()
        params["appointmentId"] = item.appointmentId
        params["projectId"] = item.id
        params["date"] = time
        val result = model.asyncReserveTermTime(params)
        addDisposable(result, object : BaseSupperObserver<List<ReserveTermTimeBean>>(baseView) {
            override fun onSuccess(o: Response<out List<ReserveTermTimeBean>>?) {
                baseView.getReserveTermTimeResult(o?.data as List<ReserveTermTimeBean>)
            }

            override fun onError(msg: String) {}
        })
    }

    override fun asyncReserveTermCancel(item: ReserveTermBean) {
        val params = HashMap<String, Any>()
        params["appointmentId"] = item.appointmentId
        params["projectId"] = item.id
        // The chat number is read from stored preferences on each call, so a value saved after
        // this presenter was built is still sent.
        params["imNumber"] = SpMMKVUtils.getString("chat_number")
        val result = model.asyncReserveTermCanceled(params)
        addDisposable(result, object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onSuccess(o: Response<out EmptyBean>?) {
                baseView.reserveCanceled()
            }

            override fun onError(msg: String) {
            }
        })
    }

    override fun checkReserveTime(term: ReserveTermBean, time: ReserveTermTimeBean) {
        val params = HashMap<String, Any>()
        params["appointmentId"] = term.appointmentId
        params["projectId"] = term.id
        params["aSlotsId"] = time.id
        params["imNumber"] = SpMMKVUtils.getString("chat_number")
        val result = model.asyncCheckReserveTime(params)
        addDisposable(result, object : BaseSupperObserver<EmptyBean>(baseView, true) {
            override fun onSuccess(o: Response<out EmptyBean>?) {
                baseView.checkReserveSuccess()
            }

            // Unlike the lookups above, this check passes the failure message to the view so it
            // can react to a rejected slot.
            override fun onError(msg: String) {
                baseView.checkReserveFail(msg)
            }
        })
    }

    /**
     * Sends only the given data string, with no appointment or project keys; errors are only
     * logged.
     */
    override fun asyncReserveSign(data: String) {
        val params = HashMap<String, Any>()
        params["data"] = data
        val result = model.asyncReserveSign(params)
        addDisposable(result, object : BaseSupperObserver<ScanBean>(baseView, true) {
            override fun onSuccess(o: Response<out ScanBean>?) {
                baseView.getReserveSignResult(o?.data as ScanBean)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }
}
