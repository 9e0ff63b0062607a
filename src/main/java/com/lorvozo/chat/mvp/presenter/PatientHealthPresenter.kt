/*
 * Loads a patient's health record by IM number and saves edits to it, passing each successful
 * server reply to the health view. Both calls put their parameters in a string-keyed map and hand
 * it to a model method that returns an observable. They then register that observable with
 * addDisposable, along with an observer that casts Response.data to the expected type and calls
 * one view method. Reading goes through PatientModel, while saving goes through
 * UserModel.syncUpdateUser, the same call PatientPresenter uses for basic information.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.model.PatientModel
import com.lorvozo.chat.mvp.model.UserModel
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract

/**
 * 描述　患者健康
 */
class PatientHealthPresenter(baseView: PatientHealthContract.HealthView) :
    BaseSupperPresenter<PatientHealthContract.HealthView>(baseView),
    PatientHealthContract.HealthPresenter {
    private val model: PatientModel = PatientModel()
    private val userModel = UserModel()

    /**
     * Sends imNumber as the only parameter and casts the reply's data to PatientHealthBean before
     * it reaches getPatientHealthInfo. The empty onError means a failed fetch reaches no view
     * method.
     */
    override fun asyncPatientHealth(imNumber: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["imNumber"] = imNumber
        val observable = model.asyncPatientHealth(params as HashMap<String, Any>)
        addDisposable(
            observable,
            object : BaseSupperObserver<PatientHealthBean?>(baseView) {
                override fun onSuccess(o: Response<PatientHealthBean?>?) {
                    baseView.getPatientHealthInfo(o?.data as PatientHealthBean)
                }

                override fun onError(msg: String) {
                }
            }
        )
    }

    /**
     * Sends the bean's id under the key medicalId, plus twelve condition fields with one key each.
     * The server therefore receives the whole health record every time, not just the values that
     * changed.
     */
    override fun asyncPatientHealthUpdate(item: PatientHealthBean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["medicalId"] = item.id
        params["immunodeficiency"] = item.immunodeficiency
        params["disability"] = item.disability
        params["vaccinum"] = item.vaccinum
        params["infectionSituation"] = item.infectionSituation
        params["chronicDisease"] = item.chronicDisease
        params["hypertension"] = item.hypertension
        params["diabetes"] = item.diabetes
        params["coronaryDisease"] = item.coronaryDisease
        params["apoplexy"] = item.apoplexy
        params["copd"] = item.copd
        params["kidneyDisease"] = item.kidneyDisease
        params["tumor"] = item.tumor
        val observable = userModel.syncUpdateUser(params as HashMap<String, Any>)
        addDisposable(
            observable,
            object : BaseSupperObserver<PatientResult?>(baseView,true) {
                override fun onSuccess(o: Response<PatientResult?>?) {
                    baseView.updatePatientHealth(o?.data as PatientResult)
                }

                override fun onError(msg: String) {
                }
            }
        )
    }
}
