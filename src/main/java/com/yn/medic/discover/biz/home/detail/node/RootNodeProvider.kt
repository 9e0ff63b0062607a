/*
 * Binds a FirstNode's CommentBean to the top-level comment row. It loads the avatar through Glide
 * with a default image, then sets name, content, author tag, time, like count and icon, and the
 * more button. It works like the child binding but without reply-name colouring.
 */
package com.yn.medic.discover.biz.home.detail.node

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.util.DateUtils
import com.misanix.common.util.NumUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R

class RootNodeProvider : BaseNodeProvider() {

    /**
     * Built lazily once, using the default avatar as placeholder, error and null-URL fallback,
     * with no fade.
     */
    private val avatarOption by lazy {
        RequestOptions().fallback(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .dontAnimate()
    }

    /**
     * View type 0; convert casts to FirstNode unchecked, so only FirstNode items may map here.
     */
    override val itemViewType = 0

    override val layoutId = R.layout.view_note_comment_parent

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val entity = (item as FirstNode).comment
        val ivAvatar = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(entity.avatarUrl).apply(avatarOption).into(ivAvatar)
        holder.setText(R.id.tvName, entity.name)
            .setText(R.id.tvContent, entity.content)
            .setGone(R.id.tvAuthor, entity.isAuthor() == 0)
            .setText(R.id.tvTime, DateUtils.getTimeFormatText2(entity.createdAt * 1000))
            .setText(R.id.tvPraise, NumUtils.numberFilter(entity.countLike))
            .setImageResource(
                R.id.ivPraise,
                if (entity.isLikeFormat) R.mipmap.ic_note_praise_dt_pre else R.mipmap.ic_note_praise_dt_nor
            )
            .setGone(R.id.ivParentMore, !entity.noteAuthor && !entity.isSelf)
    }


}
