/*
 * Callbacks from a note's comment list to its host: paging, likes, posting, deleting and expanding
 * replies, and reporting the new total. Ids identify the note, the outermost comment and the
 * replied-to comment; positions locate rows in the list.
 */
package com.yn.medic.discover.biz.home.detail.comment

interface OnListListener {
    fun getNextPage()//获取下一页
    //点赞事件
    //noteId，是否要点赞，回复的评论Id，被回复人的UserId，最外层的评论Id
    fun giveLikes(noteId: Int, isPraise: Boolean, replyId: Int = 0, userId: Int = 0,
                  parentId: Int = 0)

    //回复评论
    //类型，笔记Id，评论内容，最外层的评论Id，回复的评论Id，位置
    fun comment(type: Int, noteId: Int, message: String, parentId: Int = 0, replyId: Int = 0, position: Int = 0)

    //删除评论
    //类型，第一层评论的位置，第二层的位置，评论的Id，最外层的评论Id
    fun delComment(type: Int, position: Int, parentPosition: Int, id: Int, parentId: Int)

    //更多评论
    //评论Id，笔记Id，最外层评论Id，回复的评论Id，请求的Page，当前的位置
    fun moreComment(id: Int, noteId: Int, parentId: Int, replyId: Int, initPage: Int, position: Int)

    /**
     * Reports the note's comment total after a change so the host can refresh its count.
     */
    fun updateCommentDone(commentCount:Int)
}
