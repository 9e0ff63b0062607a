/*
 * Declares the find-friend-by-phone MVP roles. The Presenter takes the phone number, the Model
 * returns a QueryFriendBean response, and the View gets the result or a failure message.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.query.QueryFriendBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 按手机号查找好友
 */
interface FriendContract {
    interface Presenter {
        fun asyncFriends(phone: String)
    }

    interface View : IBaseSupperView {
        fun querySuccess(item: QueryFriendBean)
        fun queryFail(msg: String)
    }

    interface Model {
        fun asyncFriends(params: HashMap<String, Any>): Observable<Response<QueryFriendBean>>
    }
}
