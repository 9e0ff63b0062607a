/*
 * Serves a department view with two requests to DepartModel. One searches by name within the given
 * hId; the other lists the departments under a given department id. Each request builds a
 * parameter map, registers the model's observable with addDisposable and passes the returned list
 * to its own view callback.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DepartContract
import com.yn.medic.home.biz.mvp.model.DepartModel

class DepartParentPresenter(baseView: DepartContract.View) : BaseSupperPresenter<DepartContract.View>(baseView),
    DepartContract.Presenter {

    private val model = DepartModel()

    /**
     * 异步查询
     */
    override fun syncSearch(hId: Int, input: String) {
        val maps = hashMapOf<String, Any>()
        maps["hId"] = hId
        maps["name"] = input
        val observable = model.syncSearchDepart(maps)
        // Both requests pass false as the second argument to the observer base. A failed search
        // notifies the view through onFailData.
        addDisposable(observable, object : BaseSupperObserver<List<DepartBean>>(baseView, false) {
            override fun onError(msg: String) {
                baseView.onFailData()
            }

            override fun onSuccess(o: Response<List<DepartBean>>?) {
                baseView.getSearchDeparts(o?.data!!)
            }
        })
    }

    override fun syncDepart(departId: Int, hId: Int) {
        val maps = hashMapOf<String, Any>()
        maps["hId"] = hId
        maps["depId"] = departId
        val observable = model.syncDepart(maps)
        addDisposable(observable, object : BaseSupperObserver<List<DepartBean>>(baseView, false) {
            override fun onSuccess(o: Response<List<DepartBean>>?) {
                baseView.getDeparts(o?.data as MutableList<DepartBean>)
            }

            // Errors from the listing request are dropped with no view callback, unlike the
            // search.
            override fun onError(msg: String) {

            }
        })
    }

}
