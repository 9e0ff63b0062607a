/*
 * Shows the image and video messages of one conversation in a four-column grid, fetched page by
 * page through SearchMoreMsgPresenter, which is handed the adapter and fills it. The conversation
 * ID is derived once from the SearchDataBean stored in the fragment arguments. Each SearchEvent on
 * the EventBus restarts the search at page 0. Scrolling to the end asks for the next page until
 * the adapter's total count shows that all pages are loaded. Tapping an item builds a ChatInfo and
 * opens the chat history at that message.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.classicui.util.ClassicSearchUtils;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.PageRecycleView;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.SearchChatImageMsgAdapter;
import com.tencent.qcloud.tuikit.tuisearch.event.SearchEvent;
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchLog;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment for searching image and video messages in the chat UI
 */
public class MessageImageFragment extends BaseFragment {
    public final static String TAG = MessageImageFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the SearchDataBean and initSearchMessageData reads
     * it back.
     */
    public final static String SEARCH_PARAMS = "search_params";
    private View rootView;
    // RecyclerView used to display the search results
    private PageRecycleView mMessageRcSearch;
    private String mKeyWords;
    // Adapter of the search image recyclerview
    private SearchChatImageMsgAdapter mMessageRcSearchAdapter;
    // Layout of the failed, and empty search result
    private LinearLayoutCompat     mTips;
    private String                 mConversationId;
    private boolean                mIsGroup;
    private SearchMoreMsgPresenter presenter;
    // The current page index for the search results
    private int              pageIndex = 0;
    private SearchDataBean   mSearchDataBean;
    /**
     * Only called if it is set before onViewCreated runs, because initSearchMessageData is the
     * only place that invokes loadImagePre.
     */
    private ImagePreCallback mImagePreCallback;

    /**
     * Lets the host learn when the adapter, presenter and conversation ID are ready.
     */
    public interface ImagePreCallback {
        /**
         * Called once the search data has been initialized, to preload images
         */
        void loadImagePre();
    }

    /**
     * Create a new instance of MessageImageFragment with search params
     * @param searchParam {@link SearchDataBean}
     */
    public static MessageImageFragment newInstance(SearchDataBean searchParam) {
        // The fragment must be created through this factory, because initSearchMessageData reads
        // getArguments() without a null check.
        Bundle args = new Bundle();
        args.putParcelable(SEARCH_PARAMS, searchParam);
        MessageImageFragment fragment = new MessageImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so no event reaches a destroyed view and
        // a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_note_img_fragment, container, false);
        mTips = rootView.findViewById(R.id.ll_tips);
        mMessageRcSearch = rootView.findViewById(R.id.message_rc_search);
        // Set item interval
        mMessageRcSearch.addItemDecoration(new GridSpaceItemDecoration(4, ScreenUtil.dp2px(5)));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register the event of EventBus
        EventBus.getDefault().register(this);
        // Setup starts no search itself. Requests come from a SearchEvent, from loadMore, or from
        // an outside call to the public toSearchConversation.
        initSearchMessageData();
    }

    /**
     * Accept the event that the keywords to search for have been changed
     * @param searchEvent {@link SearchEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEventThread(SearchEvent searchEvent) {
        // The event's keywords are not read here, so any event simply restarts the image search
        // from the first page.
        pageIndex = 0;
        mMessageRcSearch.setNestedScrollingEnabled(true);
        toSearchConversation();
        mMessageRcSearchAdapter.setText(null);
    }

    private void initSearchMessageData() {
        presenter = new SearchMoreMsgPresenter();
        mMessageRcSearchAdapter = new SearchChatImageMsgAdapter(mContext);
        mMessageRcSearch.setAdapter(mMessageRcSearchAdapter);
        // Set the search adapter for the presenter
        presenter.setAdapter(mMessageRcSearchAdapter);
        Bundle     bundle            = getArguments();
        // This local shadows the field. It is copied into the field before
        // initSearchMessageListener runs, because that method reads the field and returns early if
        // it is null.
        SearchDataBean mSearchDataBean = bundle.getParcelable(SEARCH_PARAMS);
        mMessageRcSearchAdapter.setSearchDataBean(mSearchDataBean);
        this.mSearchDataBean = mSearchDataBean;
        // With a null bean, mConversationId stays null and is still what toSearchConversation
        // passes to the presenter.
        if (mSearchDataBean != null) {
            mIsGroup = mSearchDataBean.isGroup();
            if (mIsGroup) {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getGroupID(), true);
            } else {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getUserID(), false);
            }
        }
        initSearchMessageListener();
        if (mImagePreCallback != null) {
            mImagePreCallback.loadImagePre();
        }
    }

    public void setImagePreCallback(ImagePreCallback imagePreCallback) {
        this.mImagePreCallback = imagePreCallback;
    }

    /**
     * Search image and video messages
     */
    public void toSearchConversation() {
        // Set the message types to search: 3 (image) and 5 (video)
        ArrayList<Integer> mType = new ArrayList<Integer>() {
            {
                add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
                add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
            }
        };
        // The presenter fills the adapter it was given in initSearchMessageData, so this callback
        // only switches between the grid and the tips layout.
        presenter.searchMessageImages(mConversationId, mType, pageIndex, new IUIKitCallback<List<SearchDataBean>>() {
            @Override
            public void onSuccess(List<SearchDataBean> messageInfos) {
                // Only an empty first page shows the tips. An empty later page keeps the grid
                // visible, so items already loaded stay on screen.
                if ((messageInfos.isEmpty()) && (pageIndex == 0)) {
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
                // Any failure hides the grid and shows the tips, whatever page was being
                // requested.
                mMessageRcSearchAdapter.setConversationVisible(false);
                mMessageRcSearch.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSearchMessageListener() {
        // Both guards return before any click or load-more handler is attached, so without a bean
        // the grid does not respond to taps or scrolling to the end.
        if (mMessageRcSearchAdapter == null) {
            return;
        }
        if (mSearchDataBean == null) {
            TUISearchLog.e(TAG, "mSearchDataBean == null");
            return;
        }
        mMessageRcSearchAdapter.setOnItemClickListener((view, position) -> {
            List<SearchDataBean> searchResultBeans = mMessageRcSearchAdapter.getDataSource();
            // Ignores taps at positions past the current data, for example after the data source
            // has been replaced.
            if (searchResultBeans == null || position >= searchResultBeans.size()) {
                return;
            }
            SearchDataBean searchResultBean = searchResultBeans.get(position);
            // Overwrites the result's nickname with the conversation title, which the branches
            // below may then use as the chat name.
            searchResultBean.setNickName(mSearchDataBean.getTitle());
            ChatInfo chatInfo = presenter.generateChatInfo(searchResultBean);
            // Name the chat history window
            if (TUISearchUtils.isC2CChat(searchResultBean.getType())) {
                // For C2C results, this keeps the name that generateChatInfo already assigned.
                chatInfo.setChatName(chatInfo.getChatName());
            } else if (TUISearchUtils.isGroupChat(searchResultBean.getType())) {
                chatInfo.setChatName(mSearchDataBean.getGroupName());
            } else {
                // For types that are neither C2C nor group: an own message uses the remark if it
                // is non-empty, otherwise the title copied into the nickname. Anyone else's
                // message uses the result's title.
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
        // Customized loading the next page of data
        mMessageRcSearch.setLoadMoreMessageHandler(new PageRecycleView.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // Incremented before the request, so toSearchConversation asks for the next page.
                pageIndex++;
                toSearchConversation();
            }

            @Override
            public boolean isListEnd(int lastPositions) {
                // A total of zero counts as the end, so an empty result never triggers loadMore.
                if (mMessageRcSearchAdapter == null || mMessageRcSearchAdapter.getTotalCount() == 0) {
                    return true;
                }
                int total     = mMessageRcSearchAdapter.getTotalCount();
                // Ceiling of total / 10, treating results as pages of ten. For example, total 25
                // gives 25 % 10 = 5, so 2 + 1 = 3 pages: pageIndex 0 to 2 is not the end, and 3
                // is. Total 30 gives exactly 3 pages.
                int pageSize = total % 10 == 0 ? total / 10 : (total / 10 + 1);
                if (pageIndex < pageSize) {
                    return false;
                }
                return true;
            }
        });
    }
}
