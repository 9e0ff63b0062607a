/*
 * Lists the user's reservations page by page, filtered by status. Five public methods each pass a
 * fixed status string to one private builder. The builder sends the request through
 * ReserveModel.asyncMineReserve and hands the view either the ReserveOrderBean page or a failure
 * signal.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReserveMinePresenter(baseView: ReserveContract.MineView) :
    BaseSupperPresenter<ReserveContract.MineView>(baseView),
    ReserveContract.MinePresenter {

    private val model = ReserveModel()

    override fun asyncReserveAll(pageIndex: Int) {
        asyncMineReserve(pageIndex, "all")
    }

    override fun asyncReserveReview(pageIndex: Int) {
        asyncMineReserve(pageIndex, "pendingApproval")
    }

    override fun asyncReservePassed(pageIndex: Int) {
        asyncMineReserve(pageIndex, "Passed")
    }

    override fun asyncReserveSigned(pageIndex: Int) {
        asyncMineReserve(pageIndex, "SignedIn")
    }

    override fun asyncReserveDone(pageIndex: Int) {
        asyncMineReserve(pageIndex, "Finished")
    }


    /**
     * Sends page, a fixed pageSize of 20 and the status under the key "staus". For example,
     * asyncReservePassed(2) sends page 2, pageSize 20 and staus "Passed".
     */
    private fun asyncMineReserve(pageIndex: Int, type: String) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        map["pageSize"] = 20
        map["staus"] = type
        addDisposable(model.asyncMineReserve(map),
            object : BaseSupperObserver<ReserveOrderBean>(baseView) {
                override fun onSuccess(o: Response<ReserveOrderBean>?) {
                    baseView.getMineReserve(o?.data as ReserveOrderBean)
                }

                // The error message is dropped, so the view only learns that loading failed.
                override fun onError(msg: String) {
                    baseView.onFailData()
                }

            })
    }

}
