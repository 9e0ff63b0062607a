/*
 * Backs the patient diet contract with the main service through three calls, a date query, a
 * create call and an option list, and each returns an Observable Response.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.PatientDietContract

import io.reactivex.Observable

import java.util.HashMap

class DietModel  :AskParamsBody() ,PatientDietContract.Model{
    override fun asyncDietDate(params: HashMap<String, Any>): Observable<Response<DietBean>> {
        return MxxNetClient.mxxService.asyncDietDate(createMd5Map(params))
    }

    /**
     * Unlike the date query, creation sends its map through createJsonRequestBody.
     */
    override fun asyncCreateDiet(params: HashMap<String, Any>): Observable<Response<DietBean>> {
        return MxxNetClient.mxxService.asyncCreateDiet(createJsonRequestBody(params))
    }

    /**
     * Takes no parameters, so no converter is applied.
     */
    override fun asyncOptions(): Observable<Response<List<DietOptionBean>>> {
        return MxxNetClient.mxxService.asyncOptions()
    }
}
