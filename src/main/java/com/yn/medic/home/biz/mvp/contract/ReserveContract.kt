/*
 * Reservation activity contract. One Model holds every reservation request, each taking a
 * parameter HashMap and returning an Observable of Response. Several View and Presenter pairs
 * split this work by screen: active list, term calendar and time slots, activity info, my
 * reservations, form submission, my reservation detail and search. Presenters return nothing, so
 * each outcome, failures included, reaches the screen through a View callback.
 */
package com.yn.medic.home.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.bean.reserve.ReserveFormBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * 预约活动
 */
interface ReserveContract {
    /**
     * Requests with no data to return use EmptyBean as the Response payload.
     */
    interface Model {
        /** 获取当前活动 */
        fun asyncReserveActive(param : HashMap<String, Any>) : Observable<Response<ReserveBean>>

        /** 活动概要 */
        fun asyncReserveInfo(param : HashMap<String, Any>) : Observable<Response<ReserveBean>>

        /** 期详情 */
        fun asyncReserveTerm(params : HashMap<String, Any>) : Observable<Response<ReserveTermBean>>
        fun asyncReserveTermInfo(params : HashMap<String, Any>) : Observable<Response<ReserveTermBean>>

        /** 预约专家的号信息详情 */
        fun asyncReserveTermTime(params : HashMap<String, Any>) : Observable<Response<List<ReserveTermTimeBean>>>

        /** 判断当天是否需要预约 (根据时间和专家判断)*/
        fun asyncCheckReserveTime(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

        /** 预约专家 */
        fun asyncReserveSubmit(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

        /** 批量查询期内预约信息(日期集合 icon) */
        fun asyncReserveTermDate(params : HashMap<String, Any>) : Observable<Response<List<Int>>>

        /** 我参与的活动及共享活动 */
        fun asyncMineReserve(params : HashMap<String, Any>) : Observable<Response<ReserveOrderBean>>

        /** 收藏活动 */
        fun asyncReserveCollect(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

        /**分享活动数*/
        fun asyncReserveShare(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

        /** 取消期预约*/
        fun asyncReserveTermCanceled(params : HashMap<String, Any>) : Observable<Response<EmptyBean>>

        /** 签到*/
        fun asyncReserveSign(params : HashMap<String, Any>) : Observable<Response<ScanBean>>

        /**
         * Yields ReserveFormBean, the type FormView.getReserveForm receives. getReserveFormFail
         * carries no message.
         */
        fun asyncReserveTermForm(params : HashMap<String, Any>) : Observable<Response<ReserveFormBean>>

        /**
         * Returns ReserveOrderBean, the same type used by the mine and search lists.
         */
        fun asyncMineReserveInfo(params : HashMap<String, Any>) : Observable<Response<ReserveOrderBean>>
    }

    /**
     * This View's only failure signal is refreshFail, which carries no message.
     */
    interface View : IBaseSupperView {
        fun getReserveActives(item : ReserveBean)

        fun refreshFail()
    }

    interface Presenter {
        fun asyncReserveActive(pageIndex: Int)
    }

    interface TermView : IBaseSupperView {
        fun getReserveTermInfo(result: ReserveTermBean)

        /**
         * Receives a List of Int, the same payload type the Model's term date request returns.
         */
        fun getReserveTermMonth(date: List<Int>)

        fun getReserveTermTimeResult(list: List<ReserveTermTimeBean>)

        fun checkReserveFail(msg : String)

        fun checkReserveSuccess()

        fun getReserveSignResult(it: ScanBean)

        fun reserveCanceled()
    }

    interface TermPresenter {
        fun asyncReserveTermInfo(term : ReserveTermBean)

        /**
         * time is a Long, and both the term date and term time requests take the term together
         * with such a value.
         */
        fun asyncReserveTermDate(term : ReserveTermBean, time : Long)

        fun asyncReserveTermTime(term : ReserveTermBean, time : Long)

        /**
         * Takes the scanned data as a raw string. Sign results come back as ScanBean on both
         * TermView and MineInfoView, since both presenters declare this method.
         */
        fun asyncReserveSign(data: String)

        /**
         * TermView has two outcomes for a check: checkReserveSuccess with no argument, and
         * checkReserveFail with a message.
         */
        fun checkReserveTime(term: ReserveTermBean, timeItem: ReserveTermTimeBean)

        fun asyncReserveTermCancel(term: ReserveTermBean)
    }

    //基本信息
    interface InfoView : IBaseSupperView {
        fun getReserveInfo(item : ReserveBean)

        fun getReserveTerms(item : ReserveTermBean)

        /**
         * Receives a Boolean collect state. InfoPresenter's collect request takes a whole
         * ReserveBean rather than an id.
         */
        fun switchReserveCollect(isCollect: Boolean)

        fun reserveShareResult()

        fun reserveCanceled()

        fun refreshFail()
    }

    interface InfoPresenter {
        //预约信息清单
        fun asyncReserveTerm(reserveId : Int, pageIndex: Int)
        //基本信息
        fun asyncReserveInfo(reserveId : Int)
        //收藏活动
        fun asyncReserveCollect(item : ReserveBean)

        /**
         * asyncShareApp needs a chat id, a group flag and content, while asyncShareWx needs only
         * the reserve id. reserveShareResult takes no argument.
         */
        fun asyncShareApp(reserveId: Int, chatId: String, isGroup: Boolean, content: String)
        fun asyncShareWx(reserveId: Int)
    }

    interface MineView : IBaseSupperView {
        fun getMineReserve(item : ReserveOrderBean)

        fun onFailData()
    }

    /**
     * Five paged queries, each taking only a page index. MineView has a single success callback,
     * so every query's result must arrive as a ReserveOrderBean.
     */
    interface MinePresenter {
        fun asyncReservePassed(pageIndex: Int)

        fun asyncReserveAll(pageIndex: Int)

        fun asyncReserveReview(pageIndex: Int)

        fun asyncReserveDone(pageIndex: Int)

        fun asyncReserveSigned(pageIndex: Int)
    }

    interface FormView : IBaseSupperView {
        fun getReserveForm(item : ReserveFormBean)

        fun getReserveFormFail()

        fun reserveSubmitSuccess()

        fun reserveSubmitFail(msg: String)
    }

    interface FormPresenter {
        fun asyncReserveTermForm(reserveTermInfo: ReserveTermTimeBean)

        /**
         * data is a list of string-keyed maps sent with the chosen time slot. FormView reports the
         * outcome through reserveSubmitSuccess or reserveSubmitFail with a message.
         */
        fun asyncReserveSubmit(items: ReserveTermTimeBean, data: List<Map<String, Any>>)
    }

    interface MineInfoView : IBaseSupperView {
        fun getMineReserveInfo(it: ReserveOrderBean)

        fun getReserveSignResult(it: ScanBean)

        /**
         * Failure here carries a String message, unlike onFailData on MineView and SearchView.
         */
        fun getMineReserveInfoFail(it: String)
    }

    interface MineInfoPresenter {
        fun asyncMineReserveInfo(reserveId: Int)

        fun asyncReserveSign(data: String)
    }

    interface SearchView : IBaseSupperView {
        fun getSearchReserve(item : ReserveOrderBean)

        fun onFailData()
    }

    interface SearchPresenter {
        /**
         * Search takes a page index and keywords, and SearchView receives the same
         * ReserveOrderBean type as the mine queries.
         */
        fun asyncReserveSearch(pageIndex: Int, keywords: String)
    }
}
