/*
 * Shows the user's groups and reports the tapped one by posting a ForwardEvent on the default
 * EventBus, then closes the page. onCreate inflates the layout and calls init, which sets up the
 * title bar and the item-click listener and then calls loadDataSource. loadDataSource builds a
 * ContactPresenter and binds it to the list view in both directions. No activity result is set, so
 * the chosen item reaches other code only through the event.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.event.ForwardEvent;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView2;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import org.greenrobot.eventbus.EventBus;

public class ForwardSelectMineGroupActivity extends BaseLightActivity {
    private static final String TAG = "StartGroupsSelectActivity";

    private TitleBarLayout mTitleBar;
    private ContactListView2 mListView;
    private ContactPresenter presenter;
    private int fromType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_select_list_activity);
        init();
    }

    private void init() {
        mTitleBar = findViewById(R.id.group_list_titlebar);
        mTitleBar.setOnLeftClickListener(v -> finish());
        mTitleBar.setTitle("选择群聊", ITitleBarLayout.Position.MIDDLE);
        // With the right-hand title group hidden, going back is the only action left on the title
        // bar.
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.getLeftGroup().setOnClickListener(v -> finish());

        mListView = findViewById(R.id.group_list);
        mListView.setOnItemClickListener((v, item) -> {
            // The event is posted before finish, so subscribers receive the chosen item even
            // though this page is closing.
            EventBus.getDefault().post(new ForwardEvent(item));
            finish();
        });
        loadDataSource();
    }

    /**
     * Each call creates a fresh presenter. The group-list flag, presenter link and empty-list tip
     * are all set before loadDataSource(3) asks for data.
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
