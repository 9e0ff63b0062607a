/*
 * Fetches a doctor's info for FamousDoctorContract by packing the caller's map with the inherited
 * createMd5Map and returning the note service's Observable of a NoteDoctorBean response, keeping
 * no state.
 */
package com.yn.medic.discover.biz.mvp.model

import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.yn.medic.discover.biz.mvp.contract.FamousDoctorContract

import io.reactivex.Observable

import java.util.HashMap

class FDoctorModel : AskParamsBody(),FamousDoctorContract.Model  {
    override fun asyncDoctorInfo(params: HashMap<String, Any>): Observable<Response<NoteDoctorBean>> {
        return MxxNetClient.mxxNoteService.asyncDoctorInfo(createMd5Map(params))
    }

}
