/*
 * Loads one page of questionnaires and passes it to the questionnaire view, writing any error
 * message to the debug log instead of reporting it.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.QuestionnaireContract
import com.lorvozo.chat.mvp.model.QuestionModel

class QuestionnairePresenter(baseView: QuestionnaireContract.View) : BaseSupperPresenter<QuestionnaireContract.View>(baseView),
    QuestionnaireContract.Presenter {
    private val model = QuestionModel()
    /**
     * The caller's isLoading flag becomes the observer's second argument, so each call chooses it.
     * For pageIndex 3 the map is {page=3, pagesize=20}, because the page size is fixed at 20.
     */
    override fun asyncQuestion(pageIndex: Int, isLoading: Boolean) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = pageIndex
        params["pagesize"] = 20

        val observable = model.asyncQuestion(params)
        addDisposable(observable, object : BaseSupperObserver<QuestionnaireBean?>(baseView,isLoading) {
            override fun onSuccess(o: Response<QuestionnaireBean?>?) {
                baseView.getQuestionnaire(o?.data as QuestionnaireBean)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }
}
