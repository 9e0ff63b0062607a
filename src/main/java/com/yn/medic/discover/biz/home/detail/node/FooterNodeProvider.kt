/*
 * Binds the footer row of a comment's replies, choosing from isShow which of the expand and
 * collapse rows appear and setting their labels.
 */
package com.yn.medic.discover.biz.home.detail.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yn.medic.discover.biz.R

class FooterNodeProvider : BaseNodeProvider() {

    /**
     * View type 2 must stay distinct from the root (0) and child (1) providers.
     */
    override val itemViewType = 2

    override val layoutId = R.layout.view_note_comment_footer

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val footerNode = item as FooterNode
        when {
            footerNode.isShow == 0 -> {
                //默认状态，子评论没展开
                helper.setGone(R.id.llMoreOpen, false)
                helper.setGone(R.id.llMoreClose, true)
                // The footer must sit under a FirstNode, because the parent's position indexes the
                // adapter data and the result is cast to FirstNode.
                val parentNode = getAdapter()!!.findParentNode(item)

                val firstNode: FirstNode = getAdapter()!!.data[parentNode] as FirstNode
                // Net count against last child index: e.g. 5 + 2 - 1 = 6 is compared with 3 when
                // there are four children.
                if (firstNode.replyCount + firstNode.addCount - firstNode.reduce > firstNode.childNode.lastIndex) {
                    helper.setText(R.id.tvMore, "展开更多")
                } else {
                    helper.setText(R.id.tvMore,"展开更多")
                }
                helper.setText(R.id.tvCloseMore, "收起")
            }
            footerNode.isShow == 1 -> {
                //正常加载，都加载完了
                helper.setVisible(R.id.llMoreOpen, true)
                helper.setVisible(R.id.llMoreClose, true)
                helper.setText(R.id.tvMore, "展开更多")
                helper.setText(R.id.tvCloseMore, "收起")
            }
            else -> {
                //正在加载或本地加的评论
                helper.setGone(R.id.llMoreOpen, true)
                helper.setGone(R.id.llMoreClose, false)
                helper.setText(R.id.tvMore, "展开更多")
                helper.setText(R.id.tvCloseMore, "收起")
            }
        }


    }

}
