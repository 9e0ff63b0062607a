/*
 * Declares the survey-list MVP roles. The Presenter requests one page, optionally flagged as
 * loading, the Model returns a QuestionnaireBean response, and the View receives it.
 */
package com.lorvozo.chat.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

/**
 * Description: 消息页-调查问卷
 */
interface QuestionnaireContract {
    interface View : IBaseSupperView {
        fun getQuestionnaire(item: QuestionnaireBean)
    }

    interface Presenter {
        /**
         * When omitted, isLoading defaults to false.
         */
        fun asyncQuestion(pageIndex: Int, isLoading: Boolean = false)
    }


    interface Model {
        fun asyncQuestion(params: HashMap<String, Any>): Observable<Response<QuestionnaireBean>>
    }
}
