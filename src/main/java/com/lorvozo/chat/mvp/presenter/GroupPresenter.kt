/*
 * Asks the server to add a chat user to a group, with chatId sent as imNumber, and passes the
 * integer the server returns to the view.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.GroupContract
import com.lorvozo.chat.mvp.model.GroupModel
import java.util.HashMap

class GroupPresenter(baseView: GroupContract.View) : BaseSupperPresenter<GroupContract.View>(baseView),
    GroupContract.Presenter {
    private val groupModel: GroupModel = GroupModel()

    override fun asyncJoinGroup(groupId: String, chatId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["imNumber"] = chatId
        addDisposable(groupModel.asyncJoinGroup(params), object : BaseSupperObserver<Int>(baseView, true) {
            override fun onSuccess(o: Response<out Int>?) {
                // The integer is forwarded unchanged, and a reply without data makes the non-null
                // cast throw before the view is called.
                baseView.getJoinGroupResult(o?.data as Int)
            }

            override fun onError(msg: String) {
            }

        })
    }
}
