/*
 * Renders a sale-project card with title, area, company and image, and opens it in the web viewer
 * on tap. layoutVariableViews picks a sent or received bubble background, then binds content
 * through performImage for non-group messages only. In group chats the card views keep what an
 * earlier bind set.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardProjectBean;

public class CustomProjectMessageHolder extends MessageContentHolder {

    private LinearLayout llProject;
    private RoundCornerImageView cornerImageView;
    private TextView tvTitle;
    private TextView tvArea;
    private TextView tvCompany;


    public CustomProjectMessageHolder(View itemView) {
        super(itemView);
        llProject = itemView.findViewById(R.id.ll_project);
        cornerImageView = itemView.findViewById(R.id.iv_photo);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvArea = itemView.findViewById(R.id.tv_area);
        tvCompany = itemView.findViewById(R.id.tv_company);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_card_sale_project;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The bubble background is resolved from theme attributes, with sent and received messages
        // each using their own attribute.
        if (msg.isSelf()) {
            msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                    R.attr.chat_bubble_custom_self_bg));
        } else {
            msgArea.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(),
                    R.attr.chat_bubble_custom_other_bg));
        }
        // The listener returns false, so a long press on the card is not consumed here.
        llProject.setOnLongClickListener(v -> false);
        // The cast assumes every non-group message reaching this holder is a
        // CustomCardProjectBean.
        if (!msg.isGroup()) {
            performImage((CustomCardProjectBean) msg, position);
        }
    }

    private void performImage(CustomCardProjectBean customProject, int position) {
        tvTitle.setText(customProject.getTitle());
        tvArea.setText(customProject.getArea());
        tvCompany.setText(customProject.getCompany());

        // The default project drawable is shown when the project image cannot be loaded.
        GlideEngine.loadImageSetDefault(cornerImageView, customProject.getProjectUrl(), R.drawable.ic_default_project);

        llProject.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("web_title_key", customProject.getTitle());
            // A custom project passes type 0 with its content in the URL slot. Otherwise type 1 is
            // passed with the content URL.
            bundle.putInt("web_type_key", customProject.isCustom() ? 0: 1);
            bundle.putString("web_url_key", customProject.isCustom() ? customProject.getContent() : customProject.getContentUrl());
            TUICore.startActivity("WebViewerActivity", bundle);
        });
    }
}
