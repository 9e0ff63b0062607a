/*
 * Contact picker screen that hands the chosen targets back to its caller through setResult.
 * initData reads two intent flags, sets the title and wires a ContactPresenter to the list.
 * initView wires the list's selection listener and the confirm button. In single-select mode a tap
 * returns the ContactItemBean with RESULT_OK at once. In multi-select mode taps add or remove
 * GroupMemberInfo entries in mMembers and refresh the icon strip and confirm label. Confirm either
 * returns an account-to-avatar map under code 102, or, when a new chat is requested, returns a
 * single account or creates a group and returns its id under code 103.
 */
package com.lorvozo.chat.ui.component.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.misanix.common.base.viewbinding.BaseVBindingActivity;
import com.lorvozo.chat.databinding.ActivitySelectFileContactBinding;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ForwardContactSelectorAdapter;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFileContactActivity extends BaseVBindingActivity<ActivitySelectFileContactBinding> {
    private static final String TAG = SelectFileContactActivity.class.getSimpleName();

    private ContactListView mContactListView;
    /**
     * Guards createGroupChat against repeated confirm taps while a group creation request is still
     * pending.
     */
    private boolean mCreating;
    private int mGroupType = -1;

    private boolean isCreateNewChat;
    private boolean isMultiSelect;

    private LineControllerView mJoinType;
    private int mJoinTypeIndex = 2;
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    private TextView mSureView;

    private RecyclerView selectListView;
    private RelativeLayout selectListViewLayout;
    private ForwardContactSelectorAdapter mAdapter;
    private List<String> mSelectConversationIcons = new ArrayList<>();
    /**
     * Selected contacts in tap order. It is the source for the icon strip, the result map and the
     * new group's member list.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private TitleBarLayout mTitleBar;
    private ContactPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mSureView     = mBinding.btnMsgOk;
        mJoinType           = mBinding.groupTypeJoin;
        mTitleBar           = mBinding.groupCreateTitleBar;
        mContactListView    = mBinding.groupCreateMemberList;
        selectListView      = mBinding.forwardContactSelectList;
        selectListViewLayout = mBinding.forwardContactSelectListLayout;


        mTitleBar.getRightGroup().setVisibility(View.GONE);

        mTitleBar.setOnLeftClickListener(v -> finish());
        mJoinType.setOnClickListener(v -> showJoinTypePickerView());
        mJoinType.setCanNav(true);
        mJoinType.setContent("Public");
        mJoinType.setVisibility(View.GONE);

        selectListViewLayout.setVisibility(View.VISIBLE);
        mAdapter = new ForwardContactSelectorAdapter(this);
        selectListView.setAdapter(mAdapter);
        // The flags read in initData decide which branch runs, so this listener relies on initData
        // having run before the first tap.
        mContactListView.setOnSelectChangeListener((contactBean, isSelect) -> {
            // This fixed id marks an entry that opens another selection activity and closes this
            // screen without setting a result here.
            if (TextUtils.equals(contactBean.getId(), "选择群聊")) {
                TUICore.startActivityForResult(SelectFileContactActivity.this, "ForwardSelectMineGroupActivity",
                        new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });
                finish();
                return;
            }

            if (!isMultiSelect) {
                selectListViewLayout.setVisibility(View.GONE);
                forwardMessages(contactBean);
            } else {
                if (isSelect) {
                    GroupMemberInfo member = new GroupMemberInfo();
                    member.setAccount(contactBean.getId());
                    member.setIconUrl(contactBean.getAvatarUrl());
                    mMembers.add(member);
                } else {
                    // Walking backwards lets remove(i) run without skipping the element that
                    // shifts into slot i. Every entry with this account is removed, duplicates
                    // included.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contactBean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }

                refreshSelectConversations();
            }
        });
        mSureView.setOnClickListener(v -> {
            Intent result = new Intent();
            if (isCreateNewChat) {
                createGroupChat();
            } else {
                // With nothing selected, confirm does nothing and the screen stays open.
                if (mMembers == null || mMembers.isEmpty()) return;
                final HashMap<String, String> map = new HashMap<>();
                for (int i = 0; i < mMembers.size(); i++) {
                    map.put(mMembers.get(i).getAccount(), mMembers.get(i).getIconUrl());
                }
                // A HashMap is Serializable, so it travels as an extra. Duplicate accounts
                // collapse to one key.
                result.putExtra("forward_select_conversation_key", map);
                // account -> avatar of every selected contact
                setResult(102, result);
                finish();
            }
        });

        // mMembers starts empty here, so this first call hides the confirm button and the icon
        // strip.
        refreshSelectConversations();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isMultiSelect = intent.getBooleanExtra("forward_create_new_multi", false);
            // When the extra is missing, the field's current value, false at startup, is kept.
            isCreateNewChat = intent.getBooleanExtra("forward_create_new_chat", isCreateNewChat);
        }

        setGroupType(1);

        presenter = new ContactPresenter();
        mContactListView.setPresenter(presenter);
        presenter.setFriendListListener();
        presenter.setContactListView(mContactListView);
        mContactListView.loadDataSource(6);
    }

    private void forwardMessages(ContactItemBean contact) {
        Intent result = new Intent();
        result.putExtra("forward_select_conversation_key", contact);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Rebuilds the icon list from mMembers on every change. With three members the label reads the
     * confirm text followed by "(3)", and with none the button and strip are hidden.
     */
    private void refreshSelectConversations() {
        mSelectConversationIcons.clear();
        if (mMembers != null) {
            if (mMembers.size() != 0) {
                for (int i = 0; i < mMembers.size(); i++) {
                    mSelectConversationIcons.add(mMembers.get(i).getIconUrl());
                }
            }
        }
        mAdapter.setDataSource(mSelectConversationIcons);
        if (mSelectConversationIcons != null && !mSelectConversationIcons.isEmpty()) {
            selectListViewLayout.setVisibility(View.VISIBLE);
            mSureView.setVisibility(View.VISIBLE);
            mSureView.setText("确定(" + mSelectConversationIcons.size() + ")");
        } else {
            mSureView.setText("确定");
            mSureView.setVisibility(View.GONE);
            selectListViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores groupType; the title text and the hidden join row are the same for every value.
     */
    public void setGroupType(int groupType) {
        mGroupType = groupType;
        String title = "通讯录";
        mTitleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
        mJoinType.setVisibility(View.GONE);
    }

    private void showJoinTypePickerView() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "加群方式");
        bundle.putStringArrayList("list", mJoinTypes);
        bundle.putInt("default_select_item_index", mJoinTypeIndex);
        // The picker returns an Integer index into mJoinTypes, which both updates the row text and
        // becomes the next default selection.
        SelectionActivity.startListSelection(this, bundle, object -> {
            mJoinType.setContent(mJoinTypes.get((Integer)object));
            mJoinTypeIndex = (Integer)object;
        });
    }

    private void createGroupChat() {
        if (mCreating) return;
        if (mMembers.isEmpty()) return;
        // With exactly one member no group is created; the map sends that account back with false,
        // while the group path sends its id with true.
        if (mMembers.size() == 1) {   // 转发给个人，不创建群聊
            Intent result = new Intent();
            final HashMap<String, Boolean> map = new HashMap<>();
            String account = mMembers.get(0).getAccount();
            map.put(account, false);
            result.putExtra("forward_select_conversation_key", map);
            setResult(103, result);
            finish();
            return;
        }

        // The login user is appended last so the group includes the creator.
        GroupMemberInfo member = new GroupMemberInfo();
        member.setAccount(ContactUtils.getLoginUser());
        mMembers.add(member);

        GroupInfo info = getCreateGroupInfo();
        // Set before the request and cleared only on error, because on success the activity
        // finishes.
        mCreating = true;
        presenter.createGroupChat(info, new IUIKitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Intent result = new Intent();
                final HashMap<String, Boolean> map = new HashMap<>();
                String conversationId = data;
                map.put(conversationId, true);
                result.putExtra("forward_select_conversation_key", map);
                setResult(103, result);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIChatLog.d(TAG, "createGroupChat fail:" + errCode + "=" + errMsg);
                // Removing the appended login user lets a retry add it again without duplicating
                // it.
                mMembers.remove(member);
                mCreating = false;
            }
        });
    }

    /**
     * The name starts with the login user, then adds each account from index 1 onward, joined by
     * the separator character.
     */
    private GroupInfo getCreateGroupInfo() {
        GroupInfo info = new GroupInfo();
        String groupName = ContactUtils.getLoginUser();
        for (int i = 1; i < mMembers.size(); ++i) {
            groupName += "、" + mMembers.get(i).getAccount();
        }
        // Names over 20 characters keep their first 17 plus "...", so a 25-character name becomes
        // exactly 20 characters.
        if (groupName.length() > 20) {
            groupName = groupName.substring(0, 17) + "...";
        }
        info.setChatName(groupName);

        info.setGroupName(groupName);
        info.setMemberDetails(mMembers);
        info.setGroupType("Public");
        info.setJoinType(1);

        return info;
    }
}
