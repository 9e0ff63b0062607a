/*
 * Requests one page of topic tags, 20 rows per page, from TopicModel and passes the result to the
 * view. The request observable and an anonymous observer go to addDisposable, which ties the
 * subscription to this presenter. On success the response data goes to the view's getTopic, and
 * errors are only logged.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.ext.loge
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NoteTopicContract
import com.yn.medic.discover.biz.mvp.model.TopicModel

class TopicNotePresenter(baseView: NoteTopicContract.View) :
    BaseSupperPresenter<NoteTopicContract.View>(baseView), NoteTopicContract.Presenter {

    private val model: TopicModel = TopicModel()

    override fun asyncTopic(pageIndex: Int) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        map["pageSize"] = 20
        val observable = model.asyncTopic(map)
        val mObserver = object : BaseSupperObserver<TopicTagBean>(baseView) {

            override fun onSuccess(o: Response<TopicTagBean>?) {
                // If the response or its data is null, the cast throws instead of passing null to
                // the view.
                baseView.getTopic(o?.data as TopicTagBean)
            }

            override fun onError(msg: String) {
                msg.loge()
            }
        }
        addDisposable(observable, mObserver)
    }
}
