// Stand-in for the Tencent IM SDK (imsdk-plus): a local message search (keywords, senders, element types, conversation, time, page).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchParam {
    public static final int V2TIM_KEYWORD_LIST_MATCH_TYPE_OR = 0;
    public static final int V2TIM_KEYWORD_LIST_MATCH_TYPE_AND = 1;

    List<String> keywordList;
    int keywordListMatchType = V2TIM_KEYWORD_LIST_MATCH_TYPE_OR;
    List<String> senderUserIDList;
    List<Integer> messageTypeList;
    String conversationID;
    long searchTimePosition;
    long searchTimePeriod;
    int pageSize = 100;
    int pageIndex;

    public void setKeywordList(List<String> keywordList) { this.keywordList = keywordList; }

    public void setKeywordListMatchType(int type) { this.keywordListMatchType = type; }

    public void setSenderUserIDList(List<String> senderUserIDList) { this.senderUserIDList = senderUserIDList; }

    public void setMessageTypeList(List<Integer> messageTypeList) { this.messageTypeList = messageTypeList; }

    public void setConversationID(String conversationID) { this.conversationID = conversationID; }

    public void setSearchTimePosition(long searchTimePosition) { this.searchTimePosition = searchTimePosition; }

    public void setSearchTimePeriod(long searchTimePeriod) { this.searchTimePeriod = searchTimePeriod; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
}
