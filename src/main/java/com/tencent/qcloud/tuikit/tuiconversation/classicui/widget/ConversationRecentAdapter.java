/*
 * Binds each ConversationInfo to a row inflated from conversation_recent_item. The title goes into
 * tvTitle, and the icon path is loaded into ivAvatar through GlideEngine with a fallback picture
 * that depends on whether the conversation is a group. Implementing LoadMoreModule gives the base
 * adapter's load-more support for paging.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * Rows of the recent-conversation picker: the conversation's picture and title, loaded page by page.
 */
public class ConversationRecentAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> implements LoadMoreModule {

    public ConversationRecentAdapter() {
        super(R.layout.conversation_recent_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConversationInfo item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        ImageView avatar = holder.getView(R.id.ivAvatar);
        // The fallback is resolved from a theme attribute against the avatar's own context, so it
        // follows the current theme. Groups get the public group icon and every other conversation
        // gets the user icon.
        GlideEngine.loadImageSetDefault(avatar, item.getIconPath(), TUIThemeManager.getAttrResId(avatar.getContext(),
                item.isGroup() ? com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public
                        : com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon));
    }
}
