/*
 * Declares the join-group MVP roles. The Presenter takes a group id and a chat id, the Model
 * returns an Int response, and the View receives that state.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 加群契约类
 */
interface GroupContract {
    interface Presenter {
        fun asyncJoinGroup(groupId: String, chatId: String)
    }

    interface View : IBaseSupperView {
        fun getJoinGroupResult(state: Int)
    }

    interface Model {
        fun asyncJoinGroup(params: HashMap<String, Any>): Observable<Response<Int>>
    }
}
