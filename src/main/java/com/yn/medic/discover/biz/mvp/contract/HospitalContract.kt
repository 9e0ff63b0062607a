/*
 * Fetches a HospitalBean for a chatNumber, split like the other contracts: the Presenter takes the
 * string, the Model takes a parameter map and returns an RxJava Observable of the wrapped
 * response, and the View gets the bean.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface HospitalContract {
    interface Model {
        fun getHospitalInfo(params: HashMap<String, Any>): Observable<Response<HospitalBean>>
    }

    interface Presenter {
        fun getHospitalInfo(chatNumber: String)
    }

    interface View : IBaseSupperView {
        fun getHospitalInfo(bean: HospitalBean)
    }
}
