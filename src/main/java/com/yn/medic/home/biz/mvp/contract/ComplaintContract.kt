/*
 * Declares the complaint feature's MVP pieces. A Model's four requests each return an RxJava
 * Observable of Response. Three View interfaces cover pushing a complaint, listing a category and
 * showing one complaint, each with a matching presenter. Presenter methods return Unit, so a
 * result can reach a screen only through the corresponding View callback.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 投诉管理
 */
interface ComplaintContract {

    /**
     * asyncComplaint and asyncComplaintCategory take an untyped HashMap of request parameters, so
     * the compiler does not check key names or value types.
     */
    interface Model {
        /** 获取投诉类型 */
        fun asyncType() : Observable<Response<List<ComplaintTypeBean>>>
        /** 推送投诉 */
        fun asyncComplaint(params : HashMap<String, Any>) : Observable<Response<ComplaintBean>>
        /** 获取投诉类目详清 */
        fun asyncComplaintCategory(params : HashMap<String, Any>) : Observable<Response<ComplaintBean>>
        /** 获取投诉详情 */
        fun asyncInfo(cid : Int) : Observable<Response<ComplaintBean>>
    }

    interface ViewPush : IBaseSupperView {
        fun getComplaintType(result: List<ComplaintTypeBean>)

        fun getComplaint(item: ComplaintBean)

        fun onFail()
    }
    interface ViewCategory : IBaseSupperView {
        fun getComplaintCategory(result: ComplaintBean)
    }

    interface ViewInfo : IBaseSupperView {
        fun getComplaintInfo(item: ComplaintBean)
    }

    interface PresenterPush{
        fun asyncType()

        fun asyncComplaint(type: String,content: String, result: List<MediaParamBean>)
    }

    interface PresenterCategory{
        /**
         * type defaults to 0. Implementations inherit this default, and Kotlin forbids an override
         * from declaring its own.
         */
        fun asyncComplaintCategory(pageIndex: Int,type: Int = 0)
    }

    interface PresenterInfo{
        fun asyncInfo(cid: Int)
    }

}
