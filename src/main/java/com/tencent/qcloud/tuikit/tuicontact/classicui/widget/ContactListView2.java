package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The contact/group picker list of the share and forward pages; it is the ContactSearchListView.
 */
public class ContactListView2 extends ContactSearchListView {
    /**
     * Only the two-argument constructor exists, so this view can be inflated from XML but not
     * built from a context alone.
     */
    public ContactListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
