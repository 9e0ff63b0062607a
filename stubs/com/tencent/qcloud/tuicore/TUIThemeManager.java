// Stand-in for TUIKit's theme manager: resolves a theme attribute to its resource id, from the
// context's theme or else from the TUIKit base theme (values/tuikit.xml).
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class TUIThemeManager {
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true)) {
            return value.resourceId;
        }
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(R.style.TUIBaseTheme, true);
        return theme.resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }
}
