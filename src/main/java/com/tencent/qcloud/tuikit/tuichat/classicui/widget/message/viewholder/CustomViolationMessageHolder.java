/*
 * Shows a violation notice as plain selectable text, without a bubble, avatars or padding. The
 * constructor enables text selection and sets its highlight colour. On every bind,
 * layoutVariableViews removes the bubble styling before checking the message type, so even a
 * message that is not a CustomViolationMessageBean loses it. For a matching message, it then shows
 * the risk alert when needed and sets the violation text.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomViolationMessageBean;

public class CustomViolationMessageHolder extends MessageContentHolder {
    protected AppCompatTextView msgBodyText;

    public CustomViolationMessageHolder(View rootView) {
        super(rootView);
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        msgBodyText.setTextIsSelectable(true);
        // The highlight colour from timcommon is used for selected text.
        msgBodyText.setHighlightColor(rootView.getResources().getColor(com.tencent.qcloud.tuikit.timcommon.R.color.timcommon_text_highlight_color));
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_violation;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(0);
        ((MaxWidthLinearLayout)msgArea).setMaxWidthPx(0);
        ((MaxWidthFrameLayout)msgContentFrame).setMaxWidthPx(0);
        // Both avatars are hidden, so the notice looks the same for sent and received messages.
        rightUserIcon.setVisibility(View.GONE);
        leftUserIcon.setVisibility(View.GONE);
        setMessageBubbleZeroPadding();
        // WRAP_CONTENT lets the text box shrink to fit its text instead of filling the row.
        ViewGroup.LayoutParams params = msgBodyText.getLayoutParams();
        params.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        msgBodyText.setLayoutParams(params);
        if (!(msg instanceof CustomViolationMessageBean)) {
            return;
        }
        // 有风控内容时显示发送失败提示
        if (hasRiskContent) {
            // hasRiskContent is inherited state. When it is set, the failed-send alert string is
            // shown through setRiskContent.
            setRiskContent(itemView.getResources().getString(R.string.chat_risk_send_message_failed_alert));
        }
        CustomViolationMessageBean customMessageBean = (CustomViolationMessageBean) msg;
        msgBodyText.setText(customMessageBean.getViolationContent());
    }


}
