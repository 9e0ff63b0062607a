/*
 * Requests one page of discover notes filtered by type, search text and topic, and sends like or
 * unlike requests for notes and comments. Each method fills a HashMap of parameters and hands the
 * DiscoverModel call and an observer to addDisposable. Only the note list reports back: its data
 * goes to getNoteDiscover and its failures to onFailData.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class DiscoverHomePresenter(baseView: DiscoverHomeContract.View) :
    BaseSupperPresenter<DiscoverHomeContract.View>(baseView), DiscoverHomeContract.Presenter {
    private val model = DiscoverModel()

    /**
     * 获取发现频道首页列表
     * @param pageIndex 页码
     */
    override fun asyncNote(pageIndex: Int, type: String, search: String, topic: String) {
        val param = HashMap<String, Any>()
        param["page"] = pageIndex
        param["pageSize"] = 20
        param["type"] = type
        param["search"] = search
        // imNumber is not a parameter; it is read from the chat_number key of SpMMKVUtils on every
        // call, so it reflects whatever is stored at request time.
        param["imNumber"] = SpMMKVUtils.getString("chat_number")
        param["topic"] = topic
        addDisposable(model.asyncNote(param), object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onError(msg: String) {
                baseView.onFailData()
            }

            override fun onSuccess(response: Response<NoteBean>?) {
                baseView.getNoteDiscover(response?.data as NoteBean)
            }
        })
    }

    /**
     * 点赞操作
     */
    override fun asyncNotePraise(
        noteId: Int,
        noteUserId: Int,
        isPraise: Boolean,
        commentId: Int,
        commendUid: Int,
        parentId: Int
    ) {
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        map["noteUserId"] = noteUserId
        // Example: isPraise true becomes status 1; commendUid is sent as userId and parentId as
        // parentCommentId.
        map["status"] = if (isPraise) 1 else 0
        map["commentId"] = commentId
        map["userId"] = commendUid
        map["parentCommentId"] = parentId

        // Neither callback does anything, so the caller hears nothing back from a praise request.
        addDisposable(model.asyncNotePraise(map),object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {

            }

            override fun onSuccess(response: Response<out EmptyBean>?) {

            }

        })
    }

}
