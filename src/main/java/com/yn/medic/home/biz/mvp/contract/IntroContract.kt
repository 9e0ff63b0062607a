/*
 * The presenter takes a hid and a type string. The Model answers a parameter map with a Response
 * of String, and the View receives a string through getXhtmlData.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface IntroContract{

    interface Model {
        /** 按类型获取 xhtml 内容 */
        fun asyncXhtml(param : HashMap<String, Any>) : Observable<Response<String>>
    }

    interface View : IBaseSupperView {
        fun getXhtmlData(url : String)
    }

    interface Presenter {
        fun asyncXhtml(hid : Int, type : String)
    }
}
