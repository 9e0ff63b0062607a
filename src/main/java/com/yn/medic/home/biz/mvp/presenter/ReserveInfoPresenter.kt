/*
 * Backs the reservation detail screen. It loads the reservation info, loads its terms 20 per page,
 * toggles the favourite state, and shares the reservation with type "WX" or "YXX". Every request
 * builds a map, subscribes through addDisposable, and calls the view only on success; error
 * callbacks do nothing.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.model.ReserveModel

class ReserveInfoPresenter(baseView: ReserveContract.InfoView) :
    BaseSupperPresenter<ReserveContract.InfoView>(baseView),
    ReserveContract.InfoPresenter {
    private val model = ReserveModel()
    override fun asyncReserveInfo(reserveId: Int) {
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = reserveId
        val ob = model.asyncReserveInfo(maps)
        addDisposable(ob, object : BaseSupperObserver<ReserveBean>(baseView) {
            override fun onError(msg: String) {

            }

            override fun onSuccess(o: Response<ReserveBean>?) {
                baseView.getReserveInfo(o?.data as ReserveBean)
            }
        })
    }

    override fun asyncReserveTerm(reserveId: Int, pageIndex: Int) {
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = reserveId
        maps["page"] = pageIndex
        // The page size is fixed at 20, so pageIndex counts pages of 20 terms.
        maps["pageSize"] = 20
        val ob = model.asyncReserveTerm(maps)
        addDisposable(ob, object : BaseSupperObserver<ReserveTermBean>(baseView) {
            override fun onError(msg: String) {

            }

            override fun onSuccess(o: Response<ReserveTermBean>?) {
                baseView.getReserveTerms(o?.data as ReserveTermBean)
            }
        })
    }

    override fun asyncReserveCollect(item: ReserveBean) {
        // The requested status is the opposite of the current one. The same value goes to the
        // server and, after a success, to switchReserveCollect. For example, a reservation that is
        // already a favourite sends false, and the view is told false.
        val isCollect = !item.isFavoriteFormat()
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = item.id
        maps["status"] = isCollect

        val ob = model.asyncReserveCollect(maps)
        addDisposable(ob, object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onError(msg: String) {

            }

            override fun onSuccess(o: Response<EmptyBean>?) {
                baseView.switchReserveCollect(isCollect)
            }
        })
    }

    override fun asyncShareWx(reserveId: Int) {
        // The WX share passes an empty chat id and isGroup false, so the request still carries
        // toImNumber, set to "", along with an empty content.
        asyncReserveShare(reserveId, "", "", false, "WX")
    }

    override fun asyncShareApp(
        reserveId: Int,
        chatId: String,
        isGroup: Boolean,
        content: String
    ) {
        asyncReserveShare(reserveId, chatId, content, isGroup, "YXX")
    }

    private fun asyncReserveShare(
        reserveId: Int,
        chatId: String,
        content: String,
        isGroup: Boolean,
        type: String,
    ) {
        val maps = hashMapOf<String, Any>()
        maps["appointmentId"] = reserveId
        maps["type"] = type
        maps["content"] = content
        // Exactly one target key is set: toGroupId when sharing to a group, otherwise toImNumber.
        if (isGroup) {
            maps["toGroupId"] = chatId
        } else {
            maps["toImNumber"] = chatId
        }
        val ob = model.asyncReserveShare(maps)
        addDisposable(ob, object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onError(msg: String) {

            }

            // Only success reaches the view here, and reserveShareResult receives no payload, so
            // the view cannot tell which share type finished.
            override fun onSuccess(o: Response<EmptyBean>?) {
                baseView.reserveShareResult()
            }
        })
    }
}
