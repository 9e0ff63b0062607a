/*
 * Renders a system notice card with a title, body and an optional booking-details block, and opens
 * the booking details screen on tap. layoutVariableViews removes the bubble background, avatars
 * and padding, and sets both max widths to 0. It then binds CustomSysNoticeBean messages, showing
 * the details block only when the bean carries a form. The booking id is captured per bind in the
 * click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ClickUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSysNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.NoticeSysMessage;

public class CustomNoticeMessageHolder extends MessageContentHolder {

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvContent;

    /**
     * Container for the booking-details block, whose visibility depends on whether the notice has
     * a form.
     */
    private LinearLayoutCompat llContent;

    private AppCompatTextView tvName;
    private AppCompatTextView tvTime;
    private AppCompatTextView tvPhone;
    private AppCompatTextView tvSign;
    /**
     * Row for the sign time, hidden separately when that value is empty.
     */
    private LinearLayoutCompat llSignTime;
    private AppCompatTextView tvProject;

    /**
     * Tap target that opens the booking screen.
     */
    private LinearLayoutCompat llReserve;

    public CustomNoticeMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);

        llContent = itemView.findViewById(R.id.ll_content);

        llReserve = itemView.findViewById(R.id.ll_reserve);

        tvName = itemView.findViewById(R.id.tv_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvPhone = itemView.findViewById(R.id.tv_phone);
        tvSign = itemView.findViewById(R.id.tv_sign_time);
        llSignTime = itemView.findViewById(R.id.ll_signtime);
        tvProject = itemView.findViewById(R.id.tv_project);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_notice_sys_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Notices show no bubble: background removed, avatars hidden and padding zeroed below.
        msgArea.setBackgroundResource(0);
        ((MaxWidthLinearLayout)msgArea).setMaxWidthPx(0);
        ((MaxWidthFrameLayout)msgContentFrame).setMaxWidthPx(0);
        rightUserIcon.setVisibility(View.GONE);
        leftUserIcon.setVisibility(View.GONE);

        setMessageBubbleZeroPadding();
        // Null messages keep the cleared styling but bind no text.
        if(msg == null)return;
        if (msg instanceof CustomSysNoticeBean) {
            CustomSysNoticeBean bean = (CustomSysNoticeBean) msg;
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());

            NoticeSysMessage.NoticeForm forms = bean.getForms();
            // A null form hides the whole details block.
            llContent.setVisibility(forms == null ? View.GONE : View.VISIBLE);
            // Checking visibility here is the same as checking that forms is non-null, so the
            // getters below never run on a null form.
            if(llContent.getVisibility() == View.VISIBLE){
                tvName.setText(forms.getName());
                tvProject.setText(forms.getTitle());
                tvTime.setText(forms.getDate());
                tvPhone.setText(forms.getPhone());
                tvSign.setText(forms.getSignTime());
                // TextUtils.isEmpty covers both null and empty sign times, hiding the row in
                // either case.
                llSignTime.setVisibility(TextUtils.isEmpty(forms.getSignTime()) ? View.GONE: View.VISIBLE );
            }

            llReserve.setOnClickListener(v -> {
                // Rapid repeated taps are ignored so the booking screen is not opened twice.
                if (ClickUtils.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("reserve_id_key", bean.getReserveId());
                TUICore.startActivity("ReserveMineInfoActivity", bundle);
            });

        }
    }

}
