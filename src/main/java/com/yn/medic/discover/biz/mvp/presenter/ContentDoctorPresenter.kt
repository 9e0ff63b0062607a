/*
 * Loads pages of notes for a given imNumber under type "content" and sends like or unlike
 * requests. Each request builds a parameter map and passes the DiscoverModel call, with an
 * observer, to addDisposable. Only note loading reports back to the view. The card-level praise
 * entry runs FamousDoctorContentPraiseAction instead, and it needs the view to be a
 * FamousDoctorContentFragment, or the cast throws ClassCastException.
 */
package com.yn.medic.discover.biz.mvp.presenter

import android.view.View
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorContentFragment
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorContentPraiseAction
import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class ContentDoctorPresenter(baseView: DiscoverHomeContract.ContentView)
    : BaseSupperPresenter<DiscoverHomeContract.ContentView>(baseView), DiscoverHomeContract.ContentPresenter {
    /**
     * One model instance per presenter serves both the note list and the praise requests.
     */
    private val model = DiscoverModel()

    override fun asyncFamousNote(pageIndex: Int, imNumber: String) {
        // Page size is fixed at 20 and type is always "content"; only page and imNumber change per
        // call.
        val param = hashMapOf<String, Any>(
            "page" to pageIndex,
            "pageSize" to 20,
            "imNumber" to imNumber,
            "type" to "content"
        )
        addDisposable(model.asyncFamousNote(param), object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onError(msg: String) {
                // A failed load only signals the view; the error message is not passed on.
                baseView.onFailData()
            }

            override fun onSuccess(response: Response<NoteBean>?) {
                baseView.onFamousContent(response?.data as NoteBean)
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
        // Example: isPraise true sends status 1, and false sends 0.
        map["status"] = if (isPraise) 1 else 0
        map["commentId"] = commentId
        // The commendUid argument is sent under the key userId, and parentId goes under
        // parentCommentId.
        map["userId"] = commendUid
        map["parentCommentId"] = parentId

        // Both callbacks are empty, so the view receives no result from a praise request, whether
        // it succeeds or fails.
        addDisposable(model.asyncNotePraise(map),object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {
            }

            override fun onSuccess(response: Response<out EmptyBean>?) {

            }

        })
    }

    /** Praise from a card of the content tab: the fragment's own toggle action. */
    fun asyncUserPraise(item: NoteBean, view: View) =
        FamousDoctorContentPraiseAction(item, baseView as FamousDoctorContentFragment, view).invoke()
}
