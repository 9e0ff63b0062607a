/*
 * Declares the View, Presenter and Model roles for one authorize-health request. The Model turns a
 * parameter map into an Observable response, and the View receives either the AHealthBean or a
 * failure message.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.AHealthBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface  ThirdContract {
    interface View: IBaseSupperView {
        fun getAuthorizeResult(item : AHealthBean)
        fun onFail(msg: String)
    }

    interface Presenter{

        fun asyncAuthorizeHealth()
    }

    interface  Model{
        fun asyncAuthorizeHealth( params : HashMap<String, Any>) : Observable<Response<AHealthBean>>
    }
}
