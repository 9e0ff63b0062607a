/*
 * Searches one group conversation for messages matching a member ID passed in the intent, page by
 * page, and opens the chat at a tapped result. The conversation ID comes from the group's
 * SearchDataBean, and SearchMoreMsgPresenter is handed the SearchChatAllMsgAdapter directly.
 * pageIndex is shared between the search call and the recycler view's load-more handler and picks
 * the page each request fetches. An empty first page or an error replaces the list with a tips
 * view.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.classicui.util.ClassicSearchUtils;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.PageRecycleView;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.SearchChatAllMsgAdapter;
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchLog;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import java.util.List;

public class FindGroupMemberMsgActivity extends BaseLightActivity {
    public static final String TAG = FindGroupMemberMsgActivity.class.getSimpleName();

    private TitleBarLayout titleBarLayout;

    private SearchChatAllMsgAdapter mMessageRcSearchAdapter;
    private PageRecycleView mMessageRcSearch;
    private SearchMoreMsgPresenter presenter;
    private LinearLayoutCompat mTips;
    private SearchDataBean mSearchDataBean;

    /**
     * Zero-based page number sent with each search; only loadMore advances it.
     */
    private int pageIndex = 0;

    private String mConversationId;

    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_find_memeber_msg);
        mTips = findViewById(R.id.ll_tips);
        mMessageRcSearch = findViewById(R.id.message_rc_search);
        titleBarLayout = findViewById(R.id.title_bar);
        titleBarLayout.setTitle("按群成员查找", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getLeftIcon().setOnClickListener(v -> finish());
        initSearchMessageData();
    }

    private void initSearchMessageData() {
        targetId = getIntent().getStringExtra("chatId");
        mSearchDataBean = getIntent().getParcelableExtra("search_data_bean");
        // The conversation ID is derived from the group ID, not from targetId; the member ID only
        // narrows the search.
        mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getGroupID(), true);

        presenter = new SearchMoreMsgPresenter();
        mMessageRcSearchAdapter = new SearchChatAllMsgAdapter(this);
        mMessageRcSearch.setAdapter(mMessageRcSearchAdapter);
        presenter.setAdapter(mMessageRcSearchAdapter);
        mMessageRcSearchAdapter.setSearchDataBean(mSearchDataBean);
        // Listeners are installed only after the adapter exists, because initSearchMessageListener
        // returns early on a null adapter. The first search then runs with pageIndex 0.
        initSearchMessageListener();

        toSearchConversation();
    }

    private void toSearchConversation() {
        presenter.searchMessageMember(targetId, mConversationId, pageIndex, new IUIKitCallback<List<SearchDataBean>>() {
            @Override
            public void onSuccess(List<SearchDataBean> data) {
                // Only an empty first page shows the tips view; an empty later page leaves the
                // rows already loaded visible.
                if (data.isEmpty() && pageIndex == 0) {
                    mTips.setVisibility(View.VISIBLE);
                    mMessageRcSearchAdapter.setConversationVisible(false);
                    mMessageRcSearch.setVisibility(View.GONE);
                } else {
                    mTips.setVisibility(View.GONE);
                    mMessageRcSearchAdapter.setConversationVisible(true);
                    mMessageRcSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Any error hides the list and shows the tips, whatever page was being fetched.
                mMessageRcSearchAdapter.setConversationVisible(false);
                mMessageRcSearch.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSearchMessageListener() {
        if (mMessageRcSearchAdapter == null) {
            return;
        }

        if (mSearchDataBean == null) {
            TUISearchLog.e(TAG, "mSearchDataBean == null");
            return;
        }

        mMessageRcSearchAdapter.setOnItemClickListener((view, position) -> {
            List<SearchDataBean> conversationList = mMessageRcSearchAdapter.getDataSource();
            if (conversationList != null && position < conversationList.size()) {
                SearchDataBean conversationInfo = conversationList.get(position);
                // Overwriting the nickname with the group bean's title means a group result below
                // is named after the group.
                conversationInfo.setNickName(mSearchDataBean.getTitle());
                ChatInfo chatInfo = presenter.generateChatInfo(conversationInfo);
                if (conversationInfo.isGroup()) {
                    chatInfo.setChatName(conversationInfo.getNickName());
                } else {
                    // In a one-to-one result, a message sent by the current user is named by the
                    // bean's remark when one exists, otherwise by the nickname set above. A
                    // message from the other side uses the result's own title.
                    if (chatInfo.getLocateMessage().isSelf()) {
                        if (!TextUtils.isEmpty(mSearchDataBean.getRemark())) {
                            chatInfo.setChatName(mSearchDataBean.getRemark());
                        } else {
                            chatInfo.setChatName(conversationInfo.getNickName());
                        }
                    } else {
                        chatInfo.setChatName(conversationInfo.getTitle());
                    }
                }
                ClassicSearchUtils.startChatActivity(chatInfo);
            }
        });
        mMessageRcSearch.setLoadMoreMessageHandler(new PageRecycleView.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // The index advances before the search, so the first load-more fetches page 1.
                pageIndex++;
                toSearchConversation();
            }

            @Override
            public boolean isListEnd(int position) {

                // A missing adapter or a total of zero counts as the end, so no load-more starts.
                if (mMessageRcSearchAdapter == null || mMessageRcSearchAdapter.getTotalCount() == 0) {
                    return true;
                }
                int totalCount = mMessageRcSearchAdapter.getTotalCount();
                int pageSize = 10;
                // This is the ceiling of totalCount over ten. For example, 25 results give 25 / 10
                // + 1 = 3 pages, while 20 give exactly 2. With 3 pages, pageIndex 0 to 2 allow
                // another load and 3 ends the list.
                int page = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
                if (pageIndex < page) {
                    return false;
                }
                return true;
            }
        });

    }

}
