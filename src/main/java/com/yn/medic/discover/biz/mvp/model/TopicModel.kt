/*
 * Serves NoteTopicContract with two lookups that both pack the caller's map with createMd5Map and
 * return a TopicTagBean response from the note service. The list call matches
 * NPushModel.asyncTopic; asyncTopicInfo differs only in the endpoint it reaches.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.NoteTopicContract

import io.reactivex.Observable

import java.util.HashMap

class TopicModel : AskParamsBody(),NoteTopicContract.Model {
    override fun asyncTopic(params: HashMap<String, Any>): Observable<Response<TopicTagBean>> {
        return MxxNetClient.mxxNoteService.asyncTopic(createMd5Map(params))
    }

    override fun asyncTopicInfo(params: HashMap<String, Any>): Observable<Response<TopicTagBean>> {
        return MxxNetClient.mxxNoteService.asyncTopicInfo(createMd5Map(params))
    }

}
