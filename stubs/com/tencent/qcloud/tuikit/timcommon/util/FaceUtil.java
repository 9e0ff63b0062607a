// Stand-in for TUIKit's TIMCommon face helper: shows a text with its known face codes as pictures.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil {
    private static final Pattern FACE = Pattern.compile("\\[(\\S+?)\\]");

    public static void handlerEmojiText(TextView textView, CharSequence text) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        Matcher matcher = FACE.matcher(text);
        int size = (int) textView.getTextSize();
        while (matcher.find()) {
            Emoji emoji = FaceManager.getEmojiMap().get(matcher.group());
            if (emoji != null && emoji.getIcon() != null) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), emoji.getIcon());
                drawable.setBounds(0, 0, size, size);
                span.setSpan(new FaceManager.CenterImageSpan(drawable), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
