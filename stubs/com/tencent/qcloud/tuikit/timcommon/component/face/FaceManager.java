// Stand-in for TUIKit's TIMCommon face manager: the map from face codes ("[smile]") to emoji, and the
// image span that centres a face in a text line. No face art ships: a few faces, each a plain coloured circle.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceManager {
    private static final Map<String, Emoji> emojiMap = new LinkedHashMap<>();
    private static final String[] FACES = {"[微笑]", "[大笑]", "[流泪]", "[生气]", "[爱心]", "[点赞]"};
    private static final int[] ICONS = {R.drawable.face_smile, R.drawable.face_laugh, R.drawable.face_cry,
            R.drawable.face_angry, R.drawable.face_love, R.drawable.face_good};

    public static Map<String, Emoji> getEmojiMap() {
        if (emojiMap.isEmpty()) {
            Resources res = TUIConfig.getAppContext().getResources();
            for (int i = 0; i < FACES.length; i++) {
                Emoji emoji = new Emoji();
                emoji.setFaceKey(FACES[i]);
                emoji.setIcon(BitmapFactory.decodeResource(res, ICONS[i]));
                emojiMap.put(FACES[i], emoji);
            }
        }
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
