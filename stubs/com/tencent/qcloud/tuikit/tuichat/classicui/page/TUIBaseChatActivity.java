// Stand-in for TUIKit's chat page: the title bar, the chat's messages (newest last, or opened at a
// located message), a text input with send, and the title bar's search entry that opens the chat's
// content search. Extras: chatId, chatName, chatType (1 one-to-one, 2 group), faceUrl, and
// locateMessage (the TUIMessageBean to open the chat at).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

public abstract class TUIBaseChatActivity extends BaseLightActivity {
    protected ChatInfo chatInfo;
    protected ChatPresenter presenter;
    protected RecyclerView messageList;
    protected MessageAdapter adapter;
    private TUIMessageBean locateMessage;

    protected abstract ChatPresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuichat_chat_activity);
        chatInfo = new ChatInfo();
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        chatInfo.setFaceUrl(getIntent().getStringExtra("faceUrl"));
        chatInfo.setType(getIntent().getIntExtra("chatType", V2TIMConversation.V2TIM_C2C));
        locateMessage = (TUIMessageBean) getIntent().getSerializableExtra("locateMessage");
        chatInfo.setLocateMessage(locateMessage);

        TitleBarLayout titleBar = findViewById(R.id.chat_title_bar);
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.setTitle("查找", ITitleBarLayout.Position.RIGHT);
        titleBar.setOnRightClickListener(v -> openSearch());

        messageList = findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);

        EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            input.setText("");
            presenter.sendMessage(ChatMessageBuilder.buildTextMessage(text), new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    loadMessages();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastShortMessage(errMsg);
                }
            });
        });

        presenter = createPresenter();
        presenter.setChatInfo(chatInfo);
        presenter.startListening(this::loadMessages);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        presenter.stopListening();
        super.onDestroy();
    }

    /** Reloads the messages and shows the located one, else the newest. */
    protected void loadMessages() {
        presenter.loadMessages(new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                adapter.setMessages(data);
                int position = locateMessage == null ? -1 : adapter.indexOf(locateMessage.getId());
                locateMessage = null;
                if (position < 0) {
                    position = data.size() - 1;
                }
                if (position >= 0) {
                    messageList.scrollToPosition(position);
                }
            }
        });
    }

    /** Opens the chat content search with this chat as its search_data_bean. */
    protected void openSearch() {
        SearchDataBean bean = new SearchDataBean();
        boolean group = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        bean.setGroup(group);
        if (group) {
            bean.setGroupID(chatInfo.getId());
            bean.setGroupName(chatInfo.getChatName());
        } else {
            bean.setUserID(chatInfo.getId());
        }
        bean.setTitle(chatInfo.getChatName());
        bean.setIconPath(chatInfo.getFaceUrl());
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_data_bean", bean);
        TUICore.startActivity(this, "FindChatNoteActivity", bundle);
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }
}
