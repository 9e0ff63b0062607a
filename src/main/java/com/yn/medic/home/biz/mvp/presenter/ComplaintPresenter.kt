/*
 * Drives a complaint submission screen with two calls. One loads the list of complaint types for
 * the view; the other posts the chosen type, the text and the attached media to ComplaintModel.
 * Both calls register the model's observable with addDisposable and report the result through view
 * callbacks. A failed type load is only logged, while a failed submission calls onFail on the
 * view.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.model.ComplaintModel

class ComplaintPresenter(baseView: ComplaintContract.ViewPush) : BaseSupperPresenter<ComplaintContract.ViewPush>(baseView),
    ComplaintContract.PresenterPush {

    private val model = ComplaintModel()

    /**
     * 异步查询
     */
    override fun asyncType() {
        val observable = model.asyncType()
        addDisposable(observable, object : BaseSupperObserver<List<ComplaintTypeBean>>(baseView) {
            override fun onSuccess(o: Response<List<ComplaintTypeBean>>?) {
                baseView.getComplaintType(o?.data!!)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * 异步提交投诉
     */
    override fun asyncComplaint(
        type: String,
        content: String,
        result: List<MediaParamBean>
    ) {
        val maps = hashMapOf<String, Any>()
        maps["content"] = content
        maps["type"] = type

        // The media list is serialized into one JSON string with Gson, so the image field carries
        // text rather than a nested structure; an empty list becomes "[]".
        maps["image"] = GsonUtils.toJson(result)

        val observable = model.asyncComplaint(maps)
        addDisposable(observable, object : BaseSupperObserver<ComplaintBean>(baseView) {
            override fun onSuccess(o: Response<ComplaintBean>?) {
                baseView.getComplaint(o?.data!!)
            }

            override fun onError(msg: String) {
                baseView.onFail()
            }
        })
    }
}
