// Stand-in for TUIKit's in-chat message search: runs the IM's local message search in pages of 10,
// turns each match into a result row, and hands the accumulated rows and their total to the adapter.
package com.tencent.qcloud.tuikit.tuisearch.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchMoreMsgAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchMoreMsgPresenter {
    public static final int PAGE_SIZE = 10;
    private ISearchMoreMsgAdapter adapter;
    private final List<SearchDataBean> results = new ArrayList<>();

    public void setAdapter(ISearchMoreMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public void searchMessageAll(List<String> keywords, String conversationId, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(keywords, null, null, conversationId, page, callback);
    }

    public void searchMessageImages(String conversationId, List<Integer> types, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(null, types, null, conversationId, page, callback);
    }

    public void searchMessageFile(List<String> keywords, String conversationId, List<Integer> types, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(keywords, types, null, conversationId, page, callback);
    }

    public void searchMessageFileAll(String conversationId, List<Integer> types, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(null, types, null, conversationId, page, callback);
    }

    public void searchMessageLink(List<String> keywords, String conversationId, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(keywords, Collections.singletonList(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT), null, conversationId, page, callback);
    }

    public void searchMessageMember(String senderId, String conversationId, int page, IUIKitCallback<List<SearchDataBean>> callback) {
        search(null, null, senderId, conversationId, page, callback);
    }

    private void search(List<String> keywords, List<Integer> types, String senderId, String conversationId, int page,
                        IUIKitCallback<List<SearchDataBean>> callback) {
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID(conversationId);
        param.setKeywordList(keywords);
        param.setMessageTypeList(types);
        if (senderId != null) {
            param.setSenderUserIDList(Collections.singletonList(senderId));
        }
        param.setPageIndex(page);
        param.setPageSize(PAGE_SIZE);
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                List<SearchDataBean> pageRows = new ArrayList<>();
                for (V2TIMMessageSearchResultItem item : result.getMessageSearchResultItems()) {
                    for (V2TIMMessage message : item.getMessageList()) {
                        pageRows.add(toRow(message));
                    }
                }
                if (page == 0) {
                    results.clear();
                }
                results.addAll(pageRows);
                if (adapter != null) {
                    adapter.onTotalCountChanged(result.getTotalCount());
                    adapter.onDataSourceChanged(new ArrayList<>(results));
                }
                if (callback != null) {
                    callback.onSuccess(pageRows);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUISearch", code, desc);
                }
            }
        });
    }

    private static SearchDataBean toRow(V2TIMMessage message) {
        SearchDataBean row = new SearchDataBean();
        boolean group = !TextUtils.isEmpty(message.getGroupID());
        row.setGroup(group);
        row.setGroupID(message.getGroupID());
        row.setUserID(group ? message.getSender() : message.getUserID());
        row.setType(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        String name = !TextUtils.isEmpty(message.getNameCard()) ? message.getNameCard()
                : !TextUtils.isEmpty(message.getFriendRemark()) ? message.getFriendRemark()
                : !TextUtils.isEmpty(message.getNickName()) ? message.getNickName() : message.getSender();
        row.setTitle(name);
        row.setIconPath(message.getFaceUrl());
        TUIMessageBean bean = ChatMessageParser.parseMessage(message);
        row.setSubTitle(bean == null ? "" : bean.onGetDisplayString());
        row.setMessageTime(message.getTimestamp());
        row.setLocateTimMessage(message);
        return row;
    }

    /** The chat a result row opens, located at the row's message. */
    public ChatInfo generateChatInfo(SearchDataBean row) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(row.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        V2TIMMessage message = row.getLocateTimMessage();
        chatInfo.setId(row.isGroup() ? row.getGroupID() : message == null ? row.getUserID() : message.getUserID());
        chatInfo.setLocateMessage(ChatMessageParser.parseMessage(message));
        return chatInfo;
    }
}
