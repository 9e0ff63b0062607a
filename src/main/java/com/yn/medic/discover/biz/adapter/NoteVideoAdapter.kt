/*
 * Fills each video note page from a NoteBean. It sets up the JzvdStdTikTok player with the first
 * resource's URL and the cover image, loads the author's avatar, and writes the text, time,
 * counters and toggle icons. Praise, collect, follow, comment and share are registered as
 * child-click views, so their clicks reach the adapter's child-click listener. The full-screen
 * label gets its own handler on every bind.
 */
package com.yn.medic.discover.biz.adapter

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.util.DateUtils
import com.misanix.common.util.NumUtils
import com.misanix.common.widget.expand.ScrollExpandableTextview
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.widget.JzvdStdTikTok

/**
 * The pages of the video note pager (item_note_video): the player, the author, the text and the
 * side buttons whose clicks the activity handles.
 */
class NoteVideoAdapter(private val activity: Activity) :
    BaseQuickAdapter<NoteBean, BaseViewHolder>(R.layout.item_note_video), LoadMoreModule {

    /**
     * Registering these ids once makes the base adapter route their clicks to the child-click
     * listener that the owner sets.
     */
    init {
        addChildClickViewIds(R.id.llPraise, R.id.llCollect, R.id.ivFocus, R.id.llComment, R.id.llShare)
    }

    override fun convert(holder: BaseViewHolder, item: NoteBean) {
        // A note without resources gets an empty URL rather than throwing.
        val video = item.resource.firstOrNull()?.url ?: ""
        holder.getView<JzvdStdTikTok>(R.id.jzvdStd).apply {
            setUp(video, item.title)
            Glide.with(activity).load(item.cover).into(posterImageView)
        }
        Glide.with(activity).load(item.avatarUrl).placeholder(R.mipmap.ic_avatar_default)
            .into(holder.getView(R.id.ivAvatar))
        // The expandable text view is set directly because its text is assigned through the view
        // itself, not through the holder's setText.
        holder.getView<ScrollExpandableTextview>(R.id.tvContent).text = item.content
        // createdAt is scaled by 1000 before formatting. Each counter goes through
        // NumUtils.numberFilter, and each toggle shows its _pre icon when its flag is set and its
        // _nor icon otherwise. The follow button is hidden when disableFollow is true.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, DateUtils.getTimeFormatText2(item.createdAt * 1000))
            .setText(R.id.tvPraise, NumUtils.numberFilter(item.countLike))
            .setText(R.id.tvCollect, NumUtils.numberFilter(item.countCollect))
            .setText(R.id.tvComment, NumUtils.numberFilter(item.countComment))
            .setText(R.id.tvShare, NumUtils.numberFilter(item.countShare))
            .setImageResource(R.id.ivPraise, if (item.isLikeFormat) R.mipmap.ic_video_praise_pre else R.mipmap.ic_video_praise_nor)
            .setImageResource(R.id.ivCollect, if (item.isCollectFormat) R.mipmap.ic_video_collect_pre else R.mipmap.ic_video_collect_nor)
            .setImageResource(R.id.ivFocus, if (item.isFollowFormat) R.mipmap.ic_video_focus_pre else R.mipmap.ic_video_focus_nor)
            .setGone(R.id.ivFocus, item.disableFollow)
        // A new action holding the current holder is attached on every bind.
        holder.getView<AppCompatTextView>(R.id.tvFullScreen).clickWithTrigger(block = NoteVideoFullscreenAction(holder))
    }
}
