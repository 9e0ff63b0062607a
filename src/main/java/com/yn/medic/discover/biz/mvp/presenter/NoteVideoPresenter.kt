/*
 * Sends the note screen's requests through DiscoverModel and routes the results back to the view.
 * Each method builds a new HashMap of request fields and passes the model's stream, together with
 * a BaseSupperObserver, to addDisposable. The observer either hands the response data to a
 * matching view callback or only logs the error message. The presenter keeps no state between
 * calls apart from the model and the view, so the calls do not depend on each other and can be
 * made in any order. Most requests that return EmptyBean leave onSuccess empty, so the view gets
 * no confirmation that they succeeded.
 */
package com.yn.medic.discover.biz.mvp.presenter

import com.misanix.common.base.BaseSupperObserver
import com.misanix.common.base.BaseSupperPresenter
import com.misanix.common.base.IBaseSupperView
import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.logd
import com.misanix.common.core.network.Response
import com.yn.medic.discover.biz.mvp.contract.NoteVideoContract
import com.yn.medic.discover.biz.mvp.model.DiscoverModel

class NoteVideoPresenter constructor(baseView: NoteVideoContract.View) : BaseSupperPresenter<NoteVideoContract.View>(baseView), NoteVideoContract.Presenter {

    /**
     * Created once for each presenter and reused by every request method below.
     */
    private val model: DiscoverModel = DiscoverModel()

    override fun asyncNoteInfo(noteId: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["id"] = noteId
        // addDisposable ties the subscription to the base presenter. On success the response data
        // is cast to NoteBean for showNoteInfo, and a failure message goes to onNoteFail.
        addDisposable(model.asyncNoteInfo(map), object : BaseSupperObserver<NoteBean>(baseView as IBaseSupperView) {

            override fun onSuccess(o: Response<NoteBean>?) {
                baseView.showNoteInfo(o?.data as NoteBean)
            }

            override fun onError(msg: String) {
                baseView.onNoteFail(msg)
            }
        })
    }

    override fun asyncNoteVideo(noteId: Int, pageIndex: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["id"] = noteId
        map["page"] = pageIndex
        // The page size is fixed at 20 and pageIndex is sent as given, so the caller has to track
        // which page to ask for next.
        map["pageSize"] = 20
        addDisposable(model.asyncNoteVideo(map), object :
            BaseSupperObserver<NoteBean>(baseView as IBaseSupperView) {

            override fun onSuccess(o: Response<NoteBean>?) {
                baseView.getNoteVideo(o?.data as NoteBean)
            }

            override fun onError(msg: String) {
                // A failure is only logged and the view gets no callback, so a failed page load
                // leaves the view as it was.
                msg.logd()
            }
        })
    }

    /**
     * Note ids and comment ids go in the same request. The map keys differ from the parameter
     * names: userId is sent as noteUserId, and commendUid is sent as userId.
     */
    override fun asyncNotePraise(
        noteId: Int,
        userId: Int,
        isLike: Boolean,
        commentId: Int,
        commendUid: Int,
        parentId: Int
    ) {
        val map: HashMap<String, Any> = hashMapOf()

        map["noteId"] = noteId
        map["noteUserId"] = userId
        // Booleans are sent as 1 or 0, so isLike = true sends status 1. The collect and follow
        // requests follow the same rule.
        map["status"] = if (isLike) 1 else 0
        map["commentId"] = commentId
        map["userId"] = commendUid
        map["parentCommentId"] = parentId

        addDisposable(model.asyncNotePraise(map), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {

            // An empty handler: the view is not told when a like succeeds.
            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    override fun asyncNoteCollect(noteId: Int, isCollect: Boolean) {
        val map: HashMap<String, Any> = hashMapOf()
        map["noteId"] = noteId
        map["status"] = if (isCollect) 1 else 0
        addDisposable(model.asyncNoteCollect(map), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {

            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * The follow target is identified by its IM number and a role string, not by a numeric id.
     */
    override fun asyncNoteFollow(imNumber: String, userRole: String, isFollow: Boolean) {
        val map: HashMap<String, Any> = hashMapOf()
        map["fansImNumber"] = imNumber
        map["fansRole"] = userRole
        map["status"] = if (isFollow) 1 else 0
        addDisposable(model.asyncNoteFollow(map), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {

            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    override fun asyncNoteComment(noteId: Int, message: String) {
        val map: HashMap<String, Any> = hashMapOf()
        map["noteId"] = noteId
        map["content"] = message
        // Both parent and reply ids are 0 here, which marks the comment as top-level.
        // asyncReplyComment sends real values in the same two keys.
        map["parentCommentId"] = 0
        map["replyCommentId"] = 0
        addDisposable(model.asyncNoteComment(map),
            object : BaseSupperObserver<CommentBean>(baseView as IBaseSupperView) {
                override fun onSuccess(o: Response<CommentBean>?) {
                    baseView.createNoteComment(o?.data as CommentBean)
                }

                override fun onError(msg: String) {
                    baseView.createCommentFail(msg)
                }
            })
    }

    override fun asyncReplyComment(noteId: Int, parentId: Int, replyId: Int, message: String) {
        val map: HashMap<String, Any> = hashMapOf()

        map["noteId"] = noteId
        map["content"] = message
        map["parentCommentId"] = parentId
        map["replyCommentId"] = replyId

        addDisposable(model.asyncReplyComment(map), object :
            BaseSupperObserver<ReplyBean>(baseView as IBaseSupperView) {
            override fun onSuccess(o: Response<ReplyBean>?) {
                baseView.createComment(o?.data as ReplyBean)
            }

            override fun onError(msg: String) {
                baseView.replyCommentFail(msg)
            }
        })
    }

    /**
     * This sends a comment id and its parent id to asyncCommentDelete. The view's commentDelete
     * receives the returned CommentCBean.
     */
    override fun asyncNoteDelete(id: Int, parentId: Int) {

        val map: HashMap<String, Any> = hashMapOf()

        map["id"] = id
        map["parentCommentId"] = parentId
        addDisposable(model.asyncCommentDelete(map),
            object : BaseSupperObserver<CommentCBean>(baseView as IBaseSupperView) {
                override fun onSuccess(o: Response<CommentCBean>?) {
                    baseView.commentDelete(o?.data as CommentCBean)
                }

                override fun onError(msg: String) {
                    msg.logd()
                }
            })
    }

    override fun asyncComment(noteId: Int, cPageIndex: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["page"] = cPageIndex
        map["noteId"] = noteId
        map["pageSize"] = 20
        addDisposable(model.asyncComment(map), object :
            BaseSupperObserver<CommentBean>(baseView as IBaseSupperView) {

            override fun onSuccess(o: Response<CommentBean>?) {
                baseView.getComment(o?.data as CommentBean)
            }

            override fun onError(msg: String) {
                // The error message is dropped, and getCommentFail takes no arguments.
                baseView.getCommentFail()
            }
        })
    }

    override fun asyncCommentChild(id: Int, noteId: Int, parentId: Int, replyId: Int, page: Int) {
        val map: HashMap<String, Any> = hashMapOf()
        map["noteId"] = noteId
        map["id"] = id
        map["parentCommentId"] = parentId
        map["replyCommentId"] = replyId
        map["page"] = page
        // Child replies are fetched 10 at a time, while top-level comments are fetched 20 at a
        // time.
        map["pageSize"] = 10
        addDisposable(model.asyncCommentChild(map),
            object : BaseSupperObserver<ReplyBean>(baseView as IBaseSupperView) {

                override fun onSuccess(o: Response<ReplyBean>?) {
                    baseView.getReplyComments(o?.data as ReplyBean)
                }

                override fun onError(msg: String) {
                    // A failure to load replies uses the same replyCommentFail callback as a
                    // failure to post a reply, so the view cannot tell the two apart.
                    baseView.replyCommentFail(msg)
                }
            })
    }

    /**
     * Shares into a chat with the fixed type code "YXX". Whether chatId names a group or a user
     * depends on isGroup.
     */
    fun asyncShareApp(noteId: Int, chatId: String, isGroup: Boolean, content: String) {
        asyncNoteShare(noteId, chatId, isGroup, content, "YXX")
    }

    fun asyncShareWx(noteId: Int) {
        // Passes an empty chatId and isGroup = false, so asyncNoteShare sends toImNumber as an
        // empty string, along with a fixed content literal and type "WX".
        asyncNoteShare(noteId, "", false, "content", "WX")
    }

    override fun asyncNoteShare(noteId: Int, chatId: String, isGroup: Boolean, content: String, type: String) {
        val map: HashMap<String, Any> = hashMapOf()
        map["noteId"] = noteId
        map["type"] = type
        // Only one of toGroupId and toImNumber is set in each request, never both.
        if (isGroup) {
            map["toGroupId"] = chatId
        } else {
            map["toImNumber"] = chatId
        }
        map["content"] = content

        addDisposable(model.asyncNoteShare(map), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {
            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * The status integer is passed through unchanged, unlike the methods that turn a Boolean into
     * 1 or 0.
     */
    override fun asyncNoteTop(noteId: Int, status: Int) {
        val param: HashMap<String, Any> = hashMapOf()
        param["id"] = noteId
        param["status"] = status
        addDisposable(model.asyncNoteTop(param), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {
            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * This has the same id and status shape as asyncNoteTop but calls model.asyncNoteSee.
     */
    override fun asyncNoteSee(noteId: Int, status: Int) {
        val param: HashMap<String, Any> = hashMapOf()
        param["id"] = noteId
        param["status"] = status
        addDisposable(model.asyncNoteSee(param), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {
            override fun onSuccess(o: Response<EmptyBean>?) {
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

    /**
     * Among the EmptyBean requests, this is the only one whose success reaches the view, through
     * delNoteSuccess.
     */
    override fun asyncNoteDel(noteId: Int) {
        val param: HashMap<String, Any> = hashMapOf()
        param["id"] = noteId
        addDisposable(model.asyncNoteDel(param), object :
            BaseSupperObserver<EmptyBean>(baseView as IBaseSupperView) {
            override fun onSuccess(o: Response<EmptyBean>?) {
                baseView.delNoteSuccess()
            }

            override fun onError(msg: String) {
                msg.logd()
            }
        })
    }

}
