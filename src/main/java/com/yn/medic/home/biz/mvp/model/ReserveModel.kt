/*
 * Implements the reservation contract as a thin layer over the main service, with one method per
 * endpoint, and each returns the service's Observable Response unchanged. Calls that read
 * activities, terms, dates, times, forms and the mine-reserve list and info convert their map with
 * createMd5Map. Calls that submit, cancel, check, sign, collect or share send their map with
 * createJsonRequestBody. No state is held between calls.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.bean.reserve.ReserveFormBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.ReserveContract

import io.reactivex.Observable

import java.util.HashMap

class ReserveModel  :AskParamsBody() ,ReserveContract.Model {

    override fun asyncReserveActive(params: HashMap<String, Any>): Observable<Response<ReserveBean>> {
        return MxxNetClient.mxxService.asyncReserveActive(createMd5Map(params))
    }
    override fun asyncReserveInfo(params: HashMap<String, Any>): Observable<Response<ReserveBean>> {
        return MxxNetClient.mxxService.asyncReserveInfo(createMd5Map(params))
    }
     override fun asyncReserveTerm(params: HashMap<String, Any>): Observable<Response<ReserveTermBean>> {
        return MxxNetClient.mxxService.asyncReserveTerm(createMd5Map(params))
    }

    override fun asyncReserveTermInfo(params: HashMap<String, Any>): Observable<Response<ReserveTermBean>> {
        return MxxNetClient.mxxService.asyncReserveTermInfo(createMd5Map(params))
    }

    /**
     * Dates come back as a bare list of Int rather than beans, so the caller must interpret each
     * number.
     */
    override fun asyncReserveTermDate(params: HashMap<String, Any>): Observable<Response<List<Int>>> {
        return MxxNetClient.mxxService.asyncReserveTermDate(createMd5Map(params))
    }

    override fun asyncReserveTermTime(params: HashMap<String, Any>): Observable<Response<List<ReserveTermTimeBean>>> {
        return MxxNetClient.mxxService.asyncReserveTermTime(createMd5Map(params))
    }

    /**
     * The form is read with createMd5Map, but the later submit sends its map as a JSON body.
     */
    override fun asyncReserveTermForm(params: HashMap<String, Any>): Observable<Response<ReserveFormBean>> {
        return MxxNetClient.mxxService.asyncReserveTermForm(createMd5Map(params))
    }
    override fun asyncReserveSubmit(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncReserveSubmit(createJsonRequestBody(params))
    }

    /**
     * The override is named asyncReserveTermCanceled but calls the service's
     * asyncReserveTermCancel.
     */
    override fun asyncReserveTermCanceled(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncReserveTermCancel(createJsonRequestBody(params))
    }

    override fun asyncMineReserve(params: HashMap<String, Any>): Observable<Response<ReserveOrderBean>> {
        return MxxNetClient.mxxService.asyncMineReserve(createMd5Map(params))
    }

    override fun asyncMineReserveInfo(params: HashMap<String, Any>): Observable<Response<ReserveOrderBean>> {
        return MxxNetClient.mxxService.asyncMineReserveInfo(createMd5Map(params))
    }

    /**
     * Although it only checks a time, this call sends a JSON body like the write calls and returns
     * EmptyBean.
     */
    override fun asyncCheckReserveTime(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncCheckReserveTime(createJsonRequestBody(params))
    }

    /**
     * Sign-in is the only reservation call whose result is a ScanBean.
     */
    override fun asyncReserveSign(params: HashMap<String, Any>): Observable<Response<ScanBean>> {
        return MxxNetClient.mxxService.asyncReserveSign(createJsonRequestBody(params))
    }

    /**
     * Collect and share both return EmptyBean and send JSON bodies, as submit and cancel do.
     */
    override fun asyncReserveCollect(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncReserveCollect(createJsonRequestBody(params))
    }

    override fun asyncReserveShare(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncReserveShare(createJsonRequestBody(params))
    }

}
