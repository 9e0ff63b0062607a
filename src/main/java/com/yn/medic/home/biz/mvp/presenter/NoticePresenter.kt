/*
 * Loads one page of notices, twenty per page, and hands the parsed NoticeBean to the view. The
 * caller's num is sent unchanged under the isShow key, and this override drops error messages.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.NoticeContract
import com.yn.medic.home.biz.mvp.model.NoticeModel

public class NoticePresenter (private val view: NoticeContract.View):BaseSupperPresenter<NoticeContract.View>(view),NoticeContract.Presenter{

    private val model = NoticeModel()

    override fun loadNotice(pageIndex:Int,num :Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("page",pageIndex)
        paramsMap.put("pageSize",20)
        paramsMap.put("isShow",num)
        addDisposable(
            model.asyncNotice(paramsMap),
            object : BaseSupperObserver<Any?>(baseView,false) {
                override fun onSuccess(o: Response<*>?) {
                    // Uses baseView from the base class, not the constructor's view property; a
                    // null response or data that is not a NoticeBean throws on the non-null cast.
                    baseView.getNotices(o?.data as NoticeBean)
                }
                override fun onError(msg: String) {
                }

            }

        )
    }
}
