/*
 * Holds one top-level comment and owns the list its child nodes live in. It starts collapsed and
 * carries the counters and next child page that FooterNodeProvider and paging read.
 */
package com.yn.medic.discover.biz.home.detail.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.misanix.common.bean.discover.comment.CommentBean
import com.yn.medic.discover.biz.adapter.BaseExpandNode

class FirstNode(val comment: CommentBean) : BaseExpandNode() {

    private val mChildNode: MutableList<BaseNode> = ArrayList()

    var replyCount = 0       //评论数量
    var addCount: Int = 0//每次加载更多 增加的数量
    var reduce: Int = 0  //删除的数量
    //1是第一页
    var childNextPage: Int = 1     //子评论分页页号

    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>
        get() = mChildNode

}
