/*
 * Fetches topic tags for the note editor, either matching typed text or page by page. Both methods
 * send a map to NPushModel, register the observable with addDisposable, and deliver the
 * TopicTagBean to the same getNoteTopic callback. The view therefore cannot tell from the callback
 * which request answered. Errors are only logged with loge.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.ext.loge
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NotePushContract
import com.yn.medic.discover.biz.mvp.model.NPushModel

class NoteTopicPresenter constructor(baseView: NotePushContract.TopicView) :
        BaseSupperPresenter<NotePushContract.TopicView>(baseView), NotePushContract.TopicPresenter {

    private val model = NPushModel()

    override fun asyncNoteTopic(topic: String) {
        val map = HashMap<String, Any>()
        map["topic"] = topic
        val observable = model.asyncNoteTopic(map as HashMap<String, Any>)
        addDisposable(observable, object : BaseSupperObserver<TopicTagBean>(baseView) {
            override fun onSuccess(o: Response<out TopicTagBean>?) {
                val data = o?.data
                // data must be non-null; otherwise NullPointerException is thrown here.
                baseView.getNoteTopic(data!!)
            }

            override fun onError(msg: String) {
                loge(msg)
            }

        })
    }

    override fun asyncTopic(pageIndex: Int) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        // Each page holds 20 topics, and unlike asyncNoteTopic no search text is sent.
        map["pageSize"] = 20
        val observable = model.asyncTopic(map as HashMap<String, Any>)
        addDisposable(observable, object : BaseSupperObserver<TopicTagBean>(baseView) {
            override fun onSuccess(o: Response<out TopicTagBean>?) {
                val data = o?.data
                baseView.getNoteTopic(data!!)
            }

            override fun onError(msg: String) {
                loge(msg)
            }

        })
    }

}
