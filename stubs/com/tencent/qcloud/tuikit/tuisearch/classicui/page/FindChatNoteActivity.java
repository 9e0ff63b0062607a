// Stand-in for TUIKit's chat history search page (the chat page's search entry): a keyword box whose
// text goes to the result fragments as a SearchEvent, all matching messages below it, and the app's
// filters: files (grouped by month), images and videos, links and, in groups, members.
// Extra: search_data_bean (the chat, as a SearchDataBean).
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.classicui.fragment.MessageAllFragment;
import com.tencent.qcloud.tuikit.tuisearch.classicui.fragment.MessageFileFragment;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.FindChatNoteFilterAdapter;
import com.tencent.qcloud.tuikit.tuisearch.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindChatNoteActivity extends BaseLightActivity {
    public static final String FILTER_FILES = "文件";
    public static final String FILTER_MEDIA = "图片与视频";
    public static final String FILTER_LINKS = "链接";
    public static final String FILTER_MEMBERS = "群成员";

    private SearchDataBean searchDataBean;
    private MessageFileFragment fileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_chat_note_activity);
        searchDataBean = getIntent().getParcelableExtra("search_data_bean");
        TitleBarLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("查找聊天内容", ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());

        List<String> filters = new ArrayList<>();
        filters.add(FILTER_FILES);
        filters.add(FILTER_MEDIA);
        filters.add(FILTER_LINKS);
        if (searchDataBean != null && searchDataBean.isGroup()) {
            filters.add(FILTER_MEMBERS);
        }
        FindChatNoteFilterAdapter filterAdapter = new FindChatNoteFilterAdapter(filters);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> openFilter(filters.get(position)));
        RecyclerView filterList = findViewById(R.id.rv_filter);
        filterList.setAdapter(filterAdapter);

        show(MessageAllFragment.newInstance(searchDataBean));

        EditText etSearch = findViewById(R.id.etSearch);
        View ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(v -> etSearch.setText(""));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                EventBus.getDefault().post(new SearchEvent(etSearch.getText().toString().trim()));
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
                ivDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                EventBus.getDefault().post(new SearchEvent(s.toString().trim()));
            }
        });
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_result, fragment).commitNow();
    }

    private void openFilter(String filter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_data_bean", searchDataBean);
        switch (filter) {
            case FILTER_FILES:
                fileFragment = MessageFileFragment.newInstance(searchDataBean);
                show(fileFragment);
                fileFragment.searchConversationFile();
                break;
            case FILTER_MEDIA:
                TUICore.startActivity(this, "FindImageNoteActivity", bundle);
                break;
            case FILTER_LINKS:
                TUICore.startActivity(this, "FindLinkNoteActivity", bundle);
                break;
            default:
                TUICore.startActivity(this, "FindGroupMemberActivity", bundle);
                break;
        }
    }
}
