/*
 * Binds one reply row of the comment list. convert casts the item to SecondNode, loads the avatar
 * and builds the reply text. It then fills in the name, author tag, like count and icon, time and
 * more button on the recycled holder. When a reply targets another reply with a known parent name,
 * the text is prefixed with that name and the name is coloured.
 */
package com.yn.medic.discover.biz.home.detail.node

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.util.DateUtils
import com.misanix.common.util.NumUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R

class ChildNodeProvider : BaseNodeProvider() {

    /**
     * Built once on first use and then reused. The default avatar covers loading, failure and a
     * null URL, and dontAnimate avoids a fade on recycled rows.
     */
    private val avatarOption by lazy {
        RequestOptions().fallback(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .dontAnimate()
    }

    /**
     * View type 1 sends SecondNode items here, so it must differ from the root (0) and footer (2)
     * providers.
     */
    override val itemViewType = 1

    override val layoutId = R.layout.view_note_comment_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val secondNode = item as SecondNode
        val reply = secondNode.reply
        val ivAvatar = helper.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(reply.avatarUrl).apply(avatarOption).into(ivAvatar)
        val tvContent = helper.getView<AppCompatTextView>(R.id.tvContent)
        // A replyCommentId of 0 or an empty parentName shows the bare content; otherwise the name
        // sits between full-width colons.
        val content = if (reply.replyCommentId == 0) {
            reply.content
        } else if (reply.parentName.isEmpty()) {
            reply.content
        } else {
            "回复：${reply.parentName}：${reply.content}"
        }
        val text = SpannableString(content)
        if (reply.replyCommentId != 0) {
            // Finds the first ASCII or full-width colon. For "回复：Tom：hi" idx is 2 and end is 6, so
            // "Tom" is coloured over [3, 6). With no colon idx stays -1 and nothing is coloured.
            var idx = -1
            //只高亮第一个冒号后面被回复人的名字
            for (i in content.indices) {
                val c = content[i]
                if (c == ':' || c == '：') {
                    idx = i
                    break
                }
            }
            val end = idx + reply.parentName.length + 1
            if (idx > 0 && end > 0 && end > idx) {
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B2B2E4")),
                    idx + 1,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tvContent.text = text
        // The author tag is hidden when isAuthor() is 0, and the more button shows only for the
        // note's author or the reply's own writer.
        helper.setText(R.id.tvName, reply.name)
            .setGone(R.id.tvAuthor, reply.isAuthor() == 0)
            .setText(R.id.tvPraise, NumUtils.numberFilter(reply.countLike))
            .setImageResource(
                R.id.ivPraise,
                if (reply.isLikeFormat) R.mipmap.ic_note_praise_dt_pre else R.mipmap.ic_note_praise_dt_nor
            )
            .setText(R.id.tvTime, DateUtils.getTimeFormatText2(reply.createdAt * 1000))
            .setGone(R.id.ivChildMore, !reply.noteAuthor && !reply.isSelf)
    }
}
