/*
 * Loads the complaint categories and files a report against a note. Each method builds its
 * parameters, gets an observable from ReportModel and registers it with addDisposable. Results go
 * to the view's getComplaintType or getComplaint. Errors are only written with logd and the view
 * is not told.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NoteReportContract
import com.yn.medic.discover.biz.mvp.model.ReportModel

class NoteReportPresenter constructor(baseView: NoteReportContract.View) :
        BaseSupperPresenter<NoteReportContract.View>(baseView), NoteReportContract.Presenter {

    private val model = ReportModel()

    override fun asyncType() {
        val observable = model.asyncType()
        addDisposable(observable, object : BaseSupperObserver<List<ComplaintTypeBean>>(baseView) {
            override fun onSuccess(o: Response<out List<ComplaintTypeBean>>?) {
                val data = o?.data
                // Requires data to be present: a null response or null data throws
                // NullPointerException in this callback.
                baseView.getComplaintType(data!!)
            }

            override fun onError(msg: String) {
                logd(msg)
            }

        })
    }

    override fun asyncComplaint(noteId: Int, noteUid: Int, type: String, content: String, result: List<MediaParamBean>) {
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        map["noteUserId"] = noteUid
        map["content"] = content
        // The chosen complaint category goes under "infromType", while the "type" key is fixed to
        // "report" for every call.
        map["infromType"] = type
        map["type"] = "report"
        // Attached media travel as one JSON string under "image". For example, two entries become
        // a JSON array of two objects, and an empty list becomes "[]".
        val s = GsonUtils.toJson(result)
        map["image"] = s
        val observable = model.asyncComplaint(map as java.util.HashMap<String, Any>)
        addDisposable(observable, object : BaseSupperObserver<ComplaintBean>(baseView) {
            override fun onSuccess(o: Response<out ComplaintBean>?) {
                val data = o?.data
                // As in asyncType, data must be non-null or this line throws before the view is
                // called.
                baseView.getComplaint(data!!)
            }

            override fun onError(msg: String) {
                logd(msg)
            }

        })
    }

}
