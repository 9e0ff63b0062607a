/*
 * Fragment that lists image and video messages from one conversation in a paged list. The
 * conversation comes from the SearchDataBean in its arguments. Searches do not start when the view
 * is created; they start when a SearchEvent arrives over EventBus, which resets paging and asks
 * the presenter for page zero. The list's load-more handler then moves through later pages. Each
 * result returns to mIUIKitCallback, which only switches between the list and the empty tips.
 * Tapping an item builds a ChatInfo, chooses a chat name from the message type, and opens the
 * chat.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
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

public class ImageMessageFragment extends Fragment {
    public static final String TAG = "MessageLinkFragment";
    public static final String SEARCH_PARAMS = "search_params";
    private Context mContext;
    private View rootView;
    private boolean mIsGroup;
    private String mConversationId;
    /**
     * Zero-based index of the page last requested. A new search sets it to zero and loadMore
     * raises it by one; onSuccess reads it to tell an empty first page from an empty later page.
     */
    private int pageIndex = 0;
    private LinearLayout mTips;
    private PageRecycleView mMessageRcSearch;
    private SearchMoreMsgPresenter presenter;
    private SearchChatImageMsgAdapter mMessageRcSearchAdapter;
    private SearchDataBean mSearchDataBean;
    private ImagePreCallback mImagePreCallback;
    /**
     * The callback hands no data to the adapter. It only sets the visibility of the list and the
     * tips.
     */
    private IUIKitCallback<List<SearchDataBean>> mIUIKitCallback = new IUIKitCallback<List<SearchDataBean>>() {
        @Override
        public void onSuccess(List<SearchDataBean> dataSources) {
            // Tips appear only when the first page is empty. An empty page 2, for example, leaves
            // the list and its earlier rows visible.
            if (dataSources.isEmpty() && pageIndex == 0) {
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
    };

    /**
     * onViewCreated reads the search params from the arguments without a null check, so instances
     * need to come from here.
     */
    public static ImageMessageFragment newInstance(SearchDataBean searchDataBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SEARCH_PARAMS, searchDataBean);
        ImageMessageFragment fragment = new ImageMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for dp2px and adapter creation, and set before onCreateView runs.
        mContext = context;
    }

    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 4 dp at density 2.625 is 10.5, which
        // becomes 11.
        return (int) (dp * scale + 0.5F);
    }

    public void setImagePreCallback(ImagePreCallback callback) {
        this.mImagePreCallback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_note_img_fragment, container, false);

        mTips = rootView.findViewById(R.id.ll_tips);
        mMessageRcSearch = rootView.findViewById(R.id.message_rc_search);
        mMessageRcSearch.addItemDecoration(new GridSpaceItemDecoration(4,
                dp2px(mContext, 4)));
        return rootView;
    }

    private void initPresenter() {
        presenter = new SearchMoreMsgPresenter();
        presenter.setAdapter(mMessageRcSearchAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps events tied to the view's
        // lifetime, so a recreated view never registers twice.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        mSearchDataBean = bundle.getParcelable(SEARCH_PARAMS);
        // The adapter is created once per fragment instance and given to each newly inflated list.
        // It must exist before initPresenter, which hands it to the presenter.
        if (mMessageRcSearchAdapter == null) {
            mMessageRcSearchAdapter = new SearchChatImageMsgAdapter(mContext);
        }
        mMessageRcSearch.setAdapter(mMessageRcSearchAdapter);

        initPresenter();
        mMessageRcSearchAdapter.setSearchDataBean(mSearchDataBean);

        // If the params are null, mConversationId is never set and later searches pass its current
        // value.
        if (mSearchDataBean != null) {
            mIsGroup = mSearchDataBean.isGroup();
            if (mIsGroup) {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getGroupID(), true);
            } else {
                mConversationId = TUISearchUtils.getConversationIdByUserId(mSearchDataBean.getUserID(), false);
            }
        }
        setListener();
        // Runs only if a callback was set before the view was created.
        if (mImagePreCallback != null) {
            mImagePreCallback.loadImagePre();
        }
    }

    /**
     * Delivered on the main thread because the handler touches views. Resetting pageIndex makes
     * every new search start from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEventThread(SearchEvent event) {
        pageIndex = 0;
        mMessageRcSearch.setNestedScrollingEnabled(true);
        toSearchConversation();
        mMessageRcSearchAdapter.setText(null);
    }

    public void toSearchConversation() {
        // Anonymous ArrayList subclass whose initializer restricts the search to image and video
        // elements.
        List<Integer> msgTypes = new ArrayList<Integer>() {
            {
                add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
                add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
            }
        };
        presenter.searchMessageImages(mConversationId, msgTypes, pageIndex, mIUIKitCallback);
    }

    private void setListener() {
        if (mMessageRcSearchAdapter != null) {
            mMessageRcSearchAdapter.setOnItemClickListener((view, position) -> {
                if (null == mSearchDataBean) {
                    TUISearchLog.e(TAG, "mSearchDataBean == null");
                    return;
                }
                List<SearchDataBean> dataSources = mMessageRcSearchAdapter.getDataSource();
                // Clicks at positions past the current data are ignored.
                if (dataSources == null || position >= dataSources.size()) {
                    return;
                }

                SearchDataBean searchDataBean = dataSources.get(position);
                ChatInfo chatInfo = presenter.generateChatInfo(searchDataBean);
                // Chat names follow the type. C2C keeps the name the presenter produced. Group
                // chats use the group name from the search params. For other types, a message sent
                // by the user gets the remark, or the nickname if the remark is empty, and any
                // other message gets the result's title.
                if (TUISearchUtils.isC2CChat(searchDataBean.getType())) {
                    chatInfo.setChatName(chatInfo.getChatName());
                } else if (TUISearchUtils.isGroupChat(searchDataBean.getType())) {
                    chatInfo.setChatName(mSearchDataBean.getGroupName());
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
        }
        mMessageRcSearch.setLoadMoreMessageHandler(new PageRecycleView.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                // Incrementing before the call makes the next search ask for the following page,
                // so page 0 is followed by page 1.
                pageIndex++;
                toSearchConversation();
            }

            @Override
            public boolean isListEnd(int lastPosition) {
                if (mMessageRcSearchAdapter == null) {
                    return true;
                }
                int count = mMessageRcSearchAdapter.getTotalCount();
                if (count == 0) {
                    return true;
                }
                // Pages hold 10 results each
                int countPage = (count % 10 == 0 ? count / 10 : count / 10 + 1);
                return pageIndex >= countPage;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears the view down, so no event reaches the views
        // after that.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public interface ImagePreCallback {
        void loadImagePre();
    }
}
