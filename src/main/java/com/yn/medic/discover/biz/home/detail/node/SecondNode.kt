/*
 * Leaf node carrying one ReplyBean for ChildNodeProvider. Its null childNode means it has no
 * children, and it starts collapsed.
 */
package com.yn.medic.discover.biz.home.detail.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.misanix.common.bean.discover.comment.ReplyBean
import com.yn.medic.discover.biz.adapter.BaseExpandNode

class SecondNode(val reply: ReplyBean) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

    init {
        isExpanded = false
    }

}
