// Stand-in for TUIKit's conversation presenter: loads all the login user's conversations and reloads
// them when the IM replacement reports a change.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    public interface OnConversationListChanged {
        void onChanged(List<ConversationInfo> list);
    }

    private final ConversationProvider provider = new ConversationProvider();
    private OnConversationListChanged listener;
    private V2TIMConversationListener imListener;

    public void setOnConversationListChanged(OnConversationListChanged listener) {
        this.listener = listener;
        if (imListener == null) {
            imListener = new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    loadConversation();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    loadConversation();
                }

                @Override
                public void onConversationDeleted(List<String> conversationIDList) {
                    loadConversation();
                }
            };
            V2TIMManager.getConversationManager().addConversationListener(imListener);
        }
    }

    public void loadConversation() {
        List<ConversationInfo> all = new ArrayList<>();
        provider.loadConversation(0, 100, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                all.addAll(data);
                if (provider.isLoadFinished()) {
                    if (listener != null) {
                        listener.onChanged(all);
                    }
                } else {
                    provider.loadMoreConversation(100, this);
                }
            }
        });
    }

    public void destroy() {
        if (imListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(imListener);
            imListener = null;
        }
    }
}
