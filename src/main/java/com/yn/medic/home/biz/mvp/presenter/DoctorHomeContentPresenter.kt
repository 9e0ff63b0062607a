/*
 * Fetches one page of a doctor's content notes for a view and sends like or unlike updates for a
 * note or comment. Each call builds a parameter map and hands the model's request, with an
 * observer, to addDisposable. Both calls share one DiscoverDoctorModel that is created with the
 * presenter. A loaded page goes to onDoctorContent, and a failed load calls onFailData.
 */
package com.yn.medic.home.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.network.Response
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.model.DiscoverDoctorModel

class DoctorHomeContentPresenter(baseView: DoctorInfoContract.ContentView) :
    BaseSupperPresenter<DoctorInfoContract.ContentView>(baseView),
    DoctorInfoContract.ContentPresenter {

    private val model
            : DiscoverDoctorModel = DiscoverDoctorModel()

    override fun asyncDoctorNote(pageIndex: Int, imNumber: String) {
        val map = hashMapOf<String, Any>().apply {
            put("page", pageIndex)
            // The page size is fixed at 20 and type at "content", so only pageIndex and imNumber
            // change between calls.
            put("pageSize", 20)
            put("imNumber", imNumber)
            put("type", "content")
        }
        addDisposable(model.asyncDoctorNote(map), object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onSuccess(o: Response<NoteBean>?) {
                baseView.onDoctorContent(o?.data as NoteBean)

            }

            override fun onError(msg: String) {
                baseView.onFailData()
            }
        })
    }

    /**
     * 笔记点赞
     */
    override fun asyncNotePraise(noteId:Int, noteUserId:Int,
                                 isPraise:Boolean, commentId:Int, commendUid:Int, parentId:Int){

        val map = hashMapOf<String, Any>().apply {
            put("noteId", noteId)
            put("noteUserId", noteUserId)
            // isPraise is sent as status 1 when true and 0 when false.
            put("status", if(isPraise) 1 else 0)
            put("commentId", commentId)
            // commendUid goes out under the key userId, and parentId under parentCommentId.
            put("userId", commendUid)
            put("parentCommentId", parentId)
        }

        addDisposable(model.asyncNotePraise(map), object
            : BaseSupperObserver<EmptyBean>(baseView) {

            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
            }
        })
    }
}
