// Stand-in for the call kit's video layout (com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.CallVideoLayout):
// a plain container, since no video is rendered here.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import android.content.Context;
import android.widget.FrameLayout;

public class CallVideoLayout extends FrameLayout {
    public CallVideoLayout(Context context) {
        super(context);
    }
}
