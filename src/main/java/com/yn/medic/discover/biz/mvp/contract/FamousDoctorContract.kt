/*
 * Loads one doctor's NoteDoctorBean keyed by imNumber: the Presenter's single String argument
 * becomes the parameter map the Model takes, and the View receives the bean or onFailData.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface FamousDoctorContract {
    interface Model {
        fun asyncDoctorInfo(params: HashMap<String, Any>): Observable<Response<NoteDoctorBean>>
    }

    interface Presenter {
        fun asyncDoctorInfo(imNumber: String)
    }

    interface View : IBaseSupperView {
        fun getDoctorInfo(noteDoctorBean: NoteDoctorBean)
        fun onFailData()
    }
}
