/*
 * Notice list and notice detail contract. The Model has two parameter-map requests yielding
 * NoticeBean, plus a detail request keyed by an Int id that yields a String. List screens pair
 * View with Presenter, and the detail screen pairs InfoView with InfoPresenter.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface NoticeContract{

    interface Model {
        fun asyncHomeNotice(param : HashMap<String, Any>) : Observable<Response<NoticeBean>>

        fun asyncNotice(param : HashMap<String, Any>) : Observable<Response<NoticeBean>>

        fun asyncNoticeInfo(noticeId : Int) : Observable<Response<String>>
    }

    interface View: IBaseSupperView {
        fun getNotices(list : NoticeBean)
    }

    interface Presenter {

        /**
         * num defaults to 0, so callers may pass only a page index.
         */
        fun loadNotice(pageIndex : Int, num : Int = 0)
    }

    interface InfoView : IBaseSupperView {
        fun getNoticeInfo(result: String)
    }

    interface InfoPresenter {
        fun asyncNoticeInfo(id : Int)
    }
}
