/*
 * Renders a reservation-share chat message as a tappable card that shows a title, sponsor text, a
 * source label and a photo. The constructor looks up the card views once and builds one Glide
 * option set that every bind reuses. On each bind, layoutVariableViews first strips the bubble
 * background and padding, then fills the card and its tap action only when the message is a
 * CustomReserveShareBean. A tap sends the reservation id to the screen registered as
 * ReserveDetailActivity through TUICore.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomReserveShareBean;

public class CustomReserveShareMessageHolder extends MessageContentHolder {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvFrom;
    private RoundCornerImageView ivPhoto;
    private LinearLayout llShare;
    private RequestOptions requestOptions;

    public CustomReserveShareMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvFrom = itemView.findViewById(R.id.tvFrom);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        tvContent = itemView.findViewById(R.id.tv_content);
        llShare = itemView.findViewById(R.id.ll_share);
        // The same default drawable is shown while loading, when the photo model is null and when
        // loading fails.
        requestOptions = new RequestOptions()
                .fallback(R.drawable.ic_doctor_default)
                .placeholder(R.drawable.ic_doctor_default)
                .error(R.drawable.ic_doctor_default);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_share_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(0);
        setMessageBubbleZeroPadding();
        // Returning false leaves the long press unconsumed by the card.
        llShare.setOnLongClickListener(view -> false);
        if (msg != null && msg instanceof CustomReserveShareBean) {
            CustomReserveShareBean customReserveShareBean = (CustomReserveShareBean) msg;
            tvTitle.setText(customReserveShareBean.getTitle());
            tvContent.setText(customReserveShareBean.getSponsor());
            // Calling equals on the literal means a null client type takes the else branch instead
            // of throwing; any value other than this one gets the second label.
            if ("yxx_user".equals(customReserveShareBean.getClientType())) {
                tvFrom.setText("悦康通");
            } else {
                tvFrom.setText("悦康通医生");
            }

            // into(ivPhoto) supersedes any earlier request on this recycled view, so a photo from
            // a previous message is not shown.
            Glide.with(ivPhoto)
                    .load(customReserveShareBean.getPhoto())
                    .apply(requestOptions)
                    .into(ivPhoto);

            // The listener is set again on every bind and captures this bean, so a recycled card
            // opens the reservation it currently shows.
            llShare.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("reserve_id_key", customReserveShareBean.getReserveId());
                TUICore.startActivity("ReserveDetailActivity", bundle);
            });
        }
    }
}
