// Stand-in for TUIKit's search result list contract: the accumulated results and their total.
package com.tencent.qcloud.tuikit.tuisearch.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;

import java.util.List;

public interface ISearchMoreMsgAdapter {
    void onDataSourceChanged(List<SearchDataBean> dataSource);

    void onTotalCountChanged(int totalCount);
}
