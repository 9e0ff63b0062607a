// Stand-in for TUIKit's TIMCommon list picker: shows the Bundle's "title" and "list", marks
// "default_select_item_index", and hands the tapped index to the listener.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class SelectionActivity extends BaseLightActivity {
    private static OnResultReturnListener sListener;

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                list == null ? new ArrayList<>() : list));
        listView.setItemChecked(getIntent().getIntExtra("default_select_item_index", -1), true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (sListener != null) {
                sListener.onReturn(position);
                sListener = null;
            }
            finish();
        });
        setContentView(listView);
    }
}
