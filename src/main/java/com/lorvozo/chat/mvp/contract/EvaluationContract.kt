/*
 * Declares the quick-evaluation MVP roles. The Presenter takes ids or a filled EvaluationBean, and
 * the Model takes parameter maps and returns Response-wrapped Observables, with submission
 * yielding a list of Ints. The View gets the loaded bean or a completion callback.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.evaluation.EvaluationBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 快速评分契约类
 */
interface EvaluationContract {
    interface Presenter {
        fun asyncEvaluation(userId: String, sender: String, msgID: String)
        fun asyncSubmitEva(item: EvaluationBean)
    }

    interface View : IBaseSupperView {
        fun getEvaluationInfo(item: EvaluationBean)
        fun evaluationDone()
    }

    interface Model {
        fun asyncEvaluation(params: HashMap<String, Any>): Observable<Response<EvaluationBean>>
        fun asyncSubmitEva(params: HashMap<String, Any>): Observable<Response<List<Int>>>
    }
}
