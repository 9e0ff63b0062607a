package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract
import com.yn.medic.home.biz.mvp.model.PHealthModel

/**
 * Turns view requests for health notes into network calls and hands each parsed result back to the
 * same view.
 */
class PatientHNotePresenter(baseView: PatientHealthContract.HNoteView) :
    BaseSupperPresenter<PatientHealthContract.HNoteView>(baseView),
    PatientHealthContract.HNotePresenter {
    private val model = PHealthModel()
    /** Counts the list requests; only the answer to the latest one reaches the view. */
    private var hNoteRequests = 0
    override fun asyncHNoteDate(pageIndex: Int, time: String) {
        val maps = hashMapOf<String, Any>()
        maps["date"] = time
        maps["page"] = pageIndex
        // The page size is fixed here, so callers pass only the page number and the date.
        maps["pageSize"] = 20
        val ob = model.asyncHNoteDate(maps)
        addDisposable(ob, getHNoteObserver(++hNoteRequests))
    }

    override fun asyncCreateHNote(item: HealthNoteBean) {
        val maps = hashMapOf<String, Any>()
        maps["time"] = item.time
        maps["bloodPressure"] = item.bloodPressure
        maps["bloodSugar"] = item.bloodSugar
        maps["uricAcid"] = item.uricAcid
        // Only these five fields of the item are sent; any other field set on the bean is not part
        // of the request.
        maps["createdAt"] = item.createdAt
        val ob = model.asyncCreateHNote(maps)
        addDisposable(ob, getCreateHNoteObserver())
    }

    private fun getHNoteObserver(request: Int): BaseSupperObserver<HealthNoteBean> {
        return object : BaseSupperObserver<HealthNoteBean>(baseView) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<HealthNoteBean>?) {
                // An answer overtaken by a later request (another day, a reload) is dropped, so the
                // page the view gets is the one its page counter asked for. The cast of a null
                // payload throws, so a success response with no data never reaches the view as null.
                if (request == hNoteRequests) baseView.getHealthNote(o?.data as HealthNoteBean)
            }
        }
    }

    private fun getCreateHNoteObserver(): BaseSupperObserver<HealthNoteBean> {
        return object : BaseSupperObserver<HealthNoteBean>(baseView) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<HealthNoteBean>?) {
                baseView.createHealthNote(o?.data as HealthNoteBean)
            }
        }
    }
}
