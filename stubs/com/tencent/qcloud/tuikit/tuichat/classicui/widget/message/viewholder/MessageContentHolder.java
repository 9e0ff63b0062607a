// Stand-in for TUIKit's message row base: the row with both avatars, the sender's name, the sending
// progress and the bubble (msgArea) whose frame (msgContentFrame) holds the subclass's own layout,
// inflated before the subclass constructor body runs.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected View sendingProgress;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected MaxWidthLinearLayout msgArea;
    protected MaxWidthFrameLayout msgContentFrame;
    protected LinearLayout msgContentLinear;
    protected LinearLayout msgAreaAndReply;
    protected TextView riskContentText;
    protected boolean hasRiskContent;

    public MessageContentHolder(View itemView) {
        super(itemView);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgArea = itemView.findViewById(R.id.msg_area);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        msgAreaAndReply = itemView.findViewById(R.id.msg_area_and_reply);
        riskContentText = itemView.findViewById(R.id.risk_content_tv);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        // A layout whose root asks for the full width gets the row's width: the bubble and its frame follow it.
        if (msgContentFrame.getChildAt(0).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            msgArea.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            msgContentFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /** Lays out the common parts of the row for the message, then the subclass's own views. */
    public void layoutViews(TUIMessageBean msg, int position) {
        // Only the avatars, the name, the sending progress, the bubble and the risk line are set
        // here. The TUIKit row also shows the send-failed mark and read receipts, which this stub
        // never sets.
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        String face = msg.getV2TIMMessage() == null ? null : msg.getV2TIMMessage().getFaceUrl();
        GlideEngine.loadImage(self ? rightUserIcon : leftUserIcon, face);
        String name = msg.getV2TIMMessage() == null ? null : msg.getV2TIMMessage().getNickName();
        usernameText.setVisibility(msg.isGroup() && !self && !TextUtils.isEmpty(name) ? View.VISIBLE : View.GONE);
        usernameText.setText(name);
        msgAreaAndReply.setGravity(self ? android.view.Gravity.END : android.view.Gravity.START);
        sendingProgress.setVisibility(msg.getStatus() == 1 ? View.VISIBLE : View.GONE);
        msgArea.setBackgroundResource(self ? R.drawable.chat_bubble_self_bg : R.drawable.chat_bubble_other_bg);
        int padding = (int) (8 * itemView.getResources().getDisplayMetrics().density);
        msgArea.setPadding(padding, padding, padding, padding);
        hasRiskContent = false;
        riskContentText.setVisibility(View.GONE);
        layoutVariableViews(msg, position);
    }

    /** Shows the risk notice under the bubble. */
    public void setRiskContent(String text) {
        riskContentText.setVisibility(View.VISIBLE);
        riskContentText.setText(text);
    }

    public void setMessageBubbleZeroPadding() {
        msgArea.setPadding(0, 0, 0, 0);
    }
}
