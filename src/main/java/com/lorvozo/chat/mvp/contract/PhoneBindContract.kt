/*
 * Declares the phone-binding MVP roles. The Presenter sends a code, then binds the phone with that
 * code, and the View gets the code bean, a WxBindLoginBean or a failure callback.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean

/**
 * Description: 绑定手机号部分契约类
 */
interface PhoneBindContract {
    interface Model
    interface View : IBaseSupperView {
        fun syncSmsSuccess(vCodeBean: VCodeBean)
        fun syncBindSuccess(item: WxBindLoginBean)
        fun syncBindFail()
    }

    interface Presenter {
        fun syncSms(phoneNumber: String)
        fun syncBindSms(phoneNumber: String)
        fun syncBindPhone(phoneNumber: String, vCode: String)
    }
}
