/*
 * Declares the MVP roles for checking the doctor-patient relation. The Presenter takes a chatId
 * and the View receives a ContractBean.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.homebiz.ContractBean

/**
 *
 * Description:  医患关系状态判断
 */
interface PatientDoctorContract {
    interface Presenter {
        fun asyncPatientDeal(chatId: String)
    }

    interface View : IBaseSupperView {
        fun getPatientDeal(item: ContractBean)
    }
}
