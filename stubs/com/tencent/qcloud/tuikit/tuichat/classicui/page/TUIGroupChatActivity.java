// Stand-in for TUIKit's group chat page: the chat page (see TUIBaseChatActivity) with the app's group
// member quick panel (FloatMemberManager); a member tap opens that member's profile. Typing "@" opens
// the member picker (StartGroupMemberAtSelectActivity) and puts the picked names after the "@".
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.quick.FloatMemberManager;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.List;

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
        EditText input = findViewById(R.id.chat_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0 || s.charAt(start + count - 1) != '@') {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ContactGroupMemberSelectGroupID", chatInfo.getId());
                TUICore.startActivityForResult(TUIGroupChatActivity.this, "StartGroupMemberAtSelectActivity", bundle, result -> {
                    List<String> names = result.getData() == null ? null : result.getData().getStringArrayListExtra("user_namecard_select");
                    if (names != null && !names.isEmpty()) {
                        input.getText().insert(Math.min(start + count, input.length()), TextUtils.join(" @", names) + " ");
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        FloatMemberManager.getInstance().dispose();
        super.onDestroy();
    }
}
