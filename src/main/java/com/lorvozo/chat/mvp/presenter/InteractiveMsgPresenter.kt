/*
 * Loads one page of interaction messages of a given type and hands the decoded InteractiveMsgBean
 * to the view. Errors are only logged and never reach the view.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.model.InteractiveModel
import java.util.HashMap

class InteractiveMsgPresenter(baseView: InteractiveContract.MsgView) : BaseSupperPresenter<InteractiveContract.MsgView>(baseView) , InteractiveContract.MsgPresenter{
    private val model: InteractiveModel
    init {
        model = InteractiveModel()
    }

    override fun asyncActiveMsg(pageIndex: Int,typeStr: String) {
        val params = HashMap<String, Any>()
        // The caller owns paging: pageIndex is sent unchanged with a fixed page size of 20. For
        // example, loading page 2 sends page=2, pageSize=20 and type=typeStr.
        params["page"] = pageIndex
        params["pageSize"] = 20
        params["type"] = typeStr
        addDisposable(model.asyncActiveMsg(params), object : BaseSupperObserver<InteractiveMsgBean>(baseView) {
            override fun onSuccess(o: Response<out InteractiveMsgBean>?) {
                baseView.getInterActiveMsg(o?.data as InteractiveMsgBean)
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }
}
