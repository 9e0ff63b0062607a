/*
 * Searches the user's reservations by reusing ReserveModel.asyncMineReserve, the same request the
 * reservation list uses, with keywords added under "searchInfo". The resulting page goes to
 * SearchView, or onFailData is called on error.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReserveSearchPresenter(baseView: ReserveContract.SearchView) :
    BaseSupperPresenter<ReserveContract.SearchView>(baseView),
    ReserveContract.SearchPresenter {

    private val model = ReserveModel()

    override fun asyncReserveSearch(pageIndex: Int, keywords: String) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        map["pageSize"] = 20
        // Status is pinned to "all", the value asyncReserveAll sends, so searchInfo is the only
        // thing that sets a search apart. For example, page 1 with "x" sends page 1, pageSize 20,
        // staus "all" and searchInfo "x".
        map["staus"] = "all"
        map["searchInfo"] = keywords

        addDisposable(model.asyncMineReserve(map),
            object : BaseSupperObserver<ReserveOrderBean>(baseView) {
                override fun onSuccess(o: Response<ReserveOrderBean>?) {
                    baseView.getSearchReserve(o?.data as ReserveOrderBean)
                }

                override fun onError(msg: String) {
                    baseView.onFailData()
                }
            })
    }
}
