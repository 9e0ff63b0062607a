// Stand-in for the Tencent IM SDK (imsdk-plus): the matches in one conversation.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageSearchResultItem implements Serializable {
    String conversationID;
    int messageCount;
    List<V2TIMMessage> messageList = new ArrayList<>();

    public String getConversationID() { return conversationID; }

    public int getMessageCount() { return messageCount; }

    public List<V2TIMMessage> getMessageList() { return messageList; }
}
