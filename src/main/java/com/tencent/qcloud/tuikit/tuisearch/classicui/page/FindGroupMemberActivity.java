/*
 * Shows the members of one group, taken from the SearchDataBean in the launching intent, and
 * filters them by a typed keyword. A ContactPresenter and a ContactSearchListView are wired to
 * each other, and then the list loads the group's members. Keystrokes and the keyboard's search
 * action both set the list's keyword and ask the presenter to search. An empty box asks the
 * presenter to refresh the data source instead. Tapping a member opens FindGroupMemberMsgActivity
 * with that member's ID and the same bean.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactSearchListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuisearch.R;

import java.util.List;

public class FindGroupMemberActivity extends BaseLightActivity {
    private TitleBarLayout titleBarLayout;
    private AppCompatImageView ivDelete;
    private AppCompatEditText etSearch;
    private ContactPresenter presenter;
    private LinearLayoutCompat mTipsView;
    private SearchDataBean mSearchDataBean;
    private ContactSearchListView mContactListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_find_chat_groupmember);
        titleBarLayout = findViewById(R.id.title_bar);
        ivDelete = findViewById(R.id.iv_delete);
        etSearch = findViewById(R.id.etSearch);
        mTipsView = findViewById(R.id.ll_tips);
        titleBarLayout.setTitle("按群成员查找", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getLeftIcon().setOnClickListener(v -> finish());
        mContactListView = findViewById(R.id.contact_listview);

        initData();
    }

    private void initData() {
        // The launching intent must carry this bean under "search_data_bean", because its group ID
        // scopes the member list and every search below.
        mSearchDataBean = getIntent().getParcelableExtra("search_data_bean");

        presenter = new ContactPresenter();
        // 开始监听好友信息和群信息
        presenter.setFriendListListener();
        presenter.setIsForCall(true);
        // The list and the presenter are given to each other before any data is requested, so
        // loadDataSource and the later searches and refreshes each find their counterpart already
        // set.
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);

        mContactListView.setGroupId(mSearchDataBean.getGroupID());
        // group member list data source
        mContactListView.loadDataSource(8);
        mContactListView.setNotFoundTip("该成员不存在");

        // 成员列表点击事件监听
        mContactListView.setOnItemClickListener((position, contact) -> {
            // "chatId" and "search_data_bean" are the keys FindGroupMemberMsgActivity reads, so
            // renaming either side breaks the hand-off.
            Intent intent = new Intent(FindGroupMemberActivity.this, FindGroupMemberMsgActivity.class);
            intent.putExtra("chatId", contact.getId());
            intent.putExtra("search_data_bean", mSearchDataBean);
            startActivity(intent);
        });

        ivDelete.setOnClickListener(v -> {
            // Setting empty text also fires the watcher below, which takes its empty branch; the
            // explicit refresh follows it.
            etSearch.setText("");
            presenter.notifyDataSourceChanged();
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed by returning true; other actions
            // return false and keep their default handling. The keyword is trimmed, so " ab "
            // searches for "ab".
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString().trim();
                mContactListView.setKeyWord(key);
                searchGroupMembers(key);
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so typing "   " shows the
                // tips view, hides the delete icon and refreshes instead of searching. The list's
                // keyword is updated first in both branches.
                String strSearch = s.toString().trim();
                mContactListView.setKeyWord(strSearch);
                if (TextUtils.isEmpty(strSearch)) {
                    mTipsView.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.GONE);
                    presenter.notifyDataSourceChanged();
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    searchGroupMembers(strSearch);
                }
            }
        });
    }

    private void searchGroupMembers(String keyWord) {
        // The search is scoped by the same bean that supplied the group ID; the callback here does
        // nothing on success.
        presenter.searchGroupMembers(mSearchDataBean, keyWord, new IUIKitCallback<List<ContactItemBean>>() {
                @Override
                public void onSuccess(List<ContactItemBean> data) {

                }
            });
    }

}
