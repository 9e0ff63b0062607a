/*
 * Loads one notice by its id and passes its content to the view as a string; failures are only
 * logged. The id goes straight to the model without a parameters map.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.NoticeContract
import com.yn.medic.home.biz.mvp.model.NoticeModel

class NoticeInfoPresenter(baseView: NoticeContract.InfoView) :
    BaseSupperPresenter<NoticeContract.InfoView>(baseView),NoticeContract.InfoPresenter {

    private val model = NoticeModel()
    override fun asyncNoticeInfo(id :Int) {
        addDisposable(
            model.asyncNoticeInfo(id)
                , object : BaseSupperObserver<Any?>(baseView) {
                override fun onSuccess(o: Response<*>?) {
                    // The non-null cast throws on a null response or on data of another type.
                    baseView.getNoticeInfo(o?.data as String)
                }
                override fun onError(msg: String) {
                    logd(msg)
                }
            }

        )
    }

}
