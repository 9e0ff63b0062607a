// Stand-in for TUIKit's one-to-one chat page (see TUIBaseChatActivity).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override
    protected ChatPresenter createPresenter() {
        return new C2CChatPresenter();
    }
}
