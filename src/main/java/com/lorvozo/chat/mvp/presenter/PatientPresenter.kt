/*
 * Fetches a resident's basic information by IM number and submits edited information, reporting
 * each successful reply to the basic-info view. Requests follow the same shape as in the health
 * presenter: a parameter map, then a model call returning an observable, then addDisposable with
 * an observer that casts Response.data to the expected bean. Reads use
 * PatientModel.asyncPatientInfo and updates use UserModel.syncUpdateUser.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.PatientInfoBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.mvp.contract.PatientBasicContract
import com.lorvozo.chat.mvp.model.PatientModel
import com.lorvozo.chat.mvp.model.UserModel

/**
 * 描述　居民基本信息
 */
class PatientPresenter(baseView: PatientBasicContract.View) :
    BaseSupperPresenter<PatientBasicContract.View>(baseView),
    PatientBasicContract.Presenter {
    private val model: PatientModel = PatientModel()
    private val userModel = UserModel()

    /**
     * Sends imNumber alone and hands the PatientInfoBean from the reply to getPatientInfo. Errors
     * reach no view method.
     */
    override fun asyncPatientInfo(imNumber: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["imNumber"] = imNumber
        val observable = model.asyncPatientInfo(params as HashMap<String, Any>)
        addDisposable(
            observable,
            object : BaseSupperObserver<PatientInfoBean?>(baseView) {
                override fun onSuccess(o: Response<PatientInfoBean?>?) {
                    baseView.getPatientInfo(o?.data as PatientInfoBean)
                }

                override fun onError(msg: String) {
                }
            }
        )
    }

    /**
     * Most values are copied straight from the bean, with two exceptions: role comes from local
     * storage and confirm is a constant.
     */
    override fun asyncPatientInfoUpdate(item: PatientInfoBean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["name"] = item.name
        params["carId"] = item.carId
        params["gender"] = item.gender
        params["medicalId"] = item.medicalId
        params["age"] = item.age
        params["address"] = item.address
        params["telephone"] = item.telephone
        // The role is read from the key user_role in SpMMKVUtils, so the stored role is sent
        // whatever the bean holds.
        params["role"] = SpMMKVUtils.getString("user_role")
        params["isCommunity"] = item.isCommunity
        params["communityName"] = item.communityName
        params["isLonely"] = item.isLonely
        params["isRetire"] = item.isRetire
        params["listenerClustering"] = item.listenerClustering
        // Always 1 for updates from this presenter, whereas the health update sends no confirm key
        // at all.
        params["confirm"] = 1
        val observable = userModel.syncUpdateUser(params as HashMap<String, Any>)
        addDisposable(
            observable,
            object : BaseSupperObserver<PatientResult?>(baseView,true) {
                override fun onSuccess(o: Response<PatientResult?>?) {
                    baseView.updatePatientInfo(o?.data as PatientResult)
                }

                override fun onError(msg: String) {
                }
            }
        )
    }
}
