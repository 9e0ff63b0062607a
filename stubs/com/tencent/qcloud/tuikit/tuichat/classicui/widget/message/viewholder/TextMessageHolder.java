// Stand-in for TUIKit's plain message row: the message's display text in the bubble (text, image,
// video and file messages, and custom messages without their own card).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tuichat_message_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String text = msg.getText();
        msgBodyText.setText(text != null ? text : msg.onGetDisplayString());
    }
}
