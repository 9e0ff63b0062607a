/*
 * Shows the user's group chats and shares a note to the group tapped. init wires the title bar and
 * list, reads the note and its source type from the intent, then loadDataSource links a fresh
 * presenter and loads the groups. Tapping a group opens a share dialog; when it reports a send, a
 * ChatEvent goes out on the EventBus, result 7777 is set and the screen closes.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.view.View;

import com.misanix.common.bean.discover.note.NoteBean;
import com.misanix.common.widget.dialog.NoteShareSendDialog;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView2;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import org.greenrobot.eventbus.EventBus;

public class StartGroupsSelectActivity extends BaseLightActivity {

    private static final String TAG = StartGroupsSelectActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;

    private ContactListView2 mListView;
    private ContactPresenter presenter;

    private NoteBean noteBean;
    /**
     * Used when the intent has no type extra, and forwarded as the event's from value.
     */
    private int fromType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_select_list_activity);
        init();
    }

    private void init() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.group_list_titlebar);
        mTitleBar.setOnLeftClickListener(v -> StartGroupsSelectActivity.this.finish());
        mTitleBar.setTitle("选择群聊", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.getLeftGroup().setOnClickListener(v -> finish());
        mListView = (ContactListView2) findViewById(R.id.group_list);
        mListView.setOnItemClickListener((position, contact) -> {
            sendGroupShare(contact);
        });

        // Null when the extra is missing; it is passed to the share dialog unchanged.
        noteBean = (NoteBean) getIntent().getParcelableExtra("discover_note_key");
        fromType = getIntent().getIntExtra("discover_note_type_key", 1);

        loadDataSource();
    }

    private void sendGroupShare(ContactItemBean contact) {
        // Runs only when the dialog invokes its share callback; the text it receives becomes the
        // event's content.
        NoteShareSendDialog.OnShareNoteListener listener = notice -> {
            ChatEvent event = new ChatEvent();
            event.setSendType(1)
                .setChatId(contact.getId()).setUrl(contact.getAvatarUrl());
            // The group's remark serves as the chat name in the event.
            event.setName(contact.getRemark()).setGroup(true).setContent(notice).setFrom(fromType);
            EventBus.getDefault().post(event);

            setResult(7777);

            finish();
        };
        new NoteShareSendDialog(this).setOnShareNoteListener(listener)
            .showShareMessage()
            .setShareSendInfo(contact.getAvatarUrl(), contact.getRemark(), contact.isGroup(), noteBean);
    }

    /**
     * Creates a new presenter on each call; the list is marked as a group list before being linked
     * and loading source 3.
     */
    public void loadDataSource() {
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mListView.setIsGroupList(true);
        mListView.setPresenter(presenter);
        mListView.setNotFoundTip(getString(R.string.contact_no_group));
        presenter.setContactListView(mListView);
        mListView.loadDataSource(3);
    }
}
