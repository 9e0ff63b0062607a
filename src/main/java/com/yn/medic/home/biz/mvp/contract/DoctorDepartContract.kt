/*
 * Contract for browsing doctors by department. The View receives parent and child department lists
 * as MutableList, plus a DoctorBean result. The Presenter loads departments for a hospital id and
 * queries doctors with optional filters.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 科室详情医生
 */
interface DoctorDepartContract{

    interface Model {
        fun asyncDoctor(param : HashMap<String, Any>) : Observable<Response<DoctorBean>>
        fun asyncDoctorInfo(param : HashMap<String, Any>) : Observable<Response<DoctorDetailBean>>
    }

    interface View : IBaseSupperView{
        fun getDepartParent(list : MutableList<DepartBean>)

        fun getDepartChild(list: MutableList<DepartBean>)

        fun getDepartDoctor(item: DoctorBean)
    }

    interface Presenter {
        fun asyncDepartParent(hid : Int)

        fun asyncDepartChild(hid : Int, departId : Int)

        /**
         * Every parameter after hid has a default: page 1, department ids 0, and level and
         * popularity true. A call that passes only hid is therefore valid.
         */
        fun asyncDoctor(hid : Int, page:Int = 1, name : String = "",fdpid : Int=0, sdpid : Int=0, level: Boolean = true, popularity : Boolean = true)
    }


}
