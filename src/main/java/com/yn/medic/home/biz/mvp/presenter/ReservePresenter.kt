/*
 * Fetches one page of reservable activities with a fixed pageSize of 20. The resulting ReserveBean
 * goes to the view, or refreshFail is called on error.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReservePresenter(baseView: ReserveContract.View) :
    BaseSupperPresenter<ReserveContract.View>(baseView), ReserveContract.Presenter {

    private val model = ReserveModel()

    override fun asyncReserveActive(pageIndex: Int) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        map["pageSize"] = 20

        addDisposable(model.asyncReserveActive(map),
            object : BaseSupperObserver<ReserveBean>(baseView) {
                // The cast to ReserveBean needs the response to carry data. A null response or
                // null data fails the cast instead of reaching getReserveActives.
                override fun onSuccess(o: Response<ReserveBean>?) {
                    baseView.getReserveActives(o?.data as ReserveBean)
                }

                override fun onError(msg: String) {
                    baseView.refreshFail()
                }

            })

    }
}
