/*
 * Fetches the details of one complaint by its id for an info view. The id goes straight to
 * ComplaintModel, and the returned observable is registered with addDisposable.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.model.ComplaintModel

class ComplaintIPresenter(baseView: ComplaintContract.ViewInfo) : BaseSupperPresenter<ComplaintContract.ViewInfo>(baseView),
    ComplaintContract.PresenterInfo {

    private val model = ComplaintModel()

    /**
     * 异步查询
     */
    override fun asyncInfo(id: Int) {
        val observable = model.asyncInfo(id)
        addDisposable(observable, object : BaseSupperObserver<ComplaintBean>(baseView) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<ComplaintBean>?) {
                // The response's data field is handed to the view unchanged. Errors only reach the
                // log, so the view gets no callback on failure.
                baseView.getComplaintInfo(o?.data!!)
            }

        })
    }
}
