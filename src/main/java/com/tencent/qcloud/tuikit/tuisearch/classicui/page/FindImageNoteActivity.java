/*
 * Hosts a MessageImageFragment, built from the SearchDataBean in the launching intent, under a
 * fixed title whose back icon finishes the activity.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.classicui.fragment.MessageImageFragment;

public class FindImageNoteActivity extends BaseLightActivity {

    private TitleBarLayout titleBarLayout;
    private MessageImageFragment imageMessageFragment;
    private SearchDataBean mSearchDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_find_chat_image);
        titleBarLayout = findViewById(R.id.title_bar);
        titleBarLayout.setTitle("图片与视频", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getLeftIcon().setOnClickListener(v -> finish());

        mSearchDataBean = getIntent().getParcelableExtra("search_data_bean");
        // The bean is passed through unchanged, so a missing extra arrives as null.
        imageMessageFragment = MessageImageFragment.newInstance(mSearchDataBean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment manager find this instance again later.
        transaction.add(R.id.fl_image, imageMessageFragment, "MessageImageFragment");
        transaction.commit();

        // The callback is set on the instance right after commit. When the fragment invokes it,
        // the fragment simply reruns its own search.
        imageMessageFragment.setImagePreCallback(() -> imageMessageFragment.toSearchConversation());
    }
}
