/*
 * Loads one page of complaints filtered by status for a category view. The request is built as a
 * parameter map and handed to ComplaintModel. The resulting observable is registered with
 * addDisposable, and its observer passes the response data to the view or logs the error message.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.model.ComplaintModel

class ComplaintCPresenter(baseView: ComplaintContract.ViewCategory) : BaseSupperPresenter<ComplaintContract.ViewCategory>(baseView),
    ComplaintContract.PresenterCategory {

    private val model = ComplaintModel()

    /**
     * 异步查询
     */
    override fun asyncComplaintCategory(pageIndex: Int, type: Int) {
        val maps = hashMapOf<String, Any>()
        // Type 1 maps to "Pending" and 2 to "Resolved"; any other value, such as 0, sends an empty
        // string in the status field.
        val status: String = when (type) {
            1 -> {
                "Pending"
            }
            2 -> {
                "Resolved"
            }
            else -> ""
        }
        maps["status"] = status
        maps["page"] = pageIndex
        // Page size is fixed at 20 whatever the caller's page index is.
        maps["pageSize"] = 20


        val observable = model.asyncComplaintCategory(maps)
        addDisposable(observable, object : BaseSupperObserver<ComplaintBean>(baseView) {
            override fun onSuccess(o: Response<ComplaintBean>?) {
                baseView.getComplaintCategory(o?.data!!)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }
}
