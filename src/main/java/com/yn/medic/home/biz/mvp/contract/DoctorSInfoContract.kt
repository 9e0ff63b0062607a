/*
 * Expert detail contract keyed by imNumber. The presenter passes only that string, while the Model
 * request takes a parameter map and yields a Response of ExpertBean, which the View receives
 * through getExpertInfo.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface DoctorSInfoContract{
    interface Model {
        /** 专家 */
        fun asyncExpertInfo(param : HashMap<String, Any>) : Observable<Response<ExpertBean>>
    }

    interface View : IBaseSupperView {
        fun getExpertInfo(item : ExpertBean)
    }

    interface Presenter {
        fun asyncExpertInfo(imNumber : String)
    }
}
