/*
 * Loads the user's own note lists (liked, collected and published articles) and sends note praise
 * changes. All three list loaders deliver a NoteBean to getNoteDiscover and call onFailData on
 * error. The callback therefore does not say which list arrived, and the view must track what it
 * asked for. Praise requests register empty handlers, so their outcome never reaches the view.
 */
package com.lorvozo.chat.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.model.InteractiveModel
import java.util.HashMap

class InteractivePresenter(baseView: InteractiveContract.View) : BaseSupperPresenter<InteractiveContract.View>(baseView),
    InteractiveContract.Presenter {
    private val model: InteractiveModel
    init {
        model = InteractiveModel()
    }

    override fun asyncMineLike(pageIndex: Int) {
        // Liked and collected lists share one request shape and differ only in the path string
        // passed to the model.
        asyncMineNote(pageIndex, "mylike")
    }

    override fun asyncMineCollect(pageIndex: Int) {
        asyncMineNote(pageIndex, "mycollect")
    }

    private fun asyncMineNote(pageIndex: Int,path:String) {
        val params = HashMap<String, Any>()
        params["page"] = pageIndex
        params["pageSize"] = 20
        addDisposable(model.asyncMineNote(path,params), object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onError(msg: String) {
                baseView.onFailData()
            }

            override fun onSuccess(o: Response<out NoteBean>?) {
                baseView.getNoteDiscover(o?.data as NoteBean)
            }
        })
    }

    override fun asyncNotePraise(noteId: Int, noteUserId: Int, isPraise: Boolean) {
        val params = HashMap<String, Any>()
        params["noteId"] = noteId
        params["noteUserId"] = noteUserId
        // True sends status=1 and false sends status=0.
        params["status"] = if (isPraise) 1 else 0
        // The comment, user and parent comment fields are fixed at zero for every note praise.
        params["commentId"] = 0
        params["userId"] = 0
        params["parentCommentId"] = 0
        addDisposable(model.asyncNotePraise(params),object : BaseSupperObserver<EmptyBean>(baseView) {
            override fun onError(msg: String) {
            }

            override fun onSuccess(o: Response<out EmptyBean>?) {
            }
        })
    }

    override fun asyncMineArticles(pageIndex: Int) {
        val params = HashMap<String, Any>()
        params["page"] = pageIndex
        params["pageSize"] = 20
        params["type"] = "content"
        params["topic"] = ""
        // The im number is read from the key-value store under chat_number rather than passed in,
        // so the request carries whatever value was last stored there.
        params["imNumber"] = SpMMKVUtils.getString("chat_number")
        addDisposable(model.asyncMineArticles(params), object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onSuccess(o: Response<out NoteBean>?) {
                baseView.getNoteDiscover(o?.data as NoteBean)
            }

            override fun onError(msg: String) {
                baseView.onFailData()
            }
        })
    }

}
