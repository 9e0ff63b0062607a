/*
 * Loads one reservation's details and submits a sign-in payload. Each call wraps its argument in a
 * one-entry map for ReserveModel and registers the request through addDisposable. An observer then
 * calls back into the MineInfoView. The two calls are independent and need no order.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReserveMineInfoPresenter(baseView: ReserveContract.MineInfoView) :
    BaseSupperPresenter<ReserveContract.MineInfoView>(baseView),
    ReserveContract.MineInfoPresenter {

    private val model = ReserveModel()

    /**
     * The id goes under the "id" key. On success the response data is cast to ReserveOrderBean, so
     * it must be present. Any error message is forwarded to getMineReserveInfoFail.
     */
    override fun asyncMineReserveInfo(reserveId: Int) {
        val map = HashMap<String, Any>()
        map["id"] = reserveId
        addDisposable(model.asyncMineReserveInfo(map),
            object : BaseSupperObserver<ReserveOrderBean>(baseView) {
                override fun onSuccess(o: Response<ReserveOrderBean>?) {
                    baseView.getMineReserveInfo(o?.data as ReserveOrderBean)
                }

                override fun onError(msg: String) {
                    baseView.getMineReserveInfoFail(msg)
                }

            })
    }

    override fun asyncReserveSign(data: String) {
        val map = HashMap<String, Any>()
        map["data"] = data
        addDisposable(model.asyncReserveSign(map), object : BaseSupperObserver<ScanBean>(baseView,true) {
            override fun onSuccess(o: Response<ScanBean>?) {
                baseView.getReserveSignResult(o?.data as ScanBean)
            }

            // A failed sign-in is only logged through logd, and the view gets no failure callback.
            override fun onError(msg: String) {
                msg.logd()
            }

        })
    }
}
