package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DrugBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DrugContract
import com.yn.medic.home.biz.mvp.model.DrugModel

/**
 * Presenter for drug search; each request is handed to addDisposable so the base presenter holds
 * its subscription.
 */
class DrugPresenter(baseView: DrugContract.View): BaseSupperPresenter<DrugContract.View>(baseView),DrugContract.Presenter {
    private val drugModel = DrugModel()
    /** Counts the search requests; only the answer to the latest one reaches the view. */
    private var drugRequests = 0
    override fun syncDrugSearch(hid: Int, pageIndex: Int,name:String) {
        val request = ++drugRequests
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("hId",hid)
        paramsMap.put("name",name)
        paramsMap.put("page",pageIndex)
        // Page size is fixed at 20 here; callers choose only the page index.
        paramsMap.put("pageSize",20)
        addDisposable(
            drugModel.syncDrugSearch(paramsMap),
            object : BaseSupperObserver<Any?>(baseView) {
                override fun onSuccess(o: Response<*>?) {
                    // An answer overtaken by a later request (a refresh or a new search) is
                    // dropped. The cast is non-null, so a null response or data of another type
                    // throws instead of reaching the view.
                    if (request == drugRequests) baseView.getDrugData(o?.data as DrugBean)
                }
                // Errors are dropped, so the view gets no callback on failure.
                override fun onError(msg: String) {
                }
            }

        )
    }

}
