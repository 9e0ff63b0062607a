/*
 * Pairs a paged topic list (Presenter with View) with the detail of one topic (DetailPresenter
 * with DetailView). Both pairs are served by one Model, and both return a TopicTagBean: the list
 * is loaded by pageIndex and the detail by a topic String.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface NoteTopicContract {
    interface Presenter {
        fun asyncTopic(pageIndex: Int)
    }

    interface Model {
        fun asyncTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>>
        fun asyncTopicInfo(params: HashMap<String, Any>): Observable<Response<TopicTagBean>>
    }

    interface View : IBaseSupperView {
        fun getTopic(note: TopicTagBean)
    }

    interface DetailPresenter {
        fun asyncTopicInfo(topic: String)
    }

    interface DetailView : IBaseSupperView {
        fun getTopicInfo(note: TopicTagBean)
    }
}
