/*
 * Runs a friend search for a query string and reports either the decoded result or the failure
 * message to the view through querySuccess or queryFail.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.query.QueryFriendBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.FriendContract
import com.lorvozo.chat.mvp.model.FriendModel
import java.util.HashMap

class FriendPresenter(baseView: FriendContract.View) : BaseSupperPresenter<FriendContract.View>(baseView),
    FriendContract.Presenter {
    val baseView_2: FriendContract.View = baseView

    private val model: FriendModel

    init {
        model = FriendModel()
    }

    override fun asyncFriends(phone: String) {
        val params = HashMap<String, Any>()
        // Page and size are fixed, so this call only ever requests the first page of up to 20
        // matches, and later pages cannot be reached through it.
        params["page"] = 1
        params["pageSize"] = 20
        params["infoStr"] = phone  //搜索值
        addDisposable(model.asyncFriends(params),
            object : BaseSupperObserver<QueryFriendBean>(baseView) {
                override fun onSuccess(o: Response<out QueryFriendBean>?) {
                    baseView.querySuccess(o?.data as QueryFriendBean)
                }

                override fun onError(msg: String) {
                    baseView.queryFail(msg)
                }

            })
    }

}
