/*
 * Two doctor lists, each with its own View callback that receives a List of DoctorBean and its own
 * paged presenter.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DoctorBean

/**
 * 专属医生
 */
interface DoctorContract {

    interface SpecialView : IBaseSupperView {
        fun specialDoctor(list : List<DoctorBean>)
    }

    interface SpecialPresenter {
        fun doctorSpecial(pageIndex : Int)
    }

    interface RecommendView : IBaseSupperView{
        fun doctorRecommend(list : List<DoctorBean>)
    }

    interface RecommendPresenter {
        /**
         * pageIndex defaults to 1, so callers may pass only hId.
         */
        fun doctorRecommend(hId : Int,pageIndex : Int =1)
    }
}
