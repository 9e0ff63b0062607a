// Stand-in for TUIKit's TIMCommon face manager: the map from face codes ("[smile]") to emoji, and the
// image span that centres a face in a text line. No face art ships, so the map starts empty.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceManager {
    private static final Map<String, Emoji> emojiMap = new LinkedHashMap<>();

    public static Map<String, Emoji> getEmojiMap() {
        return emojiMap;
    }

    public static class CenterImageSpan extends ImageSpan {
        public CenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
