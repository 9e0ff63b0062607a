// Stand-in for TUIKit's contact list view: the app's ContactSearchListView has its whole API.
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ContactListView extends ContactSearchListView {
    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
