/*
 * Shows a searchable list of contacts or group members in a RecyclerView, with sticky section
 * titles, an index bar, a loading spinner and a not-found message. Callers set the presenter,
 * group id, keyword and selection options, then call loadDataSource, which asks the presenter to
 * fetch data. The presenter replies through onDataSourceChanged, which hands one list to the
 * adapter, the index bar and the title decoration. Scrolling to the last row asks the presenter
 * for the next page of group members while its next sequence is positive.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchListView extends LinearLayout implements IContactListView {
    private static final String TAG = "ContactListView";

    private RecyclerView mRv;
    private ContactSearchAdapter mAdapter;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private CustomLinearLayoutManager mManager;
    private List<ContactItemBean> mData = new ArrayList<>();
    private ArrayList<String> alreadySelectedList;
    private ProgressBar mContactLoadingBar;
    private TextView notFoundTip;
    private ContactPresenter presenter;
    private String groupId;

    /**
     * Reaches the adapter only inside setPresenter, so setIsGroupList must be called before
     * setPresenter for the adapter to see it.
     */
    private boolean isGroupList = false;

    /**
     * Stays -1 until loadDataSource runs; onFriendApplicationChanged compares against it.
     */
    private int dataSourceType = -1;

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean isSelected);
    }

    public ContactSearchListView(Context context) {
        super(context);
        init();
    }

    public ContactSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactSearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
        // The adapter is built in init during construction, so this check always passes; the
        // presenter and the group flag are forwarded together.
        if (mAdapter != null) {
            mAdapter.setPresenter(presenter);
            mAdapter.setIsGroupList(this.isGroupList);
        }
    }

    public void setIsGroupList(boolean isGroupList) {
        this.isGroupList = isGroupList;
    }

    public void setAlreadySelectedList(ArrayList<String> alreadySelectedList) {
        this.alreadySelectedList = alreadySelectedList;
        mAdapter.setAlreadySelectedList(alreadySelectedList);
    }

    public void setKeyWord(String keyWord){
        mAdapter.setKeywordText(keyWord);
    }

    private void init() {
        inflate(getContext(), R.layout.contact_list, this);
        mRv = findViewById(R.id.contact_member_list);
        notFoundTip = findViewById(R.id.not_found_tip);
        mManager = new CustomLinearLayoutManager(getContext());
        mRv.setLayoutManager(mManager);
        mAdapter = new ContactSearchAdapter(mData);
        mRv.setAdapter(mAdapter);
        // The decoration starts with the same list object as the adapter; onDataSourceChanged
        // later gives it the new list through setDatas.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mData));
        mDecoration.setTitleHeight(ScreenUtil.dip2px(30));
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page only when the last row is fully visible. With an empty list
                // both values are -1 (NO_POSITION and 0 - 1), so the check also passes then.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount() - 1;
                if (lastVisibleItem == totalItemCount) { //划到底部
                    // A next sequence of 0 or less means the presenter has no further page, so
                    // scrolling stops requesting.
                    if (presenter.getNextSeq() > 0) {
                        presenter.loadGroupMemberList(groupId);
                    }
                }
            }
        });

        mTvSideBarHint = findViewById(R.id.contact_tvSideBarHint);
        mIndexBar = findViewById(R.id.contact_indexBar);
        mIndexBar.setPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);

        mContactLoadingBar = findViewById(R.id.contact_loading_bar);
    }

    public ContactSearchAdapter getAdapter() {
        return mAdapter;
    }

    public void setNotFoundTip(String content) {
        notFoundTip.setText(content);
    }

    @Override
    public void onDataSourceChanged(List<ContactItemBean> dataSource) {
        // The not-found tip appears only if a caller has given it text through setNotFoundTip;
        // otherwise an empty result shows nothing.
        if (dataSource == null || dataSource.isEmpty()) {
            if (!TextUtils.isEmpty(notFoundTip.getText())) {
                notFoundTip.setVisibility(View.VISIBLE);
            }
        } else {
            notFoundTip.setVisibility(View.GONE);
        }
        // Hides the spinner that loadDataSource showed, whether or not data came back.
        mContactLoadingBar.setVisibility(View.GONE);
        // The new list replaces mData, and that one list goes to the adapter, the index bar and
        // the decoration so all three index the same rows.
        mData = dataSource;
        mAdapter.setDataSource(mData);
        mIndexBar.setSourceDatas(mData).invalidate();
        mDecoration.setDatas(mData);
    }

    @Override
    public void onFriendApplicationChanged() {
        if (dataSourceType == 4) {
            // Only the first row is redrawn, and only when the last loaded type was 4.
            mAdapter.notifyItemChanged(0);
        }
    }

    public void setSingleSelectMode(boolean isSingleSelectMode) {
        mAdapter.setSingleSelectMode(isSingleSelectMode);
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        mAdapter.setOnSelectChangedListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void loadDataSource(int dataSourceType) {
        // The type is stored even when no presenter is set, but nothing loads then, so
        // setPresenter must come first.
        this.dataSourceType = dataSourceType;
        if (presenter == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.setDataSourceType(dataSourceType);
        }
        // The spinner stays visible until the presenter calls onDataSourceChanged.
        mContactLoadingBar.setVisibility(View.VISIBLE);
        // Type 5 loads group members and type 8 searches group members, both using groupId, so
        // setGroupId must be called first; any other type goes to the presenter's general loader.
        if (dataSourceType == 5) {
            presenter.loadGroupMemberList(groupId);
        } else if (dataSourceType == 8) {
            presenter.loadSearchGroupMemberList(groupId);
        } else {
            presenter.loadDataSource(dataSourceType);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupInfoAuthority(boolean isFounder, boolean isAdmin) {
        mAdapter.setGroupInfoAuthority(isFounder, isAdmin);
    }
}
