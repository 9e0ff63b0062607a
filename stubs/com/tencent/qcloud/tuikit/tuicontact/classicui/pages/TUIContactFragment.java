// Stand-in for TUIKit's contacts tab: the login user's groups above the friends; a friend opens
// FriendProfileActivity, a group opens the group chat.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactSearchListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

public class TUIContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ContactSearchListView groups = list(context, true, 3);
        groups.setOnItemClickListener((position, contact) -> ContactStartChatUtils.startChatGroupActivity(
                contact.getId(), contact.getRemark(), contact.getGroupType(), contact.getAvatarUrl()));
        root.addView(groups, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ContactSearchListView friends = list(context, false, 1);
        friends.setOnItemClickListener((position, contact) -> {
            Intent intent = new Intent(context, FriendProfileActivity.class);
            intent.putExtra("content", contact);
            intent.putExtra("isFriend", true);
            startActivity(intent);
        });
        root.addView(friends, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        return root;
    }

    private static ContactSearchListView list(Context context, boolean isGroupList, int type) {
        ContactSearchListView view = new ContactSearchListView(context);
        ContactPresenter presenter = new ContactPresenter();
        presenter.setFriendListListener();
        view.setIsGroupList(isGroupList);
        view.setPresenter(presenter);
        presenter.setContactListView(view);
        view.loadDataSource(type);
        return view;
    }
}
