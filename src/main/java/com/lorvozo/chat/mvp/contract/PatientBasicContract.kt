/*
 * Declares the patient MVP roles. The Presenter loads info by imNumber and submits an edited
 * PatientInfoBean, and the View gets the info or a PatientResult. The Model also has health and
 * contract queries that this Presenter does not declare, plus the identity check used by
 * AuthenPresenter and AuthenView.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.homebiz.ContractBean
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientInfoBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 *
 * 患者及病例模块相关契约
 */
interface PatientBasicContract {
    interface Presenter {
        fun asyncPatientInfo(imNumber: String)
        fun asyncPatientInfoUpdate(item: PatientInfoBean)
    }

    interface View : IBaseSupperView {
        fun getPatientInfo(item: PatientInfoBean)
        fun updatePatientInfo(item: PatientResult)
    }

    interface Model {
        fun asyncPatientInfo(params: HashMap<String, Any>): Observable<Response<PatientInfoBean>>
        fun asyncPatientHealth(params: HashMap<String, Any>): Observable<Response<PatientHealthBean>>
        fun asyncPatientDeal(params: HashMap<String, Any>): Observable<Response<ContractBean>>

        /** 身份验证 */
        fun asyncAuthenticate(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
    }

    /** 身份验证 */
    interface AuthenPresenter {
        /**
         * Takes the entered name and ID card number. The View then gets authenticateResult on
         * success or authenticateFail with a message.
         */
        fun asyncAuthenticate(inputName: String, inputIDCard: String)
    }

    interface AuthenView : IBaseSupperView {
        fun authenticateResult()
        fun authenticateFail(msg: String)
    }
}
