/*
 * Routes a scanned code's text to one of three outcomes: business data passed to a listener, a
 * user or group card opened through the IM SDK, or a web page for non-JSON text.
 * scanCodeResultInfo parses the content as JSON. A type of 10001 hands the data string to the
 * listener. An object carrying both chatNumber and isGroup starts an asynchronous lookup. Friend
 * cards go through checkFriendInfo and then getFriendInfo. Group cards go through checkGroupInfo
 * and then either open the group chat or load the group's profile. Each branch ends by launching a
 * page through TUICore.startActivity with a Bundle. JSON that matches neither case falls through
 * without any action.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.os.Bundle;
import android.text.TextUtils;

import cn.bertsir.zbar.Qr.ScanResult;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.misanix.common.bean.QrCodeBean;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 扫码结果分发：业务数据、好友/群名片或网页链接
 */
public class ScanCodeManager {
    /**
     * Created on the first getInstance call; the manager keeps no other state, so every call works
     * only from its arguments.
     */
    private static ScanCodeManager instance;

    private ScanCodeManager() {
    }

    public static ScanCodeManager getInstance() {
        if (instance == null) {
            instance = new ScanCodeManager();
        }
        return instance;
    }

    public void scanCodeResultInfo(ScanResult result, ScanCodeBizResultListener listener) {
        // result itself must be non-null; empty or null content is ignored.
        if (TextUtils.isEmpty(result.content))
            return;
        JsonElement jsonElement;
        try {
            jsonElement = JsonParser.parseString(result.content);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // 是否是自定义的数据
                String jsonString = jsonObject.toString();
                // The whole object is mapped onto QrCodeBean, so type, data, chatNumber and
                // isGroup are all read through its getters.
                QrCodeBean qrCodeBean = GsonUtils.fromJson(jsonString, QrCodeBean.class);
                if (qrCodeBean.getType() == 10001) {
                    // When listener is null, type 10001 data is dropped, but the method still
                    // returns.
                    if (listener != null)
                    listener.onScanBizResult(qrCodeBean.getData());
                    return;
                }
                // 是否是 TIM 智能名片
                if (jsonObject.has("chatNumber") && jsonObject.has("isGroup")) {
                    if (qrCodeBean.isGroup()) {
                        checkGroupInfo(qrCodeBean.getChatNumber());
                    } else {
                        checkFriendInfo(qrCodeBean.getChatNumber());
                    }
                    return;
                }
            }
        } catch (JsonSyntaxException e) {
            // Handle invalid JSON
            System.out.println("Invalid JSON format in result.content");
            int type = 0;
            if (result.content.startsWith("http") || result.content.startsWith("https")) {
                type = 1;
            }
            // 打开web浏览器
            Bundle bundle = new Bundle();
            bundle.putString("web_url_key", result.content);
            bundle.putInt("web_type_key", type);
            TUICore.startActivity("WebViewerActivity", bundle);
        }
    }

    private void checkFriendInfo(String chatNumber) {
        // Only the scanned id is checked; the callback arrives later, and the rest of the flow
        // continues there.
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(chatNumber), 2,
                new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        boolean isMyFriend = false;
                        for (V2TIMFriendCheckResult v2TIMFriendCheckResult : v2TIMFriendCheckResults) {
                            String userId = v2TIMFriendCheckResult.getUserID();
                            // The relation is in the result type: one result comes back for each queried id.
                            if (TextUtils.equals(userId, chatNumber) && v2TIMFriendCheckResult.getResultType()
                                    != com.tencent.imsdk.v2.V2TIMFriendshipManager.V2TIM_FRIEND_RELATION_TYPE_NONE) {
                                isMyFriend = true;
                                break;
                            }
                        }
                        // The profile is fetched whether or not the user is a friend; the relation
                        // only sets the isFriend flag passed to the page.
                        getFriendInfo(chatNumber, isMyFriend);

                    }

                    @Override
                    public void onError(int i, String s) {
                        // On failure a toast is shown and no profile page opens.
                        ToastUtil.toastShortMessage("获取用户信息失败");
                    }
                });
    }

    private void getFriendInfo(String id, boolean isFriend) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(id), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> values) {
                // An empty or null result opens nothing.
                if (values != null && !values.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFriend", isFriend);
                    bundle.putSerializable("content", values.get(0));
                    TUICore.startActivity("FriendProfileActivity", bundle);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("获取用户信息失败");
            }
        });
    }

    /**
     * 扫码后查询已加入的群，判断是否已在群中
     */
    private void checkGroupInfo(final String groupId) {
        // Membership is decided locally by scanning every joined group, not by querying the
        // scanned group directly.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                V2TIMGroupInfo targetGroupInfo = checkJoinGroupResult(groupId, v2TIMGroupInfos);
                toGroupScanResultAction(targetGroupInfo != null, targetGroupInfo, groupId);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private V2TIMGroupInfo checkJoinGroupResult(String groupId, List<V2TIMGroupInfo> joinGroups) {
        // An empty id or null list yields null, which the caller treats as not joined.
        if (TextUtils.isEmpty(groupId) || joinGroups == null)
            return null;
        V2TIMGroupInfo targetGroupInfo = null;
        for (V2TIMGroupInfo groupInfo : joinGroups) {
            if (TextUtils.equals(groupId, groupInfo.getGroupID())) {
                targetGroupInfo = groupInfo;
                break;
            }
        }
        return targetGroupInfo;
    }

    /**
     * A non-member is sent to the group profile lookup; a member opens the group chat directly
     * using the matched group's id and name.
     */
    private void toGroupScanResultAction(boolean isJoinGroup, V2TIMGroupInfo groupInfo, String id) {
        if (!isJoinGroup) {
            loadUnKnowGroupInfo(id);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", groupInfo.getGroupID());
        bundle.putString("chatName", groupInfo.getGroupName());
        bundle.putInt("chatType", 2);
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }

    private void loadUnKnowGroupInfo(String targetGroupId) {
        // The same profile page used for users is opened here, with the group info under "content"
        // and no isFriend flag.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(targetGroupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults != null && !v2TIMGroupInfoResults.isEmpty()) {
                    V2TIMGroupInfoResult infoResult = v2TIMGroupInfoResults.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", infoResult.getGroupInfo());
                    TUICore.startActivity("FriendProfileActivity", bundle);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Receives the raw data string from a type 10001 code, called synchronously inside
     * scanCodeResultInfo.
     */
    public interface ScanCodeBizResultListener {

        void onScanBizResult(String data);
    }
}
