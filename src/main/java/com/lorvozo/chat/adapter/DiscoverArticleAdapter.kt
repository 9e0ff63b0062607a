/*
 * Binds each NoteBean to a card. Cover and avatar load through Glide with placeholders, the praise
 * icon and count go through switchViewState, and the review overlay flReview is hidden once the
 * note has passed review. Taps on the avatar, the praise count and the overlay reach the adapter's
 * child-click listener through the ids registered in init.
 */
package com.lorvozo.chat.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.util.NumUtils
import com.lorvozo.chat.R

/**
 * The user's own notes as cards, each with its review state over the cover: under review, or
 * refused (tap for the reasons).
 */
class DiscoverArticleAdapter : BaseQuickAdapter<NoteBean, BaseViewHolder>(R.layout.item_discover_article),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.ivAvatar, R.id.tvPraise, R.id.flReview)
    }

    override fun convert(holder: BaseViewHolder, item: NoteBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        Glide.with(ivPhoto).load(item.cover).placeholder(R.mipmap.ic_group_default).into(ivPhoto)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(item.avatarUrl).placeholder(R.mipmap.ic_avatar_default).into(ivAvatar)
        // The filled praise icon when isLikeFormat is true, the outline one otherwise.
        val icon = if (item.isLikeFormat()) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor
        switchViewState(holder.getView(R.id.tvPraise), icon, item.countLike)
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvReview, if (item.isReviewing()) "审核中" else "审核未通过")
            .setGone(R.id.flReview, item.isReviewPass())
    }

    /**
     * Leaves the view unchanged when it is null or the drawable cannot be loaded; otherwise it
     * sets the icon left of the formatted count.
     */
    fun switchViewState(v: TextView?, res: Int, countLike: Int) {
        if (v == null) return
        val drawableLeft = ContextCompat.getDrawable(v.context, res) ?: return
        drawableLeft.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
        v.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        v.text = NumUtils.numberFilter(countLike)
    }
}
