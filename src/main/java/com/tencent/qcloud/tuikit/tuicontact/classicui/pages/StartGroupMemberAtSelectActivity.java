/*
 * Lets the user pick members of a group and returns the picks to the launching screen, either for
 * mentioning them or, when the invite flag is set, for adding members. Intent extras supply the
 * group ID, a selection limit, IDs already selected and two mode flags. ContactListView reports
 * each check or uncheck, which adds or removes a GroupMemberInfo in mMembers; SelectedAdapter
 * holds that same list and shows it as a horizontal strip of avatars. Both the title bar's right
 * action and the confirm button call confirmAndFinish, which checks the limit, packs IDs and
 * display names under several keys, and finishes with result code 3.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StartGroupMemberAtSelectActivity extends BaseLightActivity {

    private static final String TAG = StartGroupMemberAtSelectActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;

    private ContactListView mContactListView;
    private ContactPresenter presenter;

    private TextView confirmButton;

    private RecyclerView selectedList;

    /**
     * Passed by reference to SelectedAdapter on every change, so the avatar strip always renders
     * this exact list rather than a copy.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private SelectedAdapter selectedListAdapter;

    /**
     * Falls back to Integer.MAX_VALUE when the caller sends no limit, so the check in
     * confirmAndFinish can then never fail.
     */
    private int limit;
    private ArrayList<String> alreadySelectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_start_group_select_activity);
        mMembers.clear();

        final String groupID = getIntent().getStringExtra("ContactGroupMemberSelectGroupID");
        limit = getIntent().getIntExtra("ContactGroupMemberSelectMemberLimit", Integer.MAX_VALUE);
        // Null when the caller sends no such extra; it is handed to the list view as is.
        alreadySelectedList = getIntent().getStringArrayListExtra("ContactGroupMemberSelectedList");
        boolean startInviteMember = getIntent().getBooleanExtra("ContactGroupMemberSelectFriends", false);
        boolean isForCall = getIntent().getBooleanExtra("ContactGroupMemberSelectForCall", false);

        mTitleBar = findViewById(R.id.group_create_title_bar);

        mTitleBar.setTitle("选择群成员", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setTitle(getResources().getString(com.tencent.qcloud.tuicore.R.string.sure), ITitleBarLayout.Position.RIGHT);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnRightClickListener(view -> {
            confirmAndFinish();
        });

        mTitleBar.setOnLeftClickListener(v1 -> StartGroupMemberAtSelectActivity.this.finish());

        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(v -> confirmAndFinish());

        selectedList = findViewById(R.id.selected_list);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        selectedListAdapter = new SelectedAdapter();
        selectedList.setAdapter(selectedListAdapter);

        mContactListView = findViewById(R.id.group_create_member_list);
        mContactListView.setAlreadySelectedList(alreadySelectedList);

        // The presenter and list view are linked in both directions and given the group ID before
        // either loadDataSource call below.
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        presenter.setIsForCall(isForCall);
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.setGroupId(groupID);

        // The invite mode retitles the page and loads source 1; every other case loads source 5.
        if (startInviteMember) {
            mTitleBar.setTitle(getString(R.string.add_group_member), ITitleBarLayout.Position.MIDDLE);
            mContactListView.loadDataSource(1);
        } else {
            mContactListView.loadDataSource(5);
        }

        // Registered only in plain mention mode; this listener acts on position 0 alone and
        // ignores taps on any other row.
        if (!isForCall && !startInviteMember) {
            // The first item selects everyone in the group (@all)
            mContactListView.setOnItemClickListener((position, contact) -> {
                if (position == 0) {
                    // Any members picked so far are dropped, so the result carries just the single
                    // all-members entry, using result code 3 like a normal confirm.
                    mMembers.clear();
                    Intent intent = new Intent();
                    ArrayList<String> members_name = new ArrayList<>(Arrays.asList(getString(R.string.at_all)));
                    ArrayList<String> members_user_id = new ArrayList<>(Arrays.asList("__kImSDK_MesssageAtALL__"));
                    intent.putStringArrayListExtra("user_namecard_select", members_name);
                    intent.putStringArrayListExtra("user_id_select", members_user_id);
                    setResult(3, intent);
                    finish();
                }
            });
        }

        mContactListView.setOnSelectChangeListener(((contact, isSelected) -> {
            if (isSelected) {
                // Snapshots the contact into a GroupMemberInfo; the nickname falls back to the
                // user ID, so it is empty only when the ID is empty.
                GroupMemberInfo info = new GroupMemberInfo();
                info.setAccount(contact.getId());
                info.setIconUrl(contact.getAvatarUrl());
                info.setNameCard(contact.getNameCard());
                if (!TextUtils.isEmpty(contact.getNickName())) {
                    info.setNickName(contact.getNickName());
                } else {
                    info.setNickName(contact.getId());
                }
                mMembers.add(info);
            } else {
                // Walks backwards so removing an entry does not shift the indices still to be
                // checked, and every entry with a matching ID is removed, duplicates included.
                for (int i = mMembers.size() - 1; i >= 0; i--) {
                    if (mMembers.get(i).getAccount().equals(contact.getId())) {
                        mMembers.remove(i);
                    }
                }
            }
            // Triggers a full refresh of the avatar strip after each add or remove.
            selectedListAdapter.setMembers(mMembers);
        }));
    }

    /**
     * Picks a display name per member in priority order: name card, then nickname, then account.
     * For example, an empty name card with nickname "Ann" yields "Ann".
     */
    private ArrayList<String> getMembersNameCard() {
        if (mMembers.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mMembers.size(); i++) {
            GroupMemberInfo info = mMembers.get(i);
            if (!TextUtils.isEmpty(info.getNameCard())) {
                list.add(info.getNameCard());
            } else if (!TextUtils.isEmpty(info.getNickName())) {
                list.add(info.getNickName());
            } else {
                list.add(info.getAccount());
            }
        }
        return list;
    }

    /**
     * Returns IDs in the same order as getMembersNameCard, so index i in both lists refers to the
     * same member.
     */
    private ArrayList<String> getMembersUserId() {
        if (mMembers.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mMembers.size(); i++) {
            GroupMemberInfo info = mMembers.get(i);
            list.add(info.getAccount());
        }
        return list;
    }

    private void confirmAndFinish() {
        // Selecting exactly the limit passes; with a limit of 3 and 4 picks, a toast shows and the
        // page stays open.
        if (mMembers.size() > limit) {
            ToastUtil.toastShortMessage(String.format(Locale.US, getString(R.string.contact_over_limit_tip), limit));
            return;
        }

        Intent intent = new Intent();

        // The cast holds because getMembersIdList builds an ArrayList, which is Serializable.
        Serializable selectedMembersIdList = (Serializable) getMembersIdList();
        intent.putExtra("list", selectedMembersIdList);
        intent.putExtra("ContactGroupMemberSelectDataList", selectedMembersIdList);
        intent.putStringArrayListExtra("user_namecard_select", getMembersNameCard());
        intent.putStringArrayListExtra("ContactGroupMemberSelectNameCardSelected", getMembersNameCard());
        intent.putStringArrayListExtra("user_id_select", getMembersUserId());
        intent.putStringArrayListExtra("ContactGroupMemberSelectUserIDSelected", getMembersUserId());
        // Runs last, so every extra from the launching intent is copied into the result and
        // replaces any value set above under the same key.
        intent.putExtras(getIntent());
        setResult(3, intent);
        finish();
    }

    private List<String> getMembersIdList() {
        List<String> list = new ArrayList<>();
        for (GroupMemberInfo info : mMembers) {
            list.add(info.getAccount());
        }
        return list;
    }

    /**
     * Shows only avatars for the chosen members; its list stays null until setMembers is first
     * called, and getItemCount reports 0 meanwhile.
     */
    public static class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.SelectedViewHolder> {

        private List<GroupMemberInfo> mMembers;

        public void setMembers(List<GroupMemberInfo> members) {
            mMembers = members;
            notifyDataSetChanged();
        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectedViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forward_contact_selector_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SelectedViewHolder holder, int position) {
            GroupMemberInfo member = mMembers.get(position);
            GlideEngine.loadImage(holder.userIconView, member.getIconUrl());
        }

        @Override
        public int getItemCount() {
            if (mMembers == null) {
                return 0;
            }
            return mMembers.size();
        }

        public class SelectedViewHolder extends RecyclerView.ViewHolder {
            public ImageView userIconView;

            public SelectedViewHolder(View view) {
                super(view);
                userIconView = view.findViewById(R.id.ivAvatar);
            }
        }
    }
}
