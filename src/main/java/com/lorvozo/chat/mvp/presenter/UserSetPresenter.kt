/*
 * Sends an account-removal request keyed by the chat ID through UserModel, and tells the view when
 * it succeeds. The observer is built with a true flag, unlike the one in UserPresenter.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.UserContract
import com.lorvozo.chat.mvp.model.UserModel

import java.util.HashMap

class UserSetPresenter(baseView: UserContract.UserSetView) : BaseSupperPresenter<UserContract.UserSetView>(baseView),
        UserContract.UserSetPresenter {

    private val model: UserModel = UserModel()

    override fun delAccount(chatID: String) {
        val requestContent: HashMap<String, Any> = HashMap<String, Any>()
        // The chat ID is sent under the field name imNumber.
        requestContent["imNumber"] = chatID
        addDisposable(model.syncRemoveAccount(requestContent), object : BaseSupperObserver<EmptyBean>(baseView, true) {
            override fun onSuccess(o: Response<out EmptyBean>?) {
                // The EmptyBean body is not read, so any successful response triggers the
                // callback.
                baseView.delAccountSuccess()
            }

            override fun onError(msg: String) {

            }

        })
    }

}
