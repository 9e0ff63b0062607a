/*
 * Fetches a questionnaire from the IM service on MxxNetClient, converting the parameter map with
 * the inherited createMd5Map rather than sending a JSON body; the Observable is returned
 * unsubscribed.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.QuestionnaireContract

import io.reactivex.Observable

import java.util.HashMap

class QuestionModel : AskParamsBody(), QuestionnaireContract.Model {

    override fun asyncQuestion(params: HashMap<String, Any>): Observable<Response<QuestionnaireBean>> {
        return MxxNetClient.mxxIMService.asyncQuestion(createMd5Map(params))
    }
}
