// Stand-in for TUIKit's search result adapter: only its row click listener type is used.
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.view.View;

public class SearchMoreMsgAdapter {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
