/*
 * Gives each comment-tree node an item type from its class and registers the providers that draw
 * those types, with load-more support from the mixed-in module.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.yn.medic.discover.biz.home.detail.node.ChildNodeProvider
import com.yn.medic.discover.biz.home.detail.node.FirstNode
import com.yn.medic.discover.biz.home.detail.node.FooterNode
import com.yn.medic.discover.biz.home.detail.node.FooterNodeProvider
import com.yn.medic.discover.biz.home.detail.node.RootNodeProvider
import com.yn.medic.discover.biz.home.detail.node.SecondNode

/**
 * 评论适配器
 */
class NoteCommentAdapter : BaseNodeAdapter(), LoadMoreModule {

    /**
     * The type depends only on the node's class: FirstNode gives 0, SecondNode 1, FooterNode 2,
     * and any other node gives -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is FirstNode -> 0
            is SecondNode -> 1
            is FooterNode -> 2
            else -> -1
        }
    }

    /**
     * The root provider is registered as full-span, the child provider as a normal one, and the
     * footer through the footer registration.
     */
    init {
        addFullSpanNodeProvider(RootNodeProvider())
        addNodeProvider(ChildNodeProvider())
        addFooterNodeProvider(FooterNodeProvider());
    }
}
