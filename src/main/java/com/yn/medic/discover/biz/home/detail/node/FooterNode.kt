/*
 * Marks the end of a comment's replies, and isShow picks which expand or collapse row
 * FooterNodeProvider shows. It has no children and no footer.
 */
package com.yn.medic.discover.biz.home.detail.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.yn.medic.discover.biz.adapter.BaseExpandNode

/**
 * isShow 0：默认状态，子评论没展开
 *        1：正常加载，子评论都加载完了
 *        -1：正在加载   /本地加的评论
 */

class FooterNode(
    var replyCount: Int = 0,  //评论数量
    var isShow: Int = 0 //0 默认状态 1 正常加载 -1正在加载评论
) : BaseExpandNode(), NodeFooterImp {

    override val footerNode: BaseNode?
        get() = null

    override val childNode: MutableList<BaseNode>?
        get() = null

}
