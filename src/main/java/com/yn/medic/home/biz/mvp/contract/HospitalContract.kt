/*
 * Model, View and Presenter declare no members; View only adds IBaseSupperView as a supertype.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView

interface HospitalContract {
    interface Model

    interface View : IBaseSupperView

    interface Presenter
}
