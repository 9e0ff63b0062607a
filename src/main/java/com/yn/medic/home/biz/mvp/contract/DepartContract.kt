/*
 * Department listing and search contract. The Model exposes three parameter-map requests. The View
 * receives a plain department list, a searched list or a failure signal. The Presenter takes a
 * department id with a hospital id, or a hospital id with search text.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DepartDetailBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 医院科室
 */
interface DepartContract{
    interface Model {
        fun syncDepart(param : HashMap<String, Any>) : Observable<Response<List<DepartBean>>>

        fun syncSearchDepart(param : HashMap<String, Any>) : Observable<Response<List<DepartBean>>>

        fun syncDepartInfo(param : HashMap<String, Any>) : Observable<Response<DepartDetailBean>>
    }

    interface View: IBaseSupperView {
        fun getDeparts(list : List<DepartBean>)

        fun getSearchDeparts(list : List<DepartBean>)

        fun onFailData()
    }

    interface Presenter {
        fun syncDepart(departId : Int, hId : Int)

        /**
         * input has a default, so callers may pass only hId. Overrides inherit the default and
         * cannot replace it.
         */
        fun syncSearch(hId: Int, input : String = "")
    }
}
