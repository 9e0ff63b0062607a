/*
 * Lets the user pick a contact to share a note with, or hand off to the group picker. onCreate
 * binds a new ContactPresenter to the list, starts loading it, and reads the note and its fromType
 * from the launching Intent. Tapping an ordinary item opens NoteShareSendDialog. When the user
 * confirms, a ChatEvent built from the contact, the typed content and fromType is posted on
 * EventBus, and the page finishes with result 7777. Tapping the item whose id equals the
 * group-chat title passes the note, fromType and the result chain on to StartGroupsSelectActivity.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misanix.common.bean.discover.note.NoteBean;
import com.misanix.common.widget.dialog.NoteShareSendDialog;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView2;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartContactSelectActivity extends BaseLightActivity {
    private static final String TAG = StartContactSelectActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;
    private ContactListView2 mContactListView;
    private List<ContactItemBean> mContacts = new ArrayList<>();
    private ContactPresenter presenter;
    /**
     * The note being shared, read from the "discover_note_key" extra in onCreate; it is null when
     * the launching Intent has no such extra.
     */
    private NoteBean noteBean;
    /**
     * Stays 1 when the Intent carries no "discover_note_type_key" extra. It is copied into each
     * ChatEvent and into the bundle sent to the group picker.
     */
    private int fromType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_group_select_activty);
        mTitleBar = findViewById(R.id.start_c2c_chat_title);
        mTitleBar.setTitle("选择联系人", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(v -> finish());

        mContactListView = findViewById(R.id.contact_list_view);

        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.loadDataSource(6);

        mContactListView.setOnItemClickListener((v, item) -> {
            // The "select group chat" entry opens group selection instead of sharing
            if (!TextUtils.equals("选择群聊", item.getId())) {
                sendContactShare(item);
            } else {
                selectGroupChat();
            }
        });

        // Extras are read at the end of onCreate, before any tap can reach sendContactShare or
        // selectGroupChat, since both read noteBean and fromType.
        noteBean = getIntent().getParcelableExtra("discover_note_key");
        fromType = getIntent().getIntExtra("discover_note_type_key", 1);
    }

    /**
     * Hands the same note and fromType on to the group picker, then closes so back does not return
     * here; the group picker's result (7777) goes on to this page's caller.
     */
    private void selectGroupChat() {
        Bundle bundle = new Bundle();
        bundle.putInt("discover_note_type_key", fromType);
        bundle.putParcelable("discover_note_key", noteBean);
        startActivity(new android.content.Intent(this, StartGroupsSelectActivity.class).putExtras(bundle)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }


    /**
     * Opens the share dialog for one picked contact. Nothing is posted and the page stays open
     * until the dialog calls noteListener with the user's content.
     */
    private void sendContactShare(ContactItemBean contactItemBean) {
        NoteShareSendDialog.OnShareNoteListener noteListener = content -> {
            ChatEvent event = new ChatEvent();
            // The send type is fixed at 1, and the chat id, avatar, nickname and group flag all
            // come from the picked contact; setFrom carries the fromType read from the Intent.
            event.setSendType(1)
                    .setChatId(contactItemBean.getId())
                    .setUrl(contactItemBean.getAvatarUrl());
            event.setName(contactItemBean.getNickName())
                    .setGroup(contactItemBean.isGroup())
                    .setContent(content)
                    .setFrom(fromType);
            EventBus.getDefault().post(event);
            // The result is set after the event is posted and before finish, so the caller sees
            // 7777 only once a share has actually been sent; leaving by back gives no such result.
            setResult(7777);
            finish();
        };

        NoteShareSendDialog dialog = new NoteShareSendDialog(this);
        // The listener is attached first in the chain, ahead of showShareMessage, so a confirm
        // from the shown dialog reaches noteListener.
        dialog.setOnShareNoteListener(noteListener)
                .showShareMessage()
                .setShareSendInfo(contactItemBean.getAvatarUrl(), contactItemBean.getNickName(), false, noteBean);
    }

}
