/*
 * Declares two sets of settings MVP roles. Presenter, Model and View update the user profile and
 * return a PatientResult. The UserSet trio removes an account by chatId and reports only success.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 *
 * Description: 设置相关契约  更新用户信息 更新用户头像
 */
interface UserContract {
    interface Presenter {
        /**
         * All five fields are required together, so changing one field still means supplying the
         * other four. Gender is an Int code and birthday is a string.
         */
        fun updateUser(
            nickName: String,
            birthdayStr: String,
            mGender: Int,
            signature: String,
            faceUrl: String
        )
    }

    interface View : IBaseSupperView {
        fun updateUserSuccess(item: PatientResult)
    }

    interface Model {
        fun syncUpdateUser(params: HashMap<String, Any>): Observable<Response<PatientResult>>
    }

    /*--------------------------账号注销-------------------------------*/
    interface UserSetModel {
        fun syncRemoveAccount(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
    }

    interface UserSetPresenter {
        fun delAccount(chatId: String)
    }

    interface UserSetView : IBaseSupperView {
        fun delAccountSuccess()
    }

}
