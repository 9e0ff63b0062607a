/*
 * Pages through special doctors filtered by a name keyword. asyncDoctorSpecial sends page, a fixed
 * page size of 20 and the name to the model's asyncDSpecial. The observer registered with
 * addDisposable passes the DoctorBean to getDoctorSpecial or calls onRefreshFail on error.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorSpecialContract
import com.yn.medic.home.biz.mvp.model.DoctorSpecialModel

class DoctorSpecialPresenter(baseView: DoctorSpecialContract.View)
    : BaseSupperPresenter<DoctorSpecialContract.View>(baseView), DoctorSpecialContract.Presenter {

    private val model
            : DoctorSpecialModel = DoctorSpecialModel()

    override fun asyncDoctorSpecial(pageIndex: Int, nameKeyWord: String) {

        val map = hashMapOf<String, Any>().apply {
            put("page", pageIndex)
            put("pageSize", 20)
            put("name", nameKeyWord)
        }

        addDisposable(model.asyncDSpecial(map), object : BaseSupperObserver<DoctorBean>(baseView) {

            override fun onSuccess(o: Response<DoctorBean>?) {
                baseView.getDoctorSpecial(o?.data as DoctorBean)
            }

            // The error text in msg is not passed on; the view is told only through onRefreshFail.
            override fun onError(msg: String) {
                baseView.onRefreshFail()
            }
        })
    }
}
