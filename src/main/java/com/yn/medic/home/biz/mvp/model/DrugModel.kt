/*
 * Runs drug search for the drug contract. It converts the map with createMd5Map and hands it to
 * the main service's asyncDrugSearch, which yields an Observable DrugBean Response.
 */
package com.yn.medic.home.biz.mvp.model

import com.misanix.common.bean.homebiz.DrugBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.home.biz.mvp.contract.DrugContract

import io.reactivex.Observable

import java.util.HashMap

class DrugModel: AskParamsBody() ,DrugContract.Model {

    override fun syncDrugSearch(params: HashMap<String, Any>): Observable<Response<DrugBean>> {
        return MxxNetClient.mxxService.asyncDrugSearch(createMd5Map(params))
    }

}
