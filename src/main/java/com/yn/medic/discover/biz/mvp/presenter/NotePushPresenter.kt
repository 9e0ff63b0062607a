/*
 * Publishes a note and tells the view how it went. asyncNotePush collects the text fields, the
 * media list as a JSON string and a type label into one map. It passes the map to NPushModel and
 * registers the returned observable with addDisposable. On success the view's pushResult is
 * called, and on error its pushFail.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NotePushContract
import com.yn.medic.discover.biz.mvp.model.NPushModel

class NotePushPresenter constructor(baseView: NotePushContract.View) :
    BaseSupperPresenter<NotePushContract.View>(baseView), NotePushContract.Presenter {

    private val model = NPushModel()

    override fun asyncNotePush(
        title: String,
        content: String,
        noteType: NoteType,
        result: List<MediaParamBean>,
        topic: String
    ) {
        val map = HashMap<String, Any>()
        map["title"] = title
        map["content"] = content
        map["topic"] = topic
        // The media list is serialized into a single JSON string, so the server receives resource
        // as text. An empty list becomes "[]".
        val s = GsonUtils.toJson(result)
        map["resource"] = s
        // Only TYPE_IMAGE maps to "IMAGE"; every other NoteType is sent as "VIDEO".
        map["type"] = if (noteType == NoteType.TYPE_IMAGE) "IMAGE" else "VIDEO"
        val observable = model.asyncNotePush(map as java.util.HashMap<String, Any>)
        addDisposable(observable, object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onSuccess(o: Response<out EmptyBean>?) {
                baseView.pushResult()
            }

            override fun onError(msg: String) {
                baseView.pushFail()
            }

        })
    }

}
