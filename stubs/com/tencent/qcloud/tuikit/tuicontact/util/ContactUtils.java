// Stand-in for TUIKit's contact helper: the login user.
package com.tencent.qcloud.tuikit.tuicontact.util;

import com.tencent.imsdk.v2.V2TIMManager;

public class ContactUtils {
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
