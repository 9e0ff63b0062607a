/*
 * Drug search within a hospital. The presenter takes a hospital id, a page index and an optional
 * name. The Model maps a parameter HashMap to a Response of DrugBean, and the View receives that
 * bean.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DrugBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface DrugContract {
    interface Model {
        fun syncDrugSearch(param : HashMap<String, Any>) : Observable<Response<DrugBean>>
    }
    interface View : IBaseSupperView {
        fun getDrugData(item : DrugBean)
    }
    interface Presenter {
        fun syncDrugSearch(hid : Int, pageIndex: Int,name: String = "")
    }
}
