/*
 * Loads the user's followed list page by page and changes a follow status, both through one
 * InteractiveModel. asyncMineFollow forwards the page index with a fixed page size. It sends the
 * result to getNoteDiscover, or calls onFailData on error. asyncNoteFollow has no override
 * modifier, so callers need a MineFollowPresenter reference rather than the contract type to reach
 * it.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.model.InteractiveModel

class MineFollowPresenter(baseView: InteractiveContract.FocusView) :
    BaseSupperPresenter<InteractiveContract.FocusView>(baseView), InteractiveContract.FocusPresenter {
    private val model = InteractiveModel()

    /**
     * 我的关注
     */
    override fun asyncMineFollow(pageIndex: Int) {
        val map = hashMapOf<String, Any>()
        map["page"] = pageIndex
        // Page size is fixed at 20, so asyncMineFollow(3) gives the model page 3 and pageSize 20,
        // together with the follow literal.
        map["pageSize"] = 20
        val observable = model.asyncMineFollow("follow", map)
        addDisposable(observable, object : BaseSupperObserver<NoteUserBean>(baseView) {
            override fun onSuccess(o: Response<NoteUserBean>?) {
                baseView.getNoteDiscover(o?.data as NoteUserBean)
            }

            override fun onError(msg: String) {
                baseView.onFailData()
            }
        })
    }

    /**
     * 关注或取消关注
     */
    fun asyncNoteFollow(imNumber: String, userRole: String, status: Int) {
        val map = hashMapOf<String, Any>()
        map["fansImNumber"] = imNumber
        map["fansRole"] = userRole
        map["status"] = status
        val observable = model.asyncNoteFollow(map)
        addDisposable(observable, object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onSuccess(o: Response<EmptyBean>?) {
                // disableFocus runs on every successful call, whatever status was sent; failures
                // are only logged.
                baseView.disableFocus()
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

}
