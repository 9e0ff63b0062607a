/*
 * Fetches the channel tabs under a parent category code through DiscoverModel. It passes the list
 * to the view's getHomeDiscover, or passes the error message to getDiscoverChannelFail.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.MainDiscoverContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class MainDiscoverPresenter(baseView: MainDiscoverContract.View) :
    BaseSupperPresenter<MainDiscoverContract.View>(baseView), MainDiscoverContract.Presenter {
    private val model = DiscoverModel()

    /**
     * 获取频道tab
     * @param code 父级分类
     */
    override fun asyncParentTab(code: String) {
        val param = HashMap<String, Any>()
        // The code argument is sent under the key pcode and is the only parameter of this request.
        param["pcode"] = code
        addDisposable(model.asyncParentTab(param), object : BaseSupperObserver<List<MenuDiscoverBean>>(baseView) {

            override fun onSuccess(response: Response<List<MenuDiscoverBean>>?) {
                // The List from the response is cast to MutableList before reaching the view,
                // which takes a mutable list.
                baseView.getHomeDiscover(response?.data as MutableList<MenuDiscoverBean>)
            }

            override fun onError(msg: String) {
                // This failure path keeps the message for the view, where the note presenters call
                // onFailData without it.
                baseView.getDiscoverChannelFail(msg)
            }
        })
    }
}
