/*
 * Department detail contract: the presenter takes a department id and a type string, and the
 * result arrives as a DepartDetailBean through getDepartInfo.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DepartDetailBean

/**
 * 科室详清
 */
interface DepartInfoContract{

    interface View : IBaseSupperView {
        fun getDepartInfo(item: DepartDetailBean)
    }

    interface Presenter {
        fun syncDepartInfo(departId : Int, type : String)
    }
}
