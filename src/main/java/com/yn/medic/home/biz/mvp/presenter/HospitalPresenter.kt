/*
 * Declares the hospital presenter on the shared base class; it adds no requests, fields or state.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperPresenter
import com.yn.medic.home.biz.mvp.contract.HospitalContract

class HospitalPresenter(baseView: HospitalContract.View) :
    BaseSupperPresenter<HospitalContract.View>(baseView),HospitalContract.Presenter {

}
