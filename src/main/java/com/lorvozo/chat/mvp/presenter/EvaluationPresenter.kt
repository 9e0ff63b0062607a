/*
 * Fetches and submits message evaluations and relays each reply to the view. asyncEvaluation looks
 * up the evaluation for a user, sender and message id, and asyncSubmitEva posts a filled-in
 * EvaluationBean back. Each call builds a string-keyed map, passes the model request and an
 * observer to addDisposable, and calls one view callback on success. Failures are only logged, so
 * the view gets no callback then.
 */
package com.lorvozo.chat.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.evaluation.EvaluationBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.EvaluationContract
import com.lorvozo.chat.mvp.model.EvaluationModel
import java.util.HashMap

class EvaluationPresenter(baseView: EvaluationContract.View) : BaseSupperPresenter<EvaluationContract.View>(baseView),
    EvaluationContract.Presenter {
    private val model: EvaluationModel

    init {
        model = EvaluationModel()
    }

    override fun asyncEvaluation(userId: String, sender: String, msgID: String) {
        val params = HashMap<String, Any>()
        params["imNumber"] = userId
        params["DImNumber"] = sender
        params["msgId"] = msgID
        addDisposable(model.asyncEvaluation(params),
            object : BaseSupperObserver<EvaluationBean>(baseView, true) {
                override fun onSuccess(o: Response<out EvaluationBean>?) {
                    // The cast is non-null, so a reply with no data throws here instead of
                    // reaching the view.
                    baseView.getEvaluationInfo(o?.data as EvaluationBean)
                }

                override fun onError(msg: String) {
                    msg.logd()
                }
            })
    }

    override fun asyncSubmitEva(item: EvaluationBean) {
        val params = HashMap<String, Any>()
        params["id"] = item.id
        params["status"] = item.status
        params["evaluate"] = item.evaluate
        // optionList is sent as one JSON string built by Gson, not as a nested structure.
        val json = GsonUtils.toJson(item.optionList)
        params["optionList"] = json
        addDisposable(model.asyncSubmitEva(params),
            object : BaseSupperObserver<List<Int>>(baseView, true) {
                override fun onSuccess(o: Response<out List<Int>>?) {
                    // The returned list of integers is not read; success alone triggers the view
                    // callback.
                    baseView.evaluationDone()
                }

                override fun onError(msg: String) {
                    msg.logd()
                }
            })
    }


}
