/*
 * Drives a collapsible floating sidebar that lists a group's members over the chat view, kept as
 * one shared instance until dispose clears it. initView binds the views and adapter, then
 * loadSidebarDataConfig fetches the group's info and member list, wires the expand/collapse tap
 * and gates member taps. Both a group listener and the group info fetch keep isTargetMsg current,
 * and a member tap reaches the registered GroupMemberItemClick only while that flag and
 * targetAtClick are both set. A join application for the group that is still unhandled pushes the
 * member panel further down through a larger top margin.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.quick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class FloatMemberManager {

    private static final String TAG = "FloatMemberManager";

    /**
     * Shared instance; getInstance creates it lazily and dispose sets it back to null, so the next
     * call builds a fresh manager with a newly registered listener.
     */
    private static FloatMemberManager instance;
    private GroupChatPresenter       mPresenter;
    private GroupMemberFloatAdapter  mAdapter;
    /**
     * Set when this group has an application still unhandled; once true it stays true until
     * dispose, which keeps the larger top margin.
     */
    private boolean                  hasGroupApply;
    private String                   mGroupID;
    /**
     * Whether member taps are forwarded; filled from the group info fetch and updated live by the
     * listener from the custom "group_target" field.
     */
    private boolean                  isTargetMsg;
    /**
     * True while the member list is collapsed, so the next tap on llQuick expands it;
     * setFloatExpandImage reads it to pick the arrow and margins.
     */
    private boolean                  isShowMember = true;

    private AppCompatImageView ivLeft;
    private AppCompatImageView ivRight;
    private AppCompatTextView  tvQuick;

    private LinearLayoutCompat llQuick;
    protected RelativeLayout   flMember;
    private RecyclerView       rcvMember;

    /**
     * Set through setSidebarItemClickEnable; when false, member taps are dropped without the
     * toast.
     */
    private boolean targetAtClick = true;

    private GroupMemberItemClick memberItemClick;

    private V2TIMGroupListener groupListener;

    public interface GroupMemberItemClick {
        void getMemberInfo(GroupMemberInfo memberInfo);
    }

    private FloatMemberManager() {
        mAdapter = new GroupMemberFloatAdapter();
        mPresenter = new GroupChatPresenter();
        // Registered once per instance and removed again in dispose.
        groupListener = new V2TIMGroupListener() {
            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfoList) {
                // Only changes for the group bound in initView count; only the first entry of the
                // change list is examined, and the flag becomes true just when the value equals
                // "on".
                if (!TextUtils.isEmpty(mGroupID) && TextUtils.equals(mGroupID, groupID)) {
                    V2TIMGroupChangeInfo timGroupChangeInfo = changeInfoList.get(0);
                    int type = timGroupChangeInfo.getType();
                    if (type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM
                            && timGroupChangeInfo.getKey().equals("group_target")) {
                        isTargetMsg = TextUtils.equals("on", timGroupChangeInfo.getValue());
                    }
                }
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);

        checkGroupNoticeHeight();
    }

    public static synchronized FloatMemberManager getInstance() {
        if (instance == null) {
            instance = new FloatMemberManager();
        }
        return instance;
    }

    /**
     * Must run before any tap or fetch result is handled, since mGroupID and the views used by
     * every later step are set here, looked up in contentView by id.
     */
    public void initView(Context context, View contentView, ChatInfo info) {
        mGroupID = info.getId();
        llQuick = contentView.findViewById(R.id.llQuick);
        ivLeft = contentView.findViewById(R.id.ivLeft);
        ivRight = contentView.findViewById(R.id.ivRight);
        tvQuick = contentView.findViewById(R.id.tvQuick);
        flMember = contentView.findViewById(R.id.flMember);
        rcvMember = contentView.findViewById(R.id.rcvMember);
        rcvMember.setAdapter(mAdapter);
        loadSidebarDataConfig(context);
    }

    /**
     * Clears the flags, unregisters the listener added in the constructor and drops the shared
     * instance so getInstance starts over.
     */
    public void dispose() {
        hasGroupApply = false;
        isTargetMsg = false;
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        instance = null;
    }

    public void setSidebarItemClickEnable(boolean isEnable) {
        this.targetAtClick = isEnable;
    }

    private void loadSidebarDataConfig(Context context) {

        // Called while isShowMember is still true, so the left arrow shows and the label gets a
        // 3dp right margin.
        setFloatExpandImage("展开");

        // Set click method
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list is left INVISIBLE after the collapse animation, so taps on it while
            // collapsed are ignored.
            if (rcvMember.getVisibility() == View.INVISIBLE) {
                return;
            }
            if (null != memberItemClick) {
                if (targetAtClick) {
                    if (isTargetMsg) {
                        memberItemClick.getMemberInfo(mAdapter.getItem(position));
                    } else {
                        ToastUtil.toastShortMessage("群聊暂未开启群私信模式");
                    }
                }
            }
        });

        // Both fetches are asynchronous and their results may arrive in either order; this one
        // only sets isTargetMsg.
        mPresenter.getGroupInfo(mGroupID, new IUIKitCallback<V2TIMGroupInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult data) {
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.covertTIMGroupDetailInfo(data);
                isTargetMsg = groupInfo.isTargetMsg();
            }
        });

        // Get group member information //
        mPresenter.getGroupMembers(mGroupID, new IUIKitCallback<List<GroupMemberInfo>>() {
            @Override
            public void onSuccess(List<GroupMemberInfo> data) {
                // Replaces the adapter's list and resizes the panel to the new member count.
                mAdapter.setNewInstance(data);
                setGroupMemberLayoutConfig(data);
            }
        });

        llQuick.setOnClickListener(v -> {
            // The flag is flipped before setFloatExpandImage so the label, arrows and margins
            // match the new state.
            if (isShowMember) {
                isShowMember = false;
                setFloatExpandImage("收起");
                // Made visible before the slide-in starts so the animation can be seen.
                rcvMember.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate_member_in);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) { }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });
                rcvMember.startAnimation(animation);
            } else {
                isShowMember = true;
                setFloatExpandImage("展开");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate_member_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hidden only at the end of the slide-out so the list stays visible while
                        // it animates away.
                        rcvMember.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });
                rcvMember.startAnimation(animation);
            }
        });

    }

    /**
     * Resets the toggle to its collapsed state and queries pending applications again to set the
     * panel's top margin; the list's visibility is not changed here.
     */
    public void recalculateSidebarMargin() {
        isShowMember = true;
        checkGroupNoticeHeight();
    }

    private void checkGroupNoticeHeight() {
        // Scans the application list for this group, and the first one still unhandled sets
        // hasGroupApply; the top margin is then 88dp, otherwise 55dp. On error only a log line is
        // written and the margin is left as it was.
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onSuccess(V2TIMGroupApplicationResult result) {
                List<V2TIMGroupApplication> applications = result.getGroupApplicationList();
                for (V2TIMGroupApplication application : applications) {
                    if (application.getGroupID().equals(mGroupID)) {
                        if (!getApplyResult(application)) {
                            hasGroupApply = true;
                            break;
                        }
                    }
                }
                setMenuMemberLayoutConfig(ScreenUtil.dp2px(hasGroupApply ? 88 : 55));
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "getGroupPendencyList failed, code: " + code + "|desc: "
                        + ErrorMessageConverter.convertIMError(code, desc));
            }

            // True once the application has been handled (any status other than 0)
            private boolean getApplyResult(V2TIMGroupApplication application) {
                return application.getHandleStatus() != 0;
            }
        });
    }

    /**
     * The label text comes from the caller; the arrows and tvQuick's margins follow isShowMember,
     * e.g. collapsed shows ivLeft with a 3dp right margin, expanded shows ivRight with a 5dp left
     * margin.
     */
    private void setFloatExpandImage(String desc) {
        tvQuick.setText(desc);
        ivLeft.setVisibility(isShowMember ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(!isShowMember ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvQuick.getLayoutParams();
        if (isShowMember) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = ScreenUtil.dp2px(3);
        } else {
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = ScreenUtil.dp2px(5);
        }
        tvQuick.setLayoutParams(layoutParams);
    }

    private void setGroupMemberLayoutConfig(List<GroupMemberInfo> entityList) {
        ViewGroup.LayoutParams layoutParams = rcvMember.getLayoutParams();
        // Height is capped at five rows of 45dp each, so 3 members give 135dp and 8 members give
        // 225dp.
        layoutParams.height = ((entityList.size() < 5) ? entityList.size() : 5) * ScreenUtil.dp2px(45);
        rcvMember.setLayoutParams(layoutParams);

        // An empty member list hides both the toggle and the panel.
        llQuick.setVisibility(entityList.isEmpty() ? View.GONE : View.VISIBLE);
        flMember.setVisibility(entityList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the member panel's distance from the top of its RelativeLayout parent, in pixels.
     */
    private void setMenuMemberLayoutConfig(int groupNoticeHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flMember.getLayoutParams();
        layoutParams.topMargin = groupNoticeHeight;
        flMember.setLayoutParams(layoutParams);
    }

    /**
     * Only one listener is held; a new call replaces the old one.
     */
    public void setGroupMemberItemClick(GroupMemberItemClick listener) {
        this.memberItemClick = listener;
    }
}
