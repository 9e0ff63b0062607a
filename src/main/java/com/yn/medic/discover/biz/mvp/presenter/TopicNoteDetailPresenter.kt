/*
 * Loads the details of one topic. asyncTopicInfo sends the topic to TopicModel, registers the
 * observable with addDisposable, and passes the TopicTagBean to getTopicInfo. Errors are only
 * logged with loge.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.ext.loge
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NoteTopicContract
import com.yn.medic.discover.biz.mvp.model.TopicModel

class TopicNoteDetailPresenter constructor(baseView: NoteTopicContract.DetailView) :
        BaseSupperPresenter<NoteTopicContract.DetailView>(baseView),
        NoteTopicContract.DetailPresenter {

    private val model = TopicModel()

    override fun asyncTopicInfo(topic: String) {
        val map = HashMap<String, Any>()
        // The topic string is sent under the key "title", not "topic" as in the push and search
        // requests.
        map["title"] = topic
        val observable = model.asyncTopicInfo(map)
        addDisposable(observable, object : BaseSupperObserver<TopicTagBean>(baseView) {
            override fun onSuccess(o: Response<out TopicTagBean>?) {
                val data = o?.data
                // A null response or null data throws NullPointerException here, so getTopicInfo
                // is never called with null.
                baseView.getTopicInfo(data!!)
            }

            override fun onError(msg: String) {
                loge(msg)
            }

        })
    }

}
