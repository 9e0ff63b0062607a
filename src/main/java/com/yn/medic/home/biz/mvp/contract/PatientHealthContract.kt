/*
 * Two health flows. In the first, HealthModel loads health notes and creates one, and results go
 * to HNoteView. In the second, HealthPresenter loads a patient record by imNumber and sends an
 * update, and HealthView receives the record or a PatientResult.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 健康
 */
interface PatientHealthContract {
    interface HealthModel {
        fun asyncHNoteDate(params : HashMap<String, Any>) : Observable<Response<HealthNoteBean>>

        fun asyncCreateHNote(params : HashMap<String, Any>) : Observable<Response<HealthNoteBean>>

    }

    interface HNoteView : IBaseSupperView {
        fun getHealthNote(result: HealthNoteBean)

        fun createHealthNote(item : HealthNoteBean)
    }

    interface HNotePresenter {
        fun asyncHNoteDate(pageIndex : Int, time: String)

        /**
         * Takes a whole HealthNoteBean, whereas the Model's create request takes a parameter map.
         */
        fun asyncCreateHNote(item : HealthNoteBean)
    }


    interface HealthView : IBaseSupperView {
        fun getPatientHealthInfo(result: PatientHealthBean)

        fun updatePatientHealth(result : PatientResult)
    }

    interface HealthPresenter {
        fun asyncPatientHealth(imNumber: String)

        fun asyncPatientHealthUpdate(patientHealth: PatientHealthBean)
    }
}
