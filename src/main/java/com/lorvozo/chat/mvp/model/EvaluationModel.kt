/*
 * Turns evaluation parameter maps into request bodies with the inherited createJsonRequestBody and
 * forwards them to the IM service on MxxNetClient, returning the resulting Observable untouched.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.evaluation.EvaluationBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.EvaluationContract

import io.reactivex.Observable

import java.util.HashMap

class EvaluationModel : AskParamsBody(), EvaluationContract.Model {

    /**
     * Subscription and threading are left to the caller; nothing here maps the response or handles
     * errors.
     */
    override fun asyncEvaluation(params: HashMap<String, Any>): Observable<Response<EvaluationBean>> {
        return MxxNetClient.mxxIMService.asyncEvaluation(createJsonRequestBody(params))
    }

    override fun asyncSubmitEva(params: HashMap<String, Any>): Observable<Response<List<Int>>> {
        return MxxNetClient.mxxIMService.asyncSubmitEva(createJsonRequestBody(params))
    }
}
