// Stand-in for TUIKit's conversation tab: the login user's conversations with last message and unread
// count; a tap opens the chat page by route name.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

public class TUIConversationFragment extends Fragment {
    private ConversationPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationListLayout list = new ConversationListLayout(inflater.getContext());
        list.setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo info) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", info.getId());
                bundle.putString("chatName", info.getTitle());
                bundle.putInt("chatType", info.isGroup() ? 2 : 1);
                TUICore.startActivity(info.isGroup() ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
            }

            // A long press does nothing in this stub, unlike TUIKit, whose conversation tab then
            // opens a menu of actions such as pinning or deleting the chat.
            @Override
            public void onItemLongClick(View view, ConversationInfo info) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        });
        presenter = new ConversationPresenter();
        list.setPresenter(presenter);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }
}
