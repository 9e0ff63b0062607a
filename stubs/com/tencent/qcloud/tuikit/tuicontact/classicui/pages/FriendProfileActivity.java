// Stand-in for TUIKit's profile page of a user or group. Extras: "content" (a ContactItemBean,
// V2TIMUserFullInfo or V2TIMGroupInfo), "isFriend", or only "chatId" (a user id). A friend gets "Send
// message" (the chat page), a stranger "Add friend"; a joined group "Send message", another group "Join".
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter;

import java.io.Serializable;

public class FriendProfileActivity extends BaseLightActivity {
    private final AddMorePresenter presenter = new AddMorePresenter();
    private ImageView avatar;
    private TextView name;
    private TextView id;
    private Button action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        avatar = new ImageView(this);
        root.addView(avatar, ScreenUtil.dip2px(72), ScreenUtil.dip2px(72));
        name = new TextView(this);
        name.setTextSize(20);
        name.setTextColor(Color.BLACK);
        root.addView(name);
        id = new TextView(this);
        id.setTextColor(Color.GRAY);
        root.addView(id);
        action = new Button(this);
        root.addView(action);
        setContentView(root);

        Serializable content = getIntent().getSerializableExtra("content");
        boolean isFriend = getIntent().getBooleanExtra("isFriend", false);
        titleBar.setTitle(content instanceof V2TIMGroupInfo ? "群资料" : "详细资料", ITitleBarLayout.Position.MIDDLE);
        if (content instanceof ContactItemBean) {
            showUser((ContactItemBean) content);
        } else if (content instanceof V2TIMUserFullInfo) {
            V2TIMUserFullInfo user = (V2TIMUserFullInfo) content;
            ContactItemBean bean = new ContactItemBean(user.getUserID());
            bean.setNickName(user.getNickName());
            bean.setAvatarUrl(user.getFaceUrl());
            bean.setFriend(isFriend);
            showUser(bean);
        } else if (content instanceof V2TIMGroupInfo) {
            showGroup((V2TIMGroupInfo) content);
        } else {
            String chatId = getIntent().getStringExtra("chatId");
            presenter.checkFriend(chatId, new IUIKitCallback<ContactItemBean>() {
                @Override
                public void onSuccess(ContactItemBean bean) {
                    showUser(bean);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(errCode, errMsg));
                }
            });
        }
    }

    private void showHeader(String title, String subTitle, String faceUrl, int defaultAttr) {
        name.setText(title);
        id.setText(subTitle);
        GlideEngine.loadImageSetDefault(avatar, faceUrl, TUIThemeManager.getAttrResId(this, defaultAttr));
    }

    private void showUser(ContactItemBean bean) {
        showHeader(bean.getDisplayName(), "ID: " + bean.getId(), bean.getAvatarUrl(),
                com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon);
        if (bean.isFriend()) {
            action.setText("发送消息");
            action.setOnClickListener(v -> ContactStartChatUtils.startChatActivity(bean.getId(), bean.getDisplayName()));
            return;
        }
        action.setText("添加好友");
        action.setOnClickListener(v -> {
            V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(bean.getId());
            application.setAddType(V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH);
            V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                @Override
                public void onSuccess(V2TIMFriendOperationResult result) {
                    if (result.getResultCode() == 0) {
                        bean.setFriend(true);
                        showUser(bean);
                    }
                    ToastUtil.toastShortMessage(result.getResultCode() == 0 ? "已添加好友"
                            : ErrorMessageConverter.convertIMError(result.getResultCode(), result.getResultInfo()));
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
                }
            });
        });
    }

    private void showGroup(V2TIMGroupInfo group) {
        showHeader(group.getGroupName(), "ID: " + group.getGroupID(), group.getFaceUrl(),
                com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public);
        presenter.checkJoinedGroup(group.getGroupID(), new IUIKitCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo joined) {
                if (joined != null) {
                    action.setText("发送消息");
                    action.setOnClickListener(v -> ContactStartChatUtils.startChatGroupActivity(group.getGroupID(),
                            group.getGroupName(), group.getGroupType(), group.getFaceUrl()));
                    return;
                }
                action.setText("加入群聊");
                action.setOnClickListener(v -> V2TIMManager.getInstance().joinGroup(group.getGroupID(), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        showGroup(group);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
                    }
                }));
            }
        });
    }
}
