/*
 * Paged doctor list with a name keyword. The Model returns one DoctorBean per response rather than
 * a list. The View receives that bean, or onRefreshFail, which carries no message.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 名医堂
 */
interface DoctorSpecialContract{

    interface Model {
        fun asyncDSpecial(params : HashMap<String, Any>) : Observable<Response<DoctorBean>>
    }

    interface View : IBaseSupperView {
        fun getDoctorSpecial(result: DoctorBean)

        fun onRefreshFail()
    }

    interface Presenter {
        fun asyncDoctorSpecial(pageIndex: Int, nameKeyWord : String)
    }
}
