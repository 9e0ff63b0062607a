/*
 * Lists the file messages of one conversation as a paged list in two modes. The first is a keyword
 * search over file messages, fed by SearchEvent posts over EventBus. The second lists every file
 * message and is started by calling searchConversationFile. The isSearchAllFiles flag selects the
 * mode: searchConversationFile sets it, each SearchEvent clears it, and load-more reads it to
 * decide which query continues. The arguments bean fixes the conversation ID, and the presenter
 * holds the adapter, so the callbacks here only switch between the list and the tips view.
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

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.classicui.util.ClassicSearchUtils;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.FileItemDecoration;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.PageRecycleView;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.SearchChatFileMsgAdapter;
import com.tencent.qcloud.tuikit.tuisearch.event.SearchEvent;
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchLog;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFileFragment extends Fragment {
    public static final String TAG = MessageFileFragment.class.getSimpleName();
    public static final String SEARCH_PARAMS = "search_params";
    /**
     * Captured in onAttach. initFileData uses it for the layout manager, the divider decoration
     * and the adapter, so it is only valid after attach.
     */
    private Context mContext;
    private View rootView;
    private LinearLayoutCompat mTips;
    private PageRecycleView mMessageRcSearch;
    private SearchChatFileMsgAdapter mMessageRcSearchAdapter;
    private SearchMoreMsgPresenter presenter;

    private String mConversationId;
    private String mKeyWords;
    /**
     * Zero-based result page shared by both modes. It is reset to 0 whenever a mode starts and
     * raised by one on each load-more.
     */
    private int pageIndex = 0;
    private boolean mIsGroup;
    private SearchDataBean mSearchDataBean;
    /**
     * True while every file message is shown instead of keyword matches. It is set by
     * searchConversationFile, cleared by each SearchEvent, and checked by load-more and
     * toSearchConversation.
     */
    public boolean isSearchAllFiles = false;

    public static MessageFileFragment newInstance(SearchDataBean searchDataBean) {
        Bundle args = new Bundle();
        args.putParcelable(SEARCH_PARAMS, searchDataBean);
        MessageFileFragment fragment = new MessageFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MessageFileFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_note_file_fragment, container, false);
        mTips = rootView.findViewById(R.id.ll_tips);
        mMessageRcSearch = rootView.findViewById(R.id.message_rc_search);
        return rootView;
    }

    /**
     * Clears all-files mode before searching, so the guard in toSearchConversation does not skip
     * this keyword query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEventThread(SearchEvent searchEvent) {
        mKeyWords = searchEvent.getKeyWords();
        pageIndex = 0;
        isSearchAllFiles = false;
        mMessageRcSearch.setNestedScrollingEnabled(true);
        toSearchConversation(mKeyWords);
        doChangeColor(mKeyWords);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The register call is undone in onDestroyView. initFileData must run before setListener,
        // because the listeners need the adapter and bean it sets up.
        EventBus.getDefault().register(this);
        initFileData();
        setListener();
    }

    private void initFileData() {
        presenter = new SearchMoreMsgPresenter();
        mSearchDataBean = getArguments().getParcelable(SEARCH_PARAMS);
        // The list gets an explicit vertical LinearLayoutManager and a FileItemDecoration before
        // the adapter is attached.
        mMessageRcSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageRcSearch.addItemDecoration(new FileItemDecoration(mContext));
        mMessageRcSearchAdapter = new SearchChatFileMsgAdapter(mContext);
        mMessageRcSearch.setAdapter(mMessageRcSearchAdapter);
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
     * Lists every file message of the conversation without a keyword. It restarts at page 0,
     * clears highlighting and switches to all-files mode, so later load-more calls continue this
     * listing. An empty first page shows the tips, and an error hides the list.
     */
    public void searchConversationFile() {
        pageIndex = 0;
        doChangeColor("");
        isSearchAllFiles = true;
        // The element-type filter is a one-entry list holding the file type; the keyword search
        // and load-more build the same filter.
        List<Integer> list = Collections.singletonList(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        presenter.searchMessageFileAll(mConversationId, list, pageIndex, new IUIKitCallback<List<SearchDataBean>>() {
            @Override
            public void onSuccess(List<SearchDataBean> searchDataBeans) {
                if (searchDataBeans.isEmpty() && pageIndex == 0) {
                    mTips.setVisibility(View.VISIBLE);
                    mMessageRcSearch.setVisibility(View.GONE);
                } else {
                    mTips.setVisibility(View.GONE);
                    mMessageRcSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mMessageRcSearch.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
            }
        });
    }

    // search with keywords
    private void toSearchConversation(String searchWord) {
        // In all-files mode keyword searches are skipped, so keyword pages are not mixed into that
        // listing.
        if (isSearchAllFiles) {
            return;
        }
        // A null or empty keyword hides the list and sends no query.
        if (searchWord == null || TextUtils.isEmpty(searchWord)) {
            mMessageRcSearch.setVisibility(View.GONE);
            return;
        }

        List<String> list = Collections.singletonList(searchWord);
        List<Integer> fileList = Collections.singletonList(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        // Both the keyword and the element-type filter are passed, so only file messages that
        // match the keyword are requested, one page at a time.
        presenter.searchMessageFile(list, mConversationId, fileList, pageIndex, new IUIKitCallback<List<SearchDataBean>>() {
            @Override
            public void onSuccess(List<SearchDataBean> searchDataBeans) {
                // Only an empty first page shows the tips. For example, pageIndex 0 with an empty
                // list shows them, while pageIndex 1 with an empty list keeps the first page
                // visible.
                if (searchDataBeans.isEmpty() && pageIndex == 0) {
                    mTips.setVisibility(View.VISIBLE);
                    mMessageRcSearch.setVisibility(View.GONE);
                } else {
                    mTips.setVisibility(View.GONE);
                    mMessageRcSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Any error hides the list and shows the tips, even when earlier pages were shown.
                mMessageRcSearch.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setListener() {
        if (mMessageRcSearchAdapter == null) {
            return;
        }
        if (mSearchDataBean == null) {
            TUISearchLog.e(TAG, "mSearchDataBean == null");
            return;
        }

        // Opens the chat at the clicked file message, with the name drawn from this conversation's
        // bean. Group results, and the user's own messages when there is no remark, use its title.
        // The user's own messages in a single chat use its remark when it is non-empty. Messages
        // from the other side use the result's own title.
        mMessageRcSearchAdapter.setOnItemClickListener((view, position) -> {
            List<SearchDataBean> data = mMessageRcSearchAdapter.getDataSource();
            // Guards against a click position that no longer exists after the data set has shrunk.
            if (data == null || position >= data.size()) {
                return;
            }
            SearchDataBean searchDataBean = data.get(position);
            searchDataBean.setNickName(mSearchDataBean.getTitle());
            ChatInfo chatInfo = presenter.generateChatInfo(searchDataBean);
            if (searchDataBean.isGroup()) {
                chatInfo.setChatName(searchDataBean.getNickName());
            } else {
                if (chatInfo.getLocateMessage().isSelf()) {
                    if (!TextUtils.isEmpty(mSearchDataBean.getRemark())) {
                        chatInfo.setChatName(mSearchDataBean.getRemark());
                    } else {
                        chatInfo.setChatName(searchDataBean.getNickName());
                    }
                } else {
                    chatInfo.setChatName(searchDataBean.getTitle());
                }
            }
            ClassicSearchUtils.startChatActivity(chatInfo);
        });

        mMessageRcSearch.setLoadMoreMessageHandler(new PageRecycleView.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // The page index is raised before either branch, so both branches query the next
                // page.
                pageIndex = pageIndex + 1;
                // In all-files mode the next page is requested directly. Its callbacks change no
                // visibility, so the list and tips stay as the first page left them.
                if (isSearchAllFiles) {
                    List<Integer> fileList = Collections.singletonList(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
                    presenter.searchMessageFileAll(mConversationId, fileList, pageIndex, new IUIKitCallback<List<SearchDataBean>>() {
                        @Override
                        public void onSuccess(List<SearchDataBean> searchDataBeans) {}

                        @Override
                        public void onError(String module, int errCode, String errMsg) {}
                    });
                    return;
                }
                // Keyword mode continues with the last keyword received from a SearchEvent.
                toSearchConversation(mKeyWords);
            }

            @Override
            public boolean isListEnd(int lastVisibleItemPosition) {
                // No adapter or no results counts as the end, so no further page is requested.
                if (mMessageRcSearchAdapter == null || mMessageRcSearchAdapter.getTotalCount() == 0) {
                    return true;
                }
                // pages of 10 results each
                int totalCount = mMessageRcSearchAdapter.getTotalCount();
                // Page count is the total divided by the page size of 10, rounded up: a total of 7
                // gives 7 / 10 + 1 = 1 page, so pageIndex 1 ends the list.
                int totalPageSize = totalCount % 10 == 0 ? totalCount / 10
                                                         : totalCount / 10 + 1;
                return pageIndex >= totalPageSize;
            }
        });
    }

    private void doChangeColor(String text) {
        // An empty string clears the keyword highlight with null; searchConversationFile passes
        // one so the all-files listing shows no highlight.
        if (text.equals("")) {
            mMessageRcSearchAdapter.setKeyWord(null);
        } else {
            mMessageRcSearchAdapter.setKeyWord(text);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears down the view. This pairs with the register call
        // in onViewCreated, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
