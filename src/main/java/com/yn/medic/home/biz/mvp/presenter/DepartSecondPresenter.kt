/*
 * Loads the detail record of one department for an info view. The department id and the type
 * string are sent to DepartModel as the id and department fields, and the returned detail is
 * passed to getDepartInfo.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DepartDetailBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DepartInfoContract
import com.yn.medic.home.biz.mvp.model.DepartModel

class DepartSecondPresenter(baseView: DepartInfoContract.View) : BaseSupperPresenter<DepartInfoContract.View>(baseView),
    DepartInfoContract.Presenter {

    private val model = DepartModel()

    /**
     * 异步查询
     */
    override fun syncDepartInfo(departId: Int, type: String) {
        val map = hashMapOf<String, Any>()
        map["id"] = departId
        map["department"] = type
        val observable = model.syncDepartInfo(map)
        addDisposable(observable, object : BaseSupperObserver<DepartDetailBean>(baseView, false) {
            override fun onSuccess(o: Response<DepartDetailBean>?) {
                baseView.getDepartInfo(o?.data!!)
            }

            // Failures are neither logged nor reported to the view.
            override fun onError(msg: String) {

            }
        })
    }
}
