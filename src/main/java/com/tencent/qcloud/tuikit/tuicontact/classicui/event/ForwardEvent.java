/*
 * Carries one tapped contact or group item, from a picker page, to subscribers on the default
 * EventBus.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.event;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public class ForwardEvent {
    private ContactItemBean item;
    
    public ForwardEvent(ContactItemBean item) {
        this.item = item;
    }
    
    public ContactItemBean getItem() {
        return item;
    }
}
