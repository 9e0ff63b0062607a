/*
 * Backs NotePushContract with three stateless calls to the note service. The two topic lookups
 * pack their map with createMd5Map and yield a TopicTagBean response. Publishing a note packs it
 * with createJsonRequestBody and yields only an empty bean. asyncTopic reaches the same endpoint
 * as TopicModel.asyncTopic.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.NotePushContract

import io.reactivex.Observable

import java.util.HashMap

class NPushModel : AskParamsBody(), NotePushContract.Model {
    override fun asyncNoteTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteTopic(createMd5Map(params))
    }

    override fun asyncNotePush(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNotePush(createJsonRequestBody(params))
    }

    override fun asyncTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>> {
        return MxxNetClient.mxxNoteService.asyncTopic(createMd5Map(params))
    }
}
