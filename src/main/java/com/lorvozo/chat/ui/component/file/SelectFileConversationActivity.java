/*
 * Lets the user pick conversations or contacts and sends them the text from the intent's "data"
 * extra through SelectFileChatInfo. In single-select mode a conversation click sends at once. In
 * multi-select mode, checked conversations (mDataSource) and contacts returned by a picker
 * (mContactDataSource) are merged into mAllSelectedConversations. That merged list is shown in a
 * strip and sent by the submit button. A ForwardEvent from EventBus also sends to one contact, and
 * each send path posts TransMessageEvent, shows a toast and finishes the activity.
 */
package com.lorvozo.chat.ui.component.file;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.misanix.common.base.viewbinding.BaseVBindingActivity;
import com.lorvozo.chat.databinding.ActivitySelectConversationBinding;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.event.TransMessageEvent;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.event.ForwardEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardConversationSelectorAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardSelectLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFileConversationActivity extends BaseVBindingActivity<ActivitySelectConversationBinding> {

    private ConversationListLayout mConversationListLayout;
    private RecyclerView mSelectMember;
    private ForwardSelectLayout mForwardLayout;
    private TextView mSureView;
    private TitleBarLayout mTitleBarLayout;
    private ConversationPresenter presenter;
    private ForwardConversationSelectorAdapter mAdapter;
    private RelativeLayout mSelectLayout;
    /**
     * Toggled by the right title button; decides whether a list click sends immediately and
     * whether the contact picker returns one contact or a map of several.
     */
    private boolean isMultiSelect = false;
    /**
     * Reassigned from the list adapter's getSelectedItem on each refresh, so after that it is the
     * adapter's list rather than the one created here.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    /**
     * Filled only from multi-select picker results: each entry uses the map key as its id and the
     * map value as its single icon entry.
     */
    private List<ConversationInfo> mContactDataSource = new ArrayList<>();
    /**
     * Rebuilt on every refresh with conversations first and contacts after; the strip's click
     * handler depends on that order to map a position back to its source list.
     */
    private List<ConversationInfo> mAllSelectedConversations = new ArrayList<>();

    /**
     * Set in initData and passed unchanged to every sendMessage call.
     */
    private String sendContent;
    private SelectFileChatInfo selectChatInfo;

    @Override
    public void initView(Bundle savedInstanceState) {
        mSelectLayout = mBinding.selectLayout;
        mSelectLayout.setVisibility(View.VISIBLE);
        mSelectMember = mBinding.rcvMember;
        mSureView = mBinding.btnSubmit;
        mForwardLayout = mBinding.rcvConversation;
        mTitleBarLayout = mForwardLayout.getTitleBar();

        mConversationListLayout = mForwardLayout.getConversationList();
        mTitleBarLayout.setTitle("", ITitleBarLayout.Position.MIDDLE);

        mTitleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        mTitleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
        mTitleBarLayout.setTitle("取消", ITitleBarLayout.Position.LEFT);
        mTitleBarLayout.setTitle("多选", ITitleBarLayout.Position.RIGHT);
        mTitleBarLayout.getLeftIcon().setVisibility(View.GONE);
        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);

        // Obtained here, before initData installs the handlers that call it.
        selectChatInfo = SelectFileChatInfo.getInstance(this);

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; onChatForwardEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        sendContent = getIntent().getStringExtra("data");
        presenter = new ConversationPresenter();
        mForwardLayout.setPresenter(presenter);
        mForwardLayout.initDefault();

        mAdapter = new ForwardConversationSelectorAdapter(this);
        mSelectMember.setAdapter(mAdapter);

        mTitleBarLayout.setOnLeftClickListener(view -> {
            finish();
        });

        // The button shows the mode a click switches to: in single mode it reads 多选, and a click
        // sets isMultiSelect to true and relabels it 单选. Checkboxes are then shown or hidden to
        // match the new flag.
        mTitleBarLayout.setOnRightClickListener(view -> {
            if (isMultiSelect) {
                mTitleBarLayout.setTitle("多选", ITitleBarLayout.Position.RIGHT);
            } else {
                mTitleBarLayout.setTitle("单选", ITitleBarLayout.Position.RIGHT);
            }
            isMultiSelect = !isMultiSelect;
            mConversationListLayout.getAdapter().setShowMultiSelectCheckBox(isMultiSelect);
        });
        mSureView.setOnClickListener(view -> {
            sendMultiMessageSure();
        });

        // The position indexes the merged strip, where conversations come first. With 2
        // conversations and 3 contacts, position 3 is not below 2, so the contact at index 3 - 2 =
        // 1 is removed. A removed conversation is pushed back to the list adapter so its checkbox
        // clears too.
        mAdapter.setOnItemClickListener((view, position) -> {
            boolean changed = false;
            if (mDataSource != null && !mDataSource.isEmpty() && position < mDataSource.size()) {
                mDataSource.remove(position);
                mConversationListLayout.getAdapter().setSelectConversations(mDataSource);
                changed = true;
            }

            if (!changed && mContactDataSource != null && !mContactDataSource.isEmpty()) {
                int index = position - (mDataSource != null ? mDataSource.size() : 0);
                if (index < mContactDataSource.size()) {
                    mContactDataSource.remove(index);
                    changed = true;
                }
            }

            // Refresh only runs when an entry was actually removed.
            if (changed) {
                refreshSelectConversations();
            }
        });
        mForwardLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                onConversionItemClick(position, conversationInfo);
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }

        });
        // Nothing is selected yet, so this hides the submit button and the strip.
        refreshSelectConversations();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; sends to the one contact carried by the event, passing true to
     * covertContactChatInfo where the picker path passes false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatForwardEvent(ForwardEvent event) {
        ContactItemBean bean = event.getItem();

        List chatInfos = new ArrayList<>();
        chatInfos.add(selectChatInfo.covertContactChatInfo(bean, true));
        selectChatInfo.sendMessage(chatInfos, sendContent, () -> {
            EventBus.getDefault().post(new TransMessageEvent());
            ToastUtils.showShort("已发送");
            finish();
        });
    }


    /**
     * Conversation selections are re-read from the list adapter, so the checkboxes stay the source
     * of truth, while contact selections are kept as they are. An empty result hides the button
     * and strip; otherwise the label counts both, so 2 conversations plus 1 contact give 发送(3).
     */
    private void refreshSelectConversations() {
        mAllSelectedConversations.clear();
        mDataSource = mConversationListLayout.getAdapter().getSelectedItem();
        if (mDataSource != null && !mDataSource.isEmpty()) {
            mAllSelectedConversations.addAll(mDataSource);
        }
        if (mContactDataSource != null && !mContactDataSource.isEmpty()) {
            mAllSelectedConversations.addAll(mContactDataSource);
        }
        mAdapter.setDataSource(mAllSelectedConversations);
        boolean isEmpty = mAllSelectedConversations == null || mAllSelectedConversations.isEmpty();
        mSureView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mSelectLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mSureView.setText(isEmpty ? "确定" : "发送(" + mAllSelectedConversations.size() + ")");
    }

    /**
     * Removes from the contact selections any id already selected as a conversation or equal to
     * one of the two fixed ids seeded below. Because of the early returns, the fixed ids are only
     * filtered out when at least one conversation is also selected. Removal goes through the
     * iterator so the list can shrink while it is walked.
     */
    private void checkConversionRepeat() {
        if (mDataSource == null || mDataSource.isEmpty()) {
            return;
        }
        if (mContactDataSource == null || mContactDataSource.isEmpty()) {
            return;
        }
        Set<String> ids = new HashSet<>();
        ids.add("@RBT#111");
        ids.add("@RBT#222");
        for (ConversationInfo data : mDataSource) {
            ids.add(data.getId());
        }
        Iterator<ConversationInfo> iterator = mContactDataSource.iterator();
        while (iterator.hasNext()) {
            ConversationInfo info = iterator.next();
            if (ids.contains(info.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * A click at position 4 is ignored. In multi-select mode the click only updates the selection;
     * otherwise it sends to the clicked conversation straight away.
     */
    private void onConversionItemClick(int position, ConversationInfo data) {
        if (position == 4) {
            return;
        }
        if (position == 3) {
            // 点击“选择联系人”
            selectContactsToForward();
            return;
        }
        if (isMultiSelect) {
            mDataSource = mConversationListLayout.getAdapter().getSelectedItem();
            checkConversionRepeat();
            refreshSelectConversations();
        } else {
            sendNewMessages(data);
        }
    }

    /**
     * The picker gets the current mode, and its result under "forward_select_conversation_key" is
     * a single ContactItemBean in single mode or a map of id to icon value in multi mode.
     */
    private void selectContactsToForward() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("forward_create_new_chat", false);
        bundle.putBoolean("forward_create_new_multi", isMultiSelect);
        bundle.putInt("type", 1);
        TUICore.startActivityForResult(this, "SelectFileContactActivity", bundle, result -> {
            // A result without data leaves every selection unchanged.
            if (result.getData() == null) {
                return;
            }
            if (!isMultiSelect) {
                // 单选
                Serializable serializable = result.getData().getSerializableExtra("forward_select_conversation_key");
                List chatInfos = new ArrayList<>();
                chatInfos.add(selectChatInfo.covertContactChatInfo((ContactItemBean) serializable, false));
                selectChatInfo.sendMessage(chatInfos, sendContent, () -> {
                    EventBus.getDefault().post(new TransMessageEvent());
                    ToastUtils.showShort("已发送");
                    finish();
                });
                return;
            }
            // Once the picker returns in multi mode, the mode toggle is hidden, so the merged
            // selection cannot be switched back to single mode.
            mTitleBarLayout.getRightGroup().setVisibility(View.GONE);
            HashMap<String, Object> conversations = (HashMap<String, Object>) result.getData().getSerializableExtra("forward_select_conversation_key");
            // A missing or empty map clears any contacts chosen earlier.
            if (conversations == null || conversations.isEmpty()) {
                mContactDataSource.clear();
                refreshSelectConversations();
                return;
            }
            // Each picker result replaces the earlier contact selections rather than adding to
            // them.
            mContactDataSource.clear();
            Set<Map.Entry<String, Object>> entrys = conversations.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                ConversationInfo info = new ConversationInfo();
                List<Object> list = new ArrayList<>();
                list.add(entry.getValue());
                info.setIconUrlList(list);
                info.setId(entry.getKey());
                info.setGroup(false);
                mContactDataSource.add(info);
            }
            // Deduplicating before the refresh keeps a contact that is also a checked conversation
            // from appearing twice in the strip and the send count.
            checkConversionRepeat();
            refreshSelectConversations();
        });
    }


    /**
     * Builds one list, conversations first then contacts, both converted with
     * covertConversationChatInfo, and passes it to a single sendMessage call.
     */
    private void sendMultiMessageSure() {
        List chatInfos = new ArrayList<>();
        if (mDataSource != null && !mDataSource.isEmpty()) {
            for (ConversationInfo data : mDataSource) {
                chatInfos.add(selectChatInfo.covertConversationChatInfo(data));
            }
        }
        if (mContactDataSource != null && !mContactDataSource.isEmpty()) {
            for (ConversationInfo data : mContactDataSource) {
                chatInfos.add(selectChatInfo.covertConversationChatInfo(data));
            }
        }
        // The completion callback notifies other screens through TransMessageEvent, then closes
        // this one.
        selectChatInfo.sendMessage(chatInfos, sendContent, () -> {
            EventBus.getDefault().post(new TransMessageEvent());
            ToastUtils.showShort("已发送");
            finish();
        });
    }


    /**
     * Single-select path: wraps the clicked conversation in a one-element list and sends it
     * through the same completion steps.
     */
    private void sendNewMessages(ConversationInfo conversationInfo) {
        List chatInfos = new ArrayList<>();
        chatInfos.add(selectChatInfo.covertConversationChatInfo(conversationInfo));
        selectChatInfo.sendMessage(chatInfos, sendContent, () -> {
            EventBus.getDefault().post(new TransMessageEvent());
            ToastUtils.showShort("已发送");
            finish();
        });
    }

}
