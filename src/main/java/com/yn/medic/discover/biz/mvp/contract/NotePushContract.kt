/*
 * Publishes a new note and loads topic tags for it. Presenter.asyncNotePush takes the title, text,
 * NoteType and a prepared MediaParamBean list, and its outcome arrives at View.pushResult or
 * pushFail, neither of which carries data. TopicPresenter and TopicView form a separate pair whose
 * two calls both yield a TopicTagBean.
 */
package com.yn.medic.discover.biz.mvp.contract

import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

interface NotePushContract {

    interface Model {
        /**
         * Emits EmptyBean, so a successful push has no payload to hand back to the view.
         */
        fun asyncNotePush(params: HashMap<String, Any>): Observable<Response<EmptyBean>>
        fun asyncTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>>
        fun asyncNoteTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>>
    }

    interface Presenter {
        fun asyncNotePush(
            title: String,
            content: String,
            noteType: NoteType,
            result: List<MediaParamBean>,
            topic: String = ""
        )
    }

    interface TopicPresenter {
        fun asyncTopic(pageIndex: Int)
        fun asyncNoteTopic(topic: String = "")
    }

    interface View : IBaseSupperView {
        fun pushResult()
        fun pushFail()
    }

    interface TopicView : IBaseSupperView {
        fun getNoteTopic(it: TopicTagBean)
    }
}
