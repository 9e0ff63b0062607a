/*
 * Loads profile data for one imNumber, which is the only request parameter. The FDoctorModel
 * request runs through addDisposable. The resulting NoteDoctorBean goes to getDoctorInfo, and a
 * failure triggers onFailData.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.FamousDoctorContract
import com.yn.medic.discover.biz.mvp.model.FDoctorModel

class FamousDoctorPresenter(baseView: FamousDoctorContract.View) :
    BaseSupperPresenter<FamousDoctorContract.View>(baseView), FamousDoctorContract.Presenter {
    private val model = FDoctorModel()

    /**
     * 名医主页
     */
    override fun asyncDoctorInfo(imNumber: String) {
        val param = HashMap<String, Any>()
        param["imNumber"] = imNumber
        addDisposable(model.asyncDoctorInfo(param), object : BaseSupperObserver<NoteDoctorBean>(baseView) {
            override fun onSuccess(response: Response<NoteDoctorBean>?) {
                baseView.getDoctorInfo(response?.data as NoteDoctorBean)
            }

            override fun onError(msg: String) {
                // The error text is dropped; the view only learns that the request failed.
                baseView.onFailData()
            }
        })
    }

}
