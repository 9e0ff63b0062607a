/*
 * Declares the home-screen MVP roles. The Presenter checks for an update and submits a data string
 * for reserve sign. The Model returns UpdateBean and ScanBean responses, and the View receives
 * each one.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.UpdateBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 首页相关契约
 */
interface MainContract {
    interface Presenter {
        fun asyncUpdate()
        fun asyncReserveSign(data: String)
    }

    interface View : IBaseSupperView {
        fun getVersionInfo(item: UpdateBean)
        fun getReserveSignResult(item: ScanBean)
    }

    interface Model {
        fun asyncUpdate(params: HashMap<String, Any>): Observable<Response<UpdateBean>>
        fun asyncReserveSign(params: HashMap<String, Any>): Observable<Response<ScanBean>>
    }
}
