/*
 * Builds a profile-update request from the given fields and submits it through UserModel, then
 * passes the returned PatientResult to the view. The subscription is registered through
 * addDisposable from the base presenter, and errors produce no view callback.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.UserContract
import com.lorvozo.chat.mvp.model.UserModel

import java.util.HashMap

class UserPresenter(baseView: UserContract.View) : BaseSupperPresenter<UserContract.View>(baseView), UserContract.Presenter {
    private val model = UserModel()

    override fun updateUser(nickName: String, birthdayStr: String, mGender: Int, signature: String, faceUrl: String) {
        // Gender goes in as an Int, and the birthday string is sent exactly as the caller passed
        // it.
        val map = HashMap<String, Any>().apply {
            put("nickname", nickName)
            put("avatarUrl", faceUrl)
            put("gender", mGender)
            put("birthday", birthdayStr)
            put("signature", signature)
        }
        addDisposable(model.syncUpdateUser(map), object : BaseSupperObserver<PatientResult>(baseView, false) {
            override fun onSuccess(o: Response<out PatientResult>?) {
                // The cast is to a non-null type, so a null response or null data throws here
                // instead of reaching the view.
                baseView.updateUserSuccess(o?.data as PatientResult)

            }

            override fun onError(msg: String) {

            }
        })
    }

}
