/*
 * Drives the patient diet screen with three separate requests: a dated page of diet entries, the
 * creation of an entry, and the list of selectable options. Each request builds its parameters,
 * passes the model's call to addDisposable with a typed observer bound to the view, and hands the
 * data to a matching view callback. On failure, each one only logs the message. No state is kept
 * between calls.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.PatientDietContract
import com.yn.medic.home.biz.mvp.model.DietModel

class PatientDietPresenter(baseView: PatientDietContract.View) : BaseSupperPresenter<PatientDietContract.View>(baseView),PatientDietContract.Presenter{
    private val model = DietModel()
    override fun asyncDietDate(pageIndex: Int, date: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("date",date)
        paramsMap.put("page",pageIndex)
        paramsMap.put("pageSize",20)
        addDisposable(
            model.asyncDietDate(paramsMap), object : BaseSupperObserver<DietBean>(baseView){
                override fun onSuccess(o: Response<out DietBean>?) {
                    baseView.getDietsData(o?.data as DietBean)
                }
                override fun onError(msg: String) {
                    logd(msg)
                }
            }
        )
    }

    override fun asyncCreateDiet(code: String, content: String,time:String) {
        val paramsMap = HashMap<String, Any>()
        // The code argument is sent as title, content as describe, and the caller's time string
        // unchanged as createdAt.
        paramsMap.put("title",code)
        paramsMap.put("describe",content)
        paramsMap.put("createdAt",time)
        addDisposable(
            model.asyncCreateDiet(paramsMap), object : BaseSupperObserver<DietBean>(baseView){
                override fun onSuccess(o: Response<out DietBean>?) {
                    // The view gets the DietBean from the response, not the values that were
                    // submitted.
                    baseView.pushDietSuccess(o?.data as DietBean)
                }
                override fun onError(msg: String) {
                    logd(msg)
                }

            }
        )
    }

    override fun asyncOptions() {
        addDisposable(
            model.asyncOptions(), object : BaseSupperObserver<List<DietOptionBean>>(baseView){
                override fun onSuccess(o: Response<out List<DietOptionBean>>?) {
                    // The cast checks only that the data is a non-null List. Element types are
                    // erased at runtime, so data of the wrong kind fails later, where an item is
                    // read.
                    baseView.getDietOptions(o?.data as List<DietOptionBean>)
                }
                override fun onError(msg: String) {
                    logd(msg)
                }

            }
        )
    }

}
