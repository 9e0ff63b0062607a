/*
 * Renders a shared contact-card message as an avatar and nickname, and opens the friend profile
 * for the card's chat ID when tapped. On each bind, layoutVariableViews picks the own or received
 * bubble background from theme attributes and leaves long presses on the card unconsumed. It then
 * hands the message to performImage, which loads the avatar with a theme default, sets the
 * nickname and installs the click handler. The constructor looks up these views once.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardSaleBean;

public class CustomSaleMessageHolder extends MessageContentHolder {

    private LinearLayout llSale;
    private TextView tvNickName;
    private RoundCornerImageView cornerImageView;

    public CustomSaleMessageHolder(View itemView) {
        super(itemView);
        tvNickName = itemView.findViewById(R.id.tvName);
        cornerImageView =itemView.findViewById(R.id.ivAvatar);
        llSale = itemView.findViewById(R.id.ll_sale);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_card_sale_user;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Own messages get the self bubble attribute, and everything else gets the other-side
        // attribute, both resolved against the current theme.
        if(msg.isSelf()){
            msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_custom_self_bg));
        }else{
            msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_custom_other_bg));
        }
        llSale.setOnLongClickListener(view -> false);
        // Bound in one-to-one and group chats alike. The cast throws ClassCastException if a
        // non-CustomCardSaleBean message reaches this holder.
        performImage((CustomCardSaleBean) msg, position);
    }

    private void performImage(CustomCardSaleBean data, int position) {
        // The default avatar comes from the timcommon theme attribute and is passed to GlideEngine
        // as the image to use by default.
        int defaultIcon = TUIThemeManager.getAttrResId(cornerImageView.getContext(), com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon);
        GlideEngine.loadImageSetDefault(cornerImageView, data.getCardFaceUrl(), defaultIcon);
        tvNickName.setText(data.getCardNickName());
        // The chat ID is read when the user taps, not when the card is bound. A null or empty ID
        // turns the tap into a no-op.
        llSale.setOnClickListener(v -> {
            if(TextUtils.isEmpty(data.getCardChatID())){
                return;
            }
            Bundle bundle = new Bundle();
            // The profile screen receives the ID under the key "chatId".
            bundle.putString("chatId", data.getCardChatID());
            TUICore.startActivity("FriendProfileActivity", bundle);
        });

    }

}
