/*
 * Searches the text messages of one conversation for links and lists the hits page by page. The
 * search term is either the keyword carried by a SearchEvent or, through searchConversationLink,
 * the strings "http", "https" and "www". SearchMoreMsgPresenter fills the
 * SearchChatLinkMsgAdapter, while the callbacks here only switch between the list and the tips
 * layout. The event handler, the all-links search and the load-more handler share pageIndex,
 * mKeyWords and isSearchAllLinks. While isSearchAllLinks is true, keyword searches return early,
 * and a new SearchEvent clears it. Tapping a result opens the chat history at that message.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.classicui.util.ClassicSearchUtils;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.PageRecycleView;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.SearchChatLinkMsgAdapter;
import com.tencent.qcloud.tuikit.tuisearch.event.SearchEvent;
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchLog;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment for searching the link of text message in the chat UI
 */
public class MessageLinkFragment extends Fragment {
    public final static String TAG = MessageLinkFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the SearchDataBean and initSearchMessageData reads
     * it back.
     */
    public final static String SEARCH_PARAMS = "search_params";
    /**
     * Set by searchConversationLink and cleared by each SearchEvent. While it is true,
     * toSearchConversation returns without making a request, including when loadMore calls it.
     */
    public boolean isSearchAllLinks = false;
    private View rootView;
    // RecyclerView used to display the search results
    private PageRecycleView mMessageRcSearch;
    private LinearLayoutCompat mTips;
    /**
     * Keyword of the latest SearchEvent, which loadMore reuses to fetch the following pages.
     */
    private String mKeyWords;
    // The current page index for the search results
    private int pageIndex = 0;
    private boolean mIsGroup;
    /**
     * Captured in onAttach, which runs before the view callbacks, so initSearchLink can build the
     * layout manager and the adapter with it.
     */
    private Context mContext;
    private SearchChatLinkMsgAdapter mMessageRcSearchAdapter;
    private String mConversationId;
    private SearchDataBean mSearchDataBean;
    private SearchMoreMsgPresenter presenter;

    /**
     * Create a new instance of MessageLinkFragment with search params
     * @param searchParam {@link SearchDataBean}
     */
    public static MessageLinkFragment newInstance(SearchDataBean searchParam) {
        Bundle args = new Bundle();
        args.putParcelable(SEARCH_PARAMS, searchParam);
        MessageLinkFragment fragment = new MessageLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_note_fragment, container, false);
        mTips = rootView.findViewById(R.id.ll_tips);
        mMessageRcSearch = rootView.findViewById(R.id.message_rc_search);
        return rootView;
    }

    // Accept the event that the keywords to search for have been changed through EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEventThread(SearchEvent searchEvent) {
        // Each event stores the keyword, restarts at page 0 and leaves all-links mode before
        // searching, so the keyword search is not skipped by the isSearchAllLinks guard.
        mKeyWords = searchEvent.getKeyWords();
        pageIndex = 0;
        isSearchAllLinks = false;
        mMessageRcSearch.setNestedScrollingEnabled(true);
        toSearchConversation(mKeyWords);
        // Modify the text color in the search result
        doChangeColor(mKeyWords);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Register the event of EventBus
        EventBus.getDefault().register(this);
        // initSearchLink must run before setListener, because setListener attaches handlers to the
        // adapter created there and skips the click listener if the adapter is null.
        initSearchLink();
        setListener();
    }

    private void initSearchLink() {
        presenter = new SearchMoreMsgPresenter();
        Bundle bundle = getArguments();
        // The fragment must have been created through newInstance, because getArguments() is used
        // without a null check. A null bean leaves mConversationId null.
        mSearchDataBean = bundle.getParcelable(SEARCH_PARAMS);
        // A vertical single-column list, unlike the grid used for images.
        mMessageRcSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageRcSearchAdapter = new SearchChatLinkMsgAdapter(mContext);
        // Set to display the adapter
        mMessageRcSearch.setAdapter(mMessageRcSearchAdapter);
        mMessageRcSearchAdapter.setSearchDataBean(mSearchDataBean);
        presenter.setAdapter(mMessageRcSearchAdapter);
        if (mSearchDataBean != null) {
            mIsGroup = mSearchDataBean.isGroup();
            if (mIsGroup) {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getGroupID(), true);
            } else {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getUserID(), false);
            }
        }
    }

    /**
     * Search all links in the conversation
     */
    public void searchConversationLink() {
        // Restarts at the first page and clears highlighting: passing an empty string makes
        // doChangeColor set the adapter keyword to null.
        pageIndex = 0;
        doChangeColor("");
        isSearchAllLinks = true;
        // The three strings go to the presenter together as one keyword list for this
        // conversation.
        String[] keyword = new String[] {"http", "https", "www"};
        List<String> stringListTemp = Arrays.asList(keyword);
        presenter.searchMessageLink(stringListTemp, mConversationId, pageIndex,
                new IUIKitCallback<List<SearchDataBean>>() {
                    @Override
                    public void onSuccess(List<SearchDataBean> data) {
                        // Only an empty first page shows the tips. Later empty pages keep the list
                        // and the results already loaded.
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
                        // Any failure hides the list and shows the tips.
                        mMessageRcSearchAdapter.setConversationVisible(false);
                        mMessageRcSearch.setVisibility(View.GONE);
                        mTips.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void toSearchConversation(String searchText) {
        if (isSearchAllLinks) {
            return;
        }
        // A null or empty keyword hides the list without sending a request and leaves the tips
        // visibility as it was.
        if (searchText == null || TextUtils.isEmpty(searchText)) {
            mMessageRcSearch.setVisibility(View.GONE);
            return;
        }
        // Display the search result
        List<String> stringListTemp = Collections.singletonList(searchText);
        presenter.searchMessageLink(stringListTemp, mConversationId, pageIndex,
                new IUIKitCallback<List<SearchDataBean>>() {

                    @Override
                    public void onSuccess(List<SearchDataBean> data) {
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
                        mMessageRcSearchAdapter.setConversationVisible(false);
                        mMessageRcSearch.setVisibility(View.GONE);
                        mTips.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setListener() {
        if (mMessageRcSearchAdapter != null) {
            mMessageRcSearchAdapter.setOnItemClickListener((view, position) -> {
                // The bean is checked at tap time, so without a bean the listener is still
                // attached but taps do nothing beyond logging.
                if (mSearchDataBean == null) {
                    TUISearchLog.e(TAG, "mSearchDataBean == null");
                    return;
                }
                List<SearchDataBean> searchResultBeans = mMessageRcSearchAdapter.getDataSource();
                // Ignores taps at positions past the current data source.
                if (searchResultBeans == null || position >= searchResultBeans.size()) {
                    return;
                }
                SearchDataBean searchResultBean = searchResultBeans.get(position);
                // The conversation title replaces the result's nickname, so the branches below can
                // use it as the chat name.
                searchResultBean.setNickName(mSearchDataBean.getTitle());
                ChatInfo chatInfo = presenter.generateChatInfo(searchResultBean);
                // Name the chat history window
                if (searchResultBean.isGroup()) {
                    chatInfo.setChatName(searchResultBean.getNickName());
                } else {
                    // In a one-to-one result, an own message uses the remark if it is non-empty,
                    // otherwise the title. Anyone else's message uses the result's own title.
                    if (chatInfo.getLocateMessage().isSelf()) {
                        if (!TextUtils.isEmpty(mSearchDataBean.getRemark())) {
                            chatInfo.setChatName(mSearchDataBean.getRemark());
                        } else {
                            chatInfo.setChatName(searchResultBean.getNickName());
                        }
                    } else {
                        chatInfo.setChatName(searchResultBean.getTitle());
                    }
                }
                // Jump to the chat history window
                ClassicSearchUtils.startChatActivity(chatInfo);
            });
        }
        // Customized loading the next page of data
        mMessageRcSearch.setLoadMoreMessageHandler(new PageRecycleView.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // Fetches the next page for mKeyWords. While isSearchAllLinks is set,
                // toSearchConversation returns before making a request.
                pageIndex++;
                toSearchConversation(mKeyWords);
            }

            @Override
            public boolean isListEnd(int lastPositions) {
                // A total of zero counts as the end, so an empty list never triggers loadMore.
                if (mMessageRcSearchAdapter == null || mMessageRcSearchAdapter.getTotalCount() == 0) {
                    return true;
                }
                int total     = mMessageRcSearchAdapter.getTotalCount();
                // Ceiling of total / 10, treating results as pages of ten. For example, total 10
                // gives 1 page, so pageIndex 0 is not the end and 1 is. Total 11 gives 2 pages.
                int pageCount = total % 10 == 0 ? total / 10 : (total / 10 + 1);
                if (pageIndex < pageCount) {
                    return false;
                }
                return true;
            }
        });
    }

    private void doChangeColor(String searchText) {
        // Check if the search text is null or an empty string
        if (TextUtils.isEmpty(searchText)) {
            // A null or empty search text sets the adapter keyword to null, which turns
            // highlighting off. Any other text is passed on as the term to colour.
            mMessageRcSearchAdapter.setKeyWord(null);
        } else {
            mMessageRcSearchAdapter.setKeyWord(searchText);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so no SearchEvent reaches the destroyed
        // views and a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
