/*
 * Forwards note, follow, activity-message and article requests to the note service on
 * MxxNetClient, using request helpers inherited through DiscoverModel rather than from
 * AskParamsBody directly. Three calls pass the map through createMd5Map, while the article call
 * alone builds a JSON body with createJsonRequestBody.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

import io.reactivex.Observable

import java.util.HashMap

class InteractiveModel : DiscoverModel(), InteractiveContract.Model {

    /**
     * The path string goes to the service unchanged, next to the converted map.
     */
    override fun asyncMineNote(path: String, params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncMineNote(path, createMd5Map(params))
    }

    override fun asyncMineFollow(path: String, params: HashMap<String, Any>): Observable<Response<NoteUserBean>> {
        return MxxNetClient.mxxNoteService.asyncMineFollow(path, createMd5Map(params))
    }

    override fun asyncActiveMsg(params: HashMap<String, Any>): Observable<Response<InteractiveMsgBean>> {
        return MxxNetClient.mxxNoteService.asyncActiveMsg(createMd5Map(params))
    }

    /**
     * Forwards to the service method asyncNote, whose name does not match this method.
     */
    override fun asyncMineArticles(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNote(createJsonRequestBody(params))
    }
}
