/*
 * Implements the discover model contract by turning each parameter map from the presenter into a
 * call on MxxNetClient.mxxNoteService, returning that call's Observable unchanged. No state is
 * kept, so calls can come in any order. Methods differ only in the endpoint they reach and the
 * inherited helper that packs the map: createMd5Map or createJsonRequestBody.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.MainDiscoverContract

import io.reactivex.Observable

import java.util.HashMap

/**
 * 发现首页模型层
 */
open class DiscoverModel : AskParamsBody(), MainDiscoverContract.Model {
    /**
     * Packs the map with createMd5Map, as do asyncNoteInfo, asyncNoteVideo, asyncComment and
     * asyncCommentChild; every other method in this class uses createJsonRequestBody.
     */
    override fun asyncParentTab(params: HashMap<String, Any>): Observable<Response<List<MenuDiscoverBean>>> {
        return MxxNetClient.mxxNoteService.asyncParentTab(createMd5Map(params))
    }
    /**
     * asyncFamousNote below reaches this same service method with the same packing, so the two
     * calls differ only in the parameters callers put in the map.
     */
    override fun asyncNote(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNote(createJsonRequestBody(params))
    }

    override fun asyncNoteInfo(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteInfo(createMd5Map(params))
    }

    override fun asyncNoteVideo(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteVideo(createMd5Map(params))
    }

    /**
     * The contract name asyncDoctorNote maps onto the service method asyncNoteDoctor; search for
     * that name when tracing the endpoint.
     */
    override fun asyncDoctorNote(params: HashMap<String, Any>): Observable<Response<NoteDoctorBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteDoctor(createJsonRequestBody(params))
    }

    override fun asyncComment(params: HashMap<String, Any>): Observable<Response<CommentBean>> {
        return MxxNetClient.mxxNoteService.asyncComment(createMd5Map(params))
    }

    override fun asyncCommentChild(params: HashMap<String, Any>): Observable<Response<ReplyBean>> {
        return MxxNetClient.mxxNoteService.asyncCommentChild(createMd5Map(params))
    }

    override fun asyncNoteCollect(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteCollect(createJsonRequestBody(params))
    }

    override fun asyncNoteFollow(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteFollow(createJsonRequestBody(params))
    }

    override fun asyncNoteShare(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteShare(createJsonRequestBody(params))
    }

    /**
     * Posting a comment yields a CommentBean, while asyncCommentDelete yields a CommentCBean, so
     * the two responses must not be handled alike.
     */
    override fun asyncNoteComment(params: HashMap<String, Any>): Observable<Response<CommentBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteComment(createJsonRequestBody(params))
    }

    override fun asyncReplyComment(params: HashMap<String, Any>): Observable<Response<ReplyBean>> {
        return MxxNetClient.mxxNoteService.asyncReplyComment(createJsonRequestBody(params))
    }

    /**
     * Shares asyncNote's service method and packing, so changing that endpoint changes this one
     * too.
     */
    override fun asyncFamousNote(params: HashMap<String, Any>): Observable<Response<NoteBean>> {
        return MxxNetClient.mxxNoteService.asyncNote(createJsonRequestBody(params))
    }

    override fun asyncCommentDelete(params: HashMap<String, Any>): Observable<Response<CommentCBean>> {
        return MxxNetClient.mxxNoteService.asyncCommentDelete(createJsonRequestBody(params))
    }

    override fun asyncNoteTop(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteTop(createJsonRequestBody(params))
    }

    override fun asyncNoteDel(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteDel(createJsonRequestBody(params))
    }



    /**
     * Like the collect, follow, share, top, delete and praise calls, this returns an EmptyBean
     * response, so callers can read only the response envelope.
     */
    override fun asyncNoteSee(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNoteSee(createJsonRequestBody(params))
    }

    override fun asyncNotePraise(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxNoteService.asyncNotePraise(createJsonRequestBody(params))
    }


}
