/*
 * Binds interaction message rows. Each row shows the avatar and cover, an icon and an action text
 * chosen by the type string, a deleted-state label, the nickname and the time. The two when blocks
 * read the same type. Unknown types get the share icon, and the second block sets no content text
 * for them. For reply and comment messages, the fixed prefix is coloured, and the user's text is
 * cut off when its target was deleted.
 */
package com.yn.medic.discover.biz.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.util.DateUtils
import com.misanix.common.util.SpanUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R

/**
 * 交互消息列表adapter
 */
class InteractiveMsgAdapter :
    BaseQuickAdapter<InteractiveMsgBean, BaseViewHolder>(R.layout.item_interactive_msg),
    LoadMoreModule {


    /**
     * The cover uses the doctor default drawable, and the avatar below uses the avatar default.
     * Both options skip the memory cache.
     */
    private val photoOptions: RequestOptions by lazy {
        RequestOptions()
            .fallback(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .placeholder(R.mipmap.ic_doctor_default)
            .skipMemoryCache(true)
    }


    private val avatarOptions: RequestOptions by lazy {
        RequestOptions()
            .fallback(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .skipMemoryCache(true)
    }


    override fun convert(holder: BaseViewHolder, item: InteractiveMsgBean) {
        //个人头像
        val ivAvatar = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(item.avatarUrl).apply(avatarOptions).into(ivAvatar)
        //作品封面
        val ivPhoto = holder.getView<RoundedImageView>(R.id.ivPhoto)
        Glide.with(ivPhoto).load(item.url).apply(photoOptions).into(ivPhoto)



        // Any type not listed here falls back to the share icon.
        val tagIcon = when(item.type){          //icon标签
            "follow" -> R.mipmap.ic_msg_focus       //关注
            "comment_reply" -> R.mipmap.ic_msg_comment  //回复评论
            "note_collect" -> R.mipmap.ic_msg_collect    //收藏作品
            "share" -> R.mipmap.ic_msg_share       //分享作品
            "comment_like" -> R.mipmap.ic_msg_praise    //点赞评论
            "comment_note" -> R.mipmap.ic_msg_comment   //评论作品
            "note_like" -> R.mipmap.ic_msg_praise       //点赞作品
            else -> R.mipmap.ic_msg_share
        }
        when(item.type){
            "follow" -> holder.setText(R.id.tvContent, "关注了你")      //关注

            "comment_reply" -> {    //回复评论
                val content = "回复了你的评论：${item.content}"
                // The search stops at the first ASCII or full-width colon. That is always the
                // full-width colon in the fixed prefix, at index 7, so colons inside the user's
                // text are never reached.
                var position = -1
                for (i in content.indices) {
                    val c = content[i]
                    if (c == ':' || c == '：') {
                        position = i
                        break
                    }
                }
                var parts = content
                // If the note or the comment was deleted, the text is cut before the colon. Only
                // the prefix stays, without the colon or the reply text.
                if (item.NEnable == 0 || item.CEnable == 0) {      // 作品被删除  或 评论被删除
                    parts = content.substring(0, position)
                }
                val builder = SpannableStringBuilder(parts)
                val c = Color.parseColor("#222222")
                // Colours the range 0..position. When the text has been cut, that range is the
                // whole string. Otherwise the user's text after the colon keeps the default
                // colour.
                builder.setSpan(ForegroundColorSpan(c), 0, position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tvContent , builder)
            }

            "note_collect" -> holder.setText(R.id.tvContent, "收藏了你的作品")   //收藏作品

            "share" -> holder.setText(R.id.tvContent, "分享了你的作品")  //分享作品

            "comment_like" -> //点赞评论
                holder.setText(R.id.tvContent, SpanUtil.getSpannableStringBuilder("点赞了你的评论"))

            "comment_note" -> {     //评论作品
                val content = "评论了你的作品：${item.content}"
                // Works the same way as the reply case. The prefix here is also seven characters
                // before the full-width colon, so position is 7.
                var position = -1
                for (i in content.indices) {
                    val c = content[i]
                    if (c == ':' || c == '：') {
                        position = i
                        break
                    }
                }
                var parts = content
                // Only note deletion cuts the text here. A deleted comment still shows its
                // content.
                if (item.NEnable == 0) {   //作品被删除
                    parts = content.substring(0, position)
                }
                val builder = SpannableStringBuilder(parts)
                val c = Color.parseColor("#222222")
                builder.setSpan(ForegroundColorSpan(c), 0, position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tvContent, builder)
            }

            "note_like" -> holder.setText(R.id.tvContent, "点赞了你的作品")      //点赞作品
        }


        when {
            // Note deletion is checked first, so when both flags are 0 the row says the note was
            // deleted. If neither is 0, the label is hidden.
            item.NEnable == 0 -> holder.setText(R.id.tvState ,"此作品已删除").setGone(R.id.tvState,false)
            item.CEnable == 0 -> holder.setText(R.id.tvState ,"此评论已删除").setGone(R.id.tvState,false)
            else -> holder.setGone(R.id.tvState,true)
        }

        holder.setText(R.id.tvName ,item.nickName)
            .setImageResource(R.id.ivTag ,tagIcon)
            .setText(R.id.tvTime, DateUtils.getTimeFormatText2(item.createdAt * 1000)) // 时间戳为秒，要转换为毫秒


    }
}
