/*
 * Loads pages of notes filtered by search text, type and topic, and sends like or unlike changes
 * for a note or a comment. asyncNote builds the paging and filter parameters plus a stored chat
 * number, asks DiscoverModel for the page, and hands the result to getNoteDiscover or calls
 * onFailData on error. asyncNotePraise posts the praise state through the same model.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.discover.biz.mvp.contract.NoteSearchContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class NoteSearchPresenter constructor(baseView: NoteSearchContract.View) :
    BaseSupperPresenter<NoteSearchContract.View>(baseView), NoteSearchContract.Presenter {

    private val model = DiscoverModel()

    override fun asyncNote(pageIndex: Int, type: String, search: String, topic: String) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        // Page size is fixed at 20 for every search, so callers vary only pageIndex.
        map["pageSize"] = 20
        map["type"] = type
        map["search"] = search
        // Read from SpMMKVUtils under "chat_number" on each call, so a change to the stored value
        // applies from the next request on.
        map["imNumber"] = SpMMKVUtils.getString("chat_number")
        map["topic"] = topic
        val observable = model.asyncNote(map)
        addDisposable(observable, object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onSuccess(o: Response<out NoteBean>?) {
                val data = o?.data
                // Non-null data is required; a null throws NullPointerException before the view is
                // updated.
                baseView.getNoteDiscover(data!!)
            }

            override fun onError(msg: String) {
                baseView.onFailData()
            }

        })
    }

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
        // true is sent as status 1 and false as 0.
        map["status"] = if (isPraise) 1 else 0
        map["commentId"] = commentId
        // commendUid is sent under "userId" and parentId under "parentCommentId". The note fields
        // always travel alongside the comment fields.
        map["userId"] = commendUid
        map["parentCommentId"] = parentId
        val observable = model.asyncNotePraise(map)
        addDisposable(observable, object : BaseSupperObserver<EmptyBean>(baseView) {
            // Neither callback forwards anything to the view.
            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

            override fun onError(msg: String) {

            }

        })
    }

}
