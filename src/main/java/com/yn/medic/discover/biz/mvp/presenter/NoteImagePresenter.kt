/*
 * Turns note-screen actions into keyed parameter maps for DiscoverModel and routes each reply back
 * to the view. Every request method follows one path: build a fresh HashMap, get an observable
 * from the model, then pass it to addDisposable with a BaseSupperObserver whose onSuccess and
 * onError decide what the view sees. Calls share only the model and baseView, so they can be
 * issued in any order and none waits on another. The collect, follow, praise, share, top and see
 * requests give the view no callback and only log failures.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NoteImageContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

/**
 * baseView comes in through the constructor, goes up to BaseSupperPresenter and is also handed to
 * each BaseSupperObserver created below.
 */
class NoteImagePresenter(baseView: NoteImageContract.View) : BaseSupperPresenter<NoteImageContract.View>(baseView), NoteImageContract.Presenter {

    /**
     * One model instance serves every request this presenter makes.
     */
    private val model = DiscoverModel()

    /**
     * Loads one note by id: success passes the note data to showNoteInfo, and a failure message
     * goes to onNoteFail so the screen can react.
     */
    override fun asyncNoteInfo(noteId: Int) {
        val map = HashMap<String, Any>()
        map["id"] = noteId
        val observable = model.asyncNoteInfo(map)
        addDisposable(observable, object : BaseSupperObserver<NoteBean>(baseView) {
            override fun onSuccess(o: Response<out NoteBean>?) {
                baseView.showNoteInfo(o?.data!!)
            }

            override fun onError(msg: String) {
                baseView.onNoteFail(msg)
            }

        })
    }

    /**
     * Requests one page of comments at a fixed page size of 20, with parentId passed through
     * unchanged. A failure is only logged, so the view gets no call when loading fails.
     */
    override fun asyncComment(noteId: Int, pageIndex: Int,parentId: Int) {
        val map = HashMap<String, Any>()
        map["page"] = pageIndex
        map["pageSize"] = 20
        map["noteId"] = noteId
        map["parentId"] = parentId
        val observable = model.asyncComment(map)
        addDisposable(observable, object : BaseSupperObserver<CommentBean>(baseView) {
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out CommentBean>?) {
                baseView.getComment(o?.data!!)
            }

        })
    }


    override fun asyncNoteCollect(noteId: Int, isCollect: Boolean) {
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        // A true flag is sent as 1 and false as 0, so asyncNoteCollect(5, false) sends noteId=5,
        // status=0.
        map["status"] = if (isCollect)1 else 0
        val observable = model.asyncNoteCollect(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

            override fun onError(msg: String) {
                msg.logd()
            }

        })
    }

    /**
     * Follow is keyed by the IM number and role strings, not a numeric id, and uses the same 1/0
     * encoding of the flag.
     */
    override fun asyncNoteFollow(imNumber: String,userRole: String,isFollow: Boolean) {
        val map = HashMap<String,Any>()
        map["fansImNumber"] = imNumber
        map["fansRole"] = userRole
        map["status"] = if (isFollow)1 else 0
        val observable = model.asyncNoteFollow(map)

        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

            override fun onError(msg: String) {
                msg.logd()
            }

        })
    }

    /**
     * Every one of the six keys is sent on each call, whatever values the caller passes; the
     * commendUid argument goes out under the key userId.
     */
    override fun asyncNotePraise(noteId: Int, noteUserId: Int, isPraise: Boolean, commentId: Int, commendUid: Int, parentId: Int) {
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        map["noteUserId"] = noteUserId
        map["status"] = if (isPraise)1 else 0
        map["commentId"] = commentId
        map["userId"] = commendUid
        map["parentCommentId"] = parentId

        val observable = model.asyncNotePraise(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

            override fun onError(msg: String) {
                msg.logd()
            }

        })
    }

    /**
     * Child replies come back 10 per page, half the size of top-level comment pages.
     */
    override fun asyncCommentChild(noteId: Int, id: Int, parentCommentId: Int,replyCommentId: Int,page: Int) {
        // Both id and replyCommentId are sent, so the caller supplies each one along with the
        // parent comment id and page.
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        map["id"] = id
        map["parentCommentId"] = parentCommentId
        map["replyCommentId"] = replyCommentId
        map["page"] = page
        map["pageSize"] = 10

        val observable = model.asyncCommentChild(map)
        addDisposable(observable,object : BaseSupperObserver<ReplyBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out ReplyBean>?) {
                // The loaded page of replies goes to getReplyComments.
                baseView.getReplyComments(o?.data!!)
            }

        })
    }

    /**
     * The noteId argument is sent under the key id together with parentCommentId; a success hands
     * the returned CommentCBean to commentDelete.
     */
    override fun asyncCommentDel(noteId: Int, parentId: Int) {
        val map = HashMap<String,Any>()
        map["id"] = noteId
        map["parentCommentId"] = parentId
        val observable = model.asyncCommentDelete(map)
        addDisposable(observable,object : BaseSupperObserver<CommentCBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out CommentCBean>?) {
                baseView?.commentDelete(o?.data!!)
            }

        })
    }

    /**
     * Posts a top-level comment, so parentCommentId and replyCommentId are fixed at 0. A success
     * goes to createNoteComment and a failure to createCommentFail.
     */
    override fun asyncNoteComment(noteId: Int, content: String) {
        val map = HashMap<String, Any>()
        map["noteId"] = noteId
        map["content"] = content
        map["parentCommentId"] = 0
        map["replyCommentId"] = 0
        val observable = model.asyncNoteComment(map)

        addDisposable(observable,object : BaseSupperObserver<CommentBean>(baseView){
            override fun onError(msg: String) {
                baseView.createCommentFail(msg)
            }

            override fun onSuccess(o: Response<out CommentBean>?) {
                baseView.createNoteComment(o?.data!!)
            }

        })
    }

    /**
     * Builds the same map as asyncNoteComment but takes the parent and reply ids from the caller;
     * results go to createComment or replyCommentFail.
     */
    override fun asyncReplyComment(noteId: Int, content: String, parentId: Int, replyId: Int) {
        val map = HashMap<String,Any>()
        map["noteId"] = noteId
        map["content"] = content
        map["parentCommentId"] = parentId
        map["replyCommentId"] = replyId
        val observable = model.asyncReplyComment(map)

        addDisposable(observable,object : BaseSupperObserver<ReplyBean>(baseView){
            override fun onError(msg: String) {
                baseView.replyCommentFail(msg)
            }

            override fun onSuccess(o: Response<out ReplyBean>?) {
                baseView.createComment(o?.data!!)
            }

        })
    }

    /**
     * Shares with type YXX, passing the caller's chat target, group flag and content through.
     */
    fun asyncShareApp(noteId: Int,chatId:String,isGroup: Boolean,content: String) {
        asyncNoteShare(noteId,chatId,isGroup,content,"YXX")
    }

    /**
     * Shares with type WX and no chat target or content; because isGroup is false, the blank
     * target is sent under toImNumber.
     */
    fun asyncShareWx(noteId: Int) {
        asyncNoteShare(noteId,"",false,"","WX")
    }

    /**
     * Exactly one of toGroupId or toImNumber goes into the map, chosen by isGroup: isGroup true
     * with chatId g1 sends toGroupId=g1 and no toImNumber.
     */
    override fun asyncNoteShare(noteId: Int,chatId: String,isGroup: Boolean,content: String,type:String) {
        val map = HashMap<String,Any>()
        map["noteId"] = noteId
        map["type"] = type
        if (isGroup){
            map["toGroupId"] = chatId
        }else{
            map["toImNumber"] = chatId
        }
        map["content"] = content
        val observable = model.asyncNoteShare(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

        })
    }

    /**
     * Unlike the methods that take a Boolean, status is passed through as the caller's Int with no
     * 1/0 mapping, and the note id is sent under id.
     */
    override fun asyncNoteTop(noteId: Int,status: Int) {
        val map = HashMap<String,Any>()
        map["id"] = noteId
        map["status"] = status
        val observable = model.asyncNoteTop(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

        })
    }

    /**
     * Builds the same id and status map as asyncNoteTop but sends it through model.asyncNoteSee.
     */
    override fun asyncNoteSee(noteId: Int,status: Int) {
        val map = HashMap<String,Any>()
        map["id"] = noteId
        map["status"] = status
        val observable = model.asyncNoteSee(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out EmptyBean>?) {

            }

        })
    }

    /**
     * Deletes a note by id; a success calls delNoteSuccess with no payload, while a failure is
     * only logged.
     */
    override fun asyncNoteDel(noteId: Int) {
        val map = HashMap<String,Any>()
        map["id"] = noteId
        val observable = model.asyncNoteDel(map)
        addDisposable(observable,object : BaseSupperObserver<EmptyBean>(baseView){
            override fun onError(msg: String) {
                msg.logd()
            }

            override fun onSuccess(o: Response<out EmptyBean>?) {
                baseView.delNoteSuccess()
            }

        })
    }

}
