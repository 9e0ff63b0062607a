// Stand-in for TUIKit's group chat page: the chat page (see TUIBaseChatActivity) with the app's group
// member quick panel (FloatMemberManager); a member tap opens that member's profile.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.quick.FloatMemberManager;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
    @Override
    protected ChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatMemberManager manager = FloatMemberManager.getInstance();
        manager.initView(this, findViewById(android.R.id.content), chatInfo);
        manager.setGroupMemberItemClick(member -> {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", member.getAccount());
            TUICore.startActivity(this, "FriendProfileActivity", bundle);
        });
    }

    @Override
    protected void onDestroy() {
        FloatMemberManager.getInstance().dispose();
        super.onDestroy();
    }
}
