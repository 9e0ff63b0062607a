/*
 * Forwards patient info, health, authentication and deal requests to the general mxxService
 * without touching the responses. Three of the four calls send a JSON body built by
 * createJsonRequestBody; asyncPatientDeal alone converts its map with createMd5Map.
 */
package com.lorvozo.chat.mvp.model

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.homebiz.ContractBean
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientInfoBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.lorvozo.chat.mvp.contract.PatientBasicContract

import io.reactivex.Observable

import java.util.HashMap

class PatientModel : AskParamsBody(), PatientBasicContract.Model {

    override fun asyncPatientInfo(params: HashMap<String, Any>): Observable<Response<PatientInfoBean>> {
        return MxxNetClient.mxxService.asyncPatientInfo(createJsonRequestBody(params))
    }

    override fun asyncPatientHealth(params: HashMap<String, Any>): Observable<Response<PatientHealthBean>> {
        return MxxNetClient.mxxService.asyncPatientHealth(createJsonRequestBody(params))
    }

    /**
     * Yields an EmptyBean, so callers can only rely on the Response wrapper for the outcome.
     */
    override fun asyncAuthenticate(params: HashMap<String, Any>): Observable<Response<EmptyBean>> {
        return MxxNetClient.mxxService.asyncAuthenticate(createJsonRequestBody(params))
    }

    override fun asyncPatientDeal(params: HashMap<String, Any>): Observable<Response<ContractBean>> {
        return MxxNetClient.mxxService.asyncPatientDeal(createMd5Map(params))
    }
}
