// Stand-in for the Tencent IM SDK (imsdk-plus): a search result: per conversation, or the page of one conversation's matches.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageSearchResult implements Serializable {
    int totalCount;
    List<V2TIMMessageSearchResultItem> messageSearchResultItems = new ArrayList<>();

    public int getTotalCount() { return totalCount; }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() { return messageSearchResultItems; }
}
