/*
 * Requests one page of notes as a NoteDoctorBean, filtered by type, search and topic, through
 * DiscoverModel. It then gives the bean to getNoteDoctor, or calls onFailData on error. It builds
 * the same parameter set as DiscoverHomePresenter.asyncNote but calls a different model method and
 * view callback.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class NoteDoctorPresenter(baseView: DiscoverHomeContract.DoctorView) :
    BaseSupperPresenter<DiscoverHomeContract.DoctorView>(baseView), DiscoverHomeContract.DoctorPresenter {
    private val model = DiscoverModel()

    /**
     * 获取医生发现首页列表
     * @param pageIndex 页码
     */
    override fun asyncDoctorNote(pageIndex: Int, type: String, search: String, topic: String) {
        val param = HashMap<String, Any>()
        param["page"] = pageIndex
        // Page size is fixed at 20; callers choose only the page number.
        param["pageSize"] = 20
        param["type"] = type
        param["search"] = search
        // imNumber comes from the stored chat_number value at call time, not from the caller.
        param["imNumber"] = SpMMKVUtils.getString("chat_number")
        param["topic"] = topic
        addDisposable(model.asyncDoctorNote(param), object : BaseSupperObserver<NoteDoctorBean>(baseView) {
            override fun onError(msg: String) {
                baseView.onFailData()
            }

            override fun onSuccess(response: Response<NoteDoctorBean>?) {
                baseView.getNoteDoctor(response?.data as NoteDoctorBean)
            }
        })
    }


}
