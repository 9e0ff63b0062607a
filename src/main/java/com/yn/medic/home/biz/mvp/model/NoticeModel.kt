/*
 * This model is open so that HomeModel can extend it, and it backs the notice contract with three
 * main-service calls that return Observable Responses. The two list calls convert their maps with
 * createMd5Map, while the info call takes a bare notice id.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.NoticeContract

import io.reactivex.Observable

import java.util.HashMap

open class NoticeModel: AskParamsBody() ,NoticeContract.Model {

    override fun asyncNotice(params: HashMap<String, Any>): Observable<Response<NoticeBean>> {
        return MxxNetClient.mxxService.asyncNotice(createMd5Map(params))
    }
    override fun asyncHomeNotice(params: HashMap<String, Any>): Observable<Response<NoticeBean>> {
        return MxxNetClient.mxxService.asyncHomeNotice(createMd5Map(params))
    }
    /**
     * The notice body arrives as a String rather than a bean.
     */
    override fun asyncNoticeInfo(noticeId: Int): Observable<Response<String>> {
        return MxxNetClient.mxxService.asyncNoticeInfo(noticeId)
    }
}
