// Stand-in for TUIKit's plain message row: the message's display text in the bubble (text, image,
// video and file messages, and custom messages without their own card), with the app's emoji and link spans.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.link.SpanLink;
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
        SpannableString span = new SpannableString(text != null ? text : msg.onGetDisplayString());
        msgBodyText.setText(SpanLink.getLinkSpan(itemView.getContext(), msgBodyText, SpanLink.getEmojiSpan(itemView.getContext(), span)));
    }
}
