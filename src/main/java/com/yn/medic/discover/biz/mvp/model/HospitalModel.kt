/*
 * Implements HospitalContract's single lookup: the map is packed with the inherited
 * createJsonRequestBody and sent to the note service's asyncHospitalInfo, whose Observable of a
 * HospitalBean response is returned as is.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.HospitalContract

import io.reactivex.Observable

import java.util.HashMap

class HospitalModel : AskParamsBody(), HospitalContract.Model {
    override fun getHospitalInfo(params: HashMap<String, Any>): Observable<Response<HospitalBean>> {
        return MxxNetClient.mxxNoteService.asyncHospitalInfo(createJsonRequestBody(params))
    }
}
