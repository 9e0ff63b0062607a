/*
 * Diet plan contract. The Model loads plans by parameter map, creates a plan, and fetches
 * selectable options without parameters. The View has a callback for each of these: a page result,
 * the created plan or the option list. Presenter arguments are plain strings for date, title,
 * content and time.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 饮食
 */
interface PatientDietContract {
    interface Model {
        fun asyncDietDate(params : HashMap<String, Any>) : Observable<Response<DietBean>>
        //发饮食计划
        fun asyncCreateDiet(params : HashMap<String, Any>) : Observable<Response<DietBean>>
        fun asyncOptions() : Observable<Response<List<DietOptionBean>>>
    }

    interface View : IBaseSupperView {
        fun getDietsData(result : DietBean)

        fun pushDietSuccess(item: DietBean)

        fun getDietOptions(result: List<DietOptionBean>)
    }

    interface Presenter {
        fun asyncDietDate(pageIndex : Int, date : String)

        fun asyncCreateDiet(title : String, content : String, time : String)

        fun asyncOptions()
    }
}
