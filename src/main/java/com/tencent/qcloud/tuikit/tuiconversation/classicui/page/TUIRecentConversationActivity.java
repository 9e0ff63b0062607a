/*
 * Lets the user pick a recent conversation to share a note with; the note and a source type come
 * in through the intent. The first 100 conversations load on create and pages of 20 load as the
 * list scrolls, with two fixed conversation ids dropped from every batch. Tapping a row opens a
 * share dialog, and confirming it posts a ChatEvent on the EventBus and closes the screen. The
 * create button opens a contact selector with the same note extras, and a result code of 7777 from
 * any started screen also closes this one.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.common.bean.discover.note.NoteBean;
import com.misanix.common.widget.CustomLoadMoreView;
import com.misanix.common.widget.dialog.NoteShareSendDialog;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ClickUtils;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationRecentAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TUIRecentConversationActivity extends BaseLightActivity {

    private static final String TAG = TUIRecentConversationActivity.class.getSimpleName();

    private ConversationProvider provider;

    private TitleBarLayout mTitleBar;
    private RecyclerView rcvConversation;
    private TextView tvCreate;
    private ConversationRecentAdapter mAdapter;
    /**
     * Defaults to 1, is replaced from the intent in initView, and goes both into the ChatEvent and
     * into the selector's bundle.
     */
    private int fromType = 1;

    private NoteBean noteBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_conversation);
        provider = new ConversationProvider();
        initView();
        onRefreshData();
    }

    private void initView() {
        tvCreate = findViewById(R.id.tvCreate);
        rcvConversation = findViewById(R.id.rcvConversation);

        mTitleBar = findViewById(R.id.group_list_titlebar);
        mTitleBar.setOnLeftClickListener(v -> finish());
        mTitleBar.setTitle("选择联系人", ITitleBarLayout.Position.MIDDLE);
        mTitleBar.getRightGroup().setVisibility(View.GONE);

        tvCreate.setOnClickListener(v -> toSelectContact());
        mAdapter = new ConversationRecentAdapter();
        rcvConversation.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Lets load-more fire even when the first page doesn't fill the screen, so onLoadMoreData
        // runs right after a short first page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreData);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            sendConversation(mAdapter.getItem(position));
        });

        fromType = getIntent().getIntExtra("discover_note_type_key", 1);
        // Read after the adapter is set up; if the extra is missing, getParcelableExtra returns
        // null and null is passed on.
        noteBean = (NoteBean) getIntent().getParcelableExtra("discover_note_key");
    }

    private void toSelectContact() {
        // Ignores rapid repeat taps so the selector doesn't open twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("discover_note_type_key", fromType);
        bundle.putParcelable("discover_note_key", noteBean);

        // Started with request code 3333, but onActivityResult checks only the result code.
        TUICore.startActivity(TUIRecentConversationActivity.this, "StartContactSelectActivity", bundle, 3333);
    }

    private void sendConversation(ConversationInfo item) {
        //弹出分享对话框
        NoteShareSendDialog.OnShareNoteListener listener = content -> {
            // Runs only when the dialog confirms; it copies the tapped conversation's id, icon,
            // title and group flag along with the entered text and fromType.
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSendType(1)
                    .setChatId(item.getId())
                    .setUrl(item.getIconPath());
            chatEvent.setName(item.getTitle())
                    .setGroup(item.isGroup())
                    .setContent(content)
                    .setFrom(fromType);
            // The event is posted before finish so a listener elsewhere can send the message after
            // this screen closes.
            EventBus.getDefault().post(chatEvent);
            finish();
        };
        NoteShareSendDialog shareDialog = new NoteShareSendDialog(TUIRecentConversationActivity.this);
        shareDialog.setOnShareNoteListener(listener)
                .showShareMessage()
                .setShareSendInfo(item.getIconPath(), item.getTitle(), item.isGroup(), noteBean);
    }

    private void onRefreshData() {
        // Loads from offset 0, up to 100 conversations.
        provider.loadConversation(0, 100, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                // If the provider has nothing beyond this first batch, load-more is switched off
                // so onLoadMoreData is not triggered.
                if (provider.isLoadFinished()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                List<ConversationInfo> removeList = removeConvert(data);
                // setNewInstance replaces the whole adapter list instead of appending.
                mAdapter.setNewInstance(removeList);
            }
        });
    }

    private List<ConversationInfo> removeConvert(List<ConversationInfo> data) {
        // Removes entries in place through the iterator, which avoids a
        // ConcurrentModificationException, and returns the same list. TextUtils.equals also
        // handles a null id.
        Iterator<ConversationInfo> iterator = data.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getId();
            if (TextUtils.equals(id, "@RBT#111") || TextUtils.equals(id, "@RBT#222")) {
                iterator.remove();
            }
        }
        return data;
    }

    private void onLoadMoreData() {
        // Skips the request entirely once the provider reports that every conversation has been
        // loaded.
        if (provider.isLoadFinished()) {
            mAdapter.getLoadMoreModule().loadMoreEnd(true);
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mAdapter.getLoadMoreModule().loadMoreComplete();
            return;
        }

        provider.loadMoreConversation(20, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                // A null or empty batch ends paging. A batch whose rows are all filtered out
                // appends nothing but leaves paging on.
                if (data == null || data.isEmpty()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    List<ConversationInfo> removeList = removeConvert(data);
                    mAdapter.addData(removeList);
                }
                // Called in both branches and in onError so the load-more footer always leaves its
                // loading state.
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(int errCode, String errMsg, List<ConversationInfo> response) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with result code 7777 closes this screen, including the contact selector
        // started with 3333.
        if (resultCode == 7777) {
            finish();
        }
    }
}
