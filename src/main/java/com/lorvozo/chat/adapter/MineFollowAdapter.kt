/*
 * Binds each NoteUserBean to an item_mine_follow row. The avatar loads through Glide with one
 * shared option set, long names are shortened, and an empty intro is replaced by fixed placeholder
 * text.
 */
package com.lorvozo.chat.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteUserBean
import com.makeramen.roundedimageview.RoundedImageView
import com.lorvozo.chat.R

/**
 * Description: 我关注的笔记adapter
 */
class MineFollowAdapter :
    BaseQuickAdapter<NoteUserBean, BaseViewHolder>(R.layout.item_mine_follow), LoadMoreModule {
    /**
     * Built lazily on the first bind and reused for every row. The default avatar shows while
     * loading and when loading fails.
     */
    private val requestOptions by lazy {
        RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
    }

    init {
        // Taps on these views reach the adapter's child-click listener rather than the row click.
        addChildClickViewIds(R.id.ivAvatar, R.id.tvFocus, R.id.tvAccount)
    }

    override fun convert(holder: BaseViewHolder, item: NoteUserBean) {
        val iv = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(iv).load(item.avatartUrl).apply(requestOptions).into(iv)

        // A name over seven characters keeps its first seven plus "...", so a ten-character name
        // shows 7 characters then the ellipsis.
        val name = item.name.let {
            if (it.length > 7) {
                "${it.substring(0, 7)}..."
            } else {
                it
            }
        }

        holder.setText(R.id.tvName, name)
            .setText(R.id.tvAccount, item.imNumber)
            .setText(
                R.id.tvContent,
                item.intro.let { value ->
                    value.ifEmpty {
                        "暂无个性签名"
                    }
                })
    }
}
