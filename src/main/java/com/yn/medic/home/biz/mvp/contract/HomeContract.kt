/*
 * Home screen contract. The Model offers four parameter-map requests: hospital info, departments,
 * a special doctor list and a home doctor list. The View receives hospital info, notices or a
 * failure message. Presenter methods return nothing, so every outcome reaches the screen only
 * through these callbacks.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface HomeContract {
    interface Model {
        /** 获取医院消息 */
        fun asyncHospitalHome(param : HashMap<String, Any>) : Observable<Response<HospitalBean>>

        /** 获取科室 */
        fun asyncDepartHome(param : HashMap<String, Any>) : Observable<Response<List<DepartBean>>>

        /** 获取医生 */
        fun asyncDoctorSpecial(param : HashMap<String, Any>) : Observable<Response<List<DoctorBean>>>

        /** 周边医生 */
        fun asyncDoctorHome(param : HashMap<String, Any>) : Observable<Response<List<DoctorBean>>>
    }

    interface View : IBaseSupperView {
        fun hospitalInfo(item : HospitalBean)

        fun hospitalNotices(item : NoticeBean)

        fun onFail(msg : String)
    }

    interface Presenter {
        fun syncHomeNotice()

        fun syncDepartHome(hId : Int)

        /**
         * Both coordinates default to 0.0, so calling nearbyHospital with no arguments is legal.
         * Overrides cannot change these defaults.
         */
        fun nearbyHospital(latitude : Double = 0.0, longitude : Double = 0.0)
    }
}
