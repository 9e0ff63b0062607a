/*
 * Shows a group-invite card in a chat: group avatar, invite text and a tap that opens the
 * join-invite screen. layoutVariableViews strips the bubble background and padding, then binds
 * content only for non-group messages through performGroupImage. For group messages the card views
 * keep whatever an earlier bind left.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupInviteBean;

public class CustomGroupInviteMessageHolder extends MessageContentHolder {

    private RoundCornerImageView cornerImageView;
    private TextView tvContent;
    private LinearLayout linearInvite;

    public CustomGroupInviteMessageHolder(View itemView) {
        super(itemView);

        cornerImageView = itemView.findViewById(R.id.iv_photo);
        tvContent = itemView.findViewById(R.id.tv_content);
        linearInvite = itemView.findViewById(R.id.ll_invite);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_card_group_invite_user;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A zero resource id removes the bubble background so the card layout provides its own
        // look.
        msgArea.setBackgroundResource(0);
        msgArea.setPadding(0,0, 0, 0);

        // The listener returns false, so a long press on the card is not consumed here.
        linearInvite.setOnLongClickListener(v -> false);

        // The cast assumes every non-group message routed to this holder is a
        // CustomGroupInviteBean.
        if (!msg.isGroup()) {
            performGroupImage((CustomGroupInviteBean) msg, position);
        }
    }

    private void performGroupImage(CustomGroupInviteBean customProject, int position) {
        tvContent.setText(customProject.getText());
        // Resolves the theme's default group icon so an image that is missing or fails to load
        // still shows a themed placeholder.
        int defaultPhoto = TUIThemeManager.getAttrResId(cornerImageView.getContext(),
                com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public);
        GlideEngine.loadImageSetDefault(cornerImageView, customProject.getGroupUrl(), defaultPhoto);

        linearInvite.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The receiver passed along is the currently logged-in user read from the IM manager
            // at click time, not the message sender.
            bundle.putString("toUserID", V2TIMManager.getInstance().getLoginUser());
            bundle.putSerializable("tuiMessage", customProject);
            TUICore.startActivity("GroupJoinInviteActivity", bundle);
        });
    }
}
