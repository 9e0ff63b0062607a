/*
 * Routes the inherited contact search through a server lookup: a non-group search sends the
 * cleaned ID to FriendPresenter, whose querySuccess callback passes the first returned row into
 * the inherited searchGroup, while group searches call searchGroup directly and failures show a
 * toast.
 */
package com.lorvozo.chat.ui.component.friend

import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.bean.query.QueryFriendBean
import com.misanix.common.core.network.Response
import com.lorvozo.chat.mvp.contract.FriendContract
import com.lorvozo.chat.mvp.presenter.FriendPresenter
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.AddMoreActivity

class AddMoreExtActivity : AddMoreActivity() , FriendContract.View {


    private val mPresenter: FriendPresenter by lazy { FriendPresenter(this)}


    override fun searchFriend() {
        val searchId = searchEdit.text.toString()
            .trim()
            .replace("\\s".toRegex(), "" )
            .uppercase()
        // 统一大写、去掉所有空格

        if (mIsGroup) {
            searchGroup(searchId)
            return
        }

        // The lookup result arrives later, in querySuccess or queryFail, not here.
        mPresenter.asyncFriends(searchId)
    }

    override fun hideLoading() {

    }

    override fun onErrorCode(response: Response<*>?) {

    }

    override fun querySuccess(item: QueryFriendBean) {
        item.rows.apply {
            // No rows still calls searchGroup, with an empty string.
            if (size == 0){
                searchGroup("")
            }else{
                searchGroup(this[0])
            }

        }

    }

    override fun queryFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showMsg(msg: String?) {

    }



    override fun showLoading() {

    }

    override fun toLogin() {

    }


}
