/*
 * Lists the links of one conversation through MessageLinkFragment and narrows them with a search
 * box. Keywords reach the fragment as SearchEvent posts on the default EventBus. An empty box and
 * every resume call the fragment directly to list all links again. The cancel text finishes the
 * activity.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.classicui.fragment.MessageLinkFragment;
import com.tencent.qcloud.tuikit.tuisearch.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

public class FindLinkNoteActivity extends BaseLightActivity {
    private AppCompatImageView ivDelete;
    private AppCompatEditText etSearch;
    private AppCompatTextView tvCancel;
    private MessageLinkFragment messageLinkFragment;
    private SearchDataBean mSearchDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_find_chat_link);
        mSearchDataBean = getIntent().getParcelableExtra("search_data_bean");
        // The fragment is added before the views are looked up, so every listener set below can
        // reach it through queryAllFileChange.
        messageLinkFragment = MessageLinkFragment.newInstance(mSearchDataBean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_link, messageLinkFragment, "MessageLinkFragment");
        transaction.commit();
        ivDelete = findViewById(R.id.iv_delete);
        etSearch = findViewById(R.id.etSearch);
        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> finish());
        ivDelete.setOnClickListener(v -> {
            // Clearing the text also fires the watcher's empty branch, so the full-list request
            // runs from both places.
            etSearch.setText("");
            queryAllFileChange();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For the search action only, the keyboard is hidden and the trimmed keyword
                // posted; other actions return false and keep their default handling.
                hideSoftInput();
                String search = etSearch.getText().toString().trim();
                EventBus.getDefault().post(new SearchEvent(search));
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
                String strSearch = s.toString();
                // Emptiness is tested on the untrimmed text, so "  " counts as not empty: it posts
                // a SearchEvent whose keyword trims to "" and it shows the delete icon.
                if (TextUtils.isEmpty(strSearch)) {
                    queryAllFileChange();
                } else {
                    searchKeyWords(s);
                }
                ivDelete.setVisibility(TextUtils.isEmpty(strSearch) ? View.GONE : View.VISIBLE);
            }
        });

    }

    private void queryAllFileChange() {
        // The flag is raised before the reload call, so the reload sees it.
        messageLinkFragment.isSearchAllLinks = true;
        if (messageLinkFragment != null) {
            messageLinkFragment.searchConversationLink();
        }
    }

    private void searchKeyWords(Editable s) {
        String search = s.toString().trim();
        EventBus.getDefault().post(new SearchEvent(search));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so coming back to this screen lists all
        // links again even while a keyword remains in the box.
        queryAllFileChange();
    }
}
