/*
 * Shows a group questionnaire card and, for users with the plain user role, opens the
 * questionnaire page on tap unless answering has closed. The role is read once in the constructor
 * from the key-value store and reused on every bind. layoutVariableViews clears the bubble
 * styling, sets the text, and attaches the click handler only for the user role. For other roles
 * no click listener is added by this class.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misanix.common.bean.UserRole;
import com.misanix.common.util.spmm.SpMMKVUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionnaireBean;

public class CustomQuestionnaireHolder extends MessageContentHolder{
    private TextView tvContent;
    private LinearLayout llQuestionnaire;

    private String userRole;

    public CustomQuestionnaireHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        llQuestionnaire = itemView.findViewById(R.id.ll_questionnaire);
        // Read once per holder with "" as default, so a role change after construction is not
        // seen. An absent role never matches USER.
        userRole = SpMMKVUtils.INSTANCE.getString("user_role", "");
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_group_questionnaire_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(0);
        setMessageBubbleZeroPadding();
        // The listener returns false, so a long press on the card is not consumed here.
        llQuestionnaire.setOnLongClickListener(v -> false);
        if(msg == null)return;
        if (msg instanceof CustomQuestionnaireBean) {
            CustomQuestionnaireBean bean = (CustomQuestionnaireBean) msg;
            tvContent.setText(bean.getText());
            if(userRole.equals(UserRole.USER.name())) {
                performUserQuestionnaire(bean);
            }
        }
    }

    private void performUserQuestionnaire(CustomQuestionnaireBean bean) {
        llQuestionnaire.setOnClickListener(v -> {


            // Converts to seconds for comparison with the end time; for example 1,700,000,000,500
            // ms becomes 1,700,000,000 s. The strict comparison below still allows a tap at
            // exactly the end second.
            long millis = System.currentTimeMillis()/1000;
            // 当前时间晚于结束时间 已结束
            if (millis > bean.getEndTime()) {
                ToastUtil.toastShortMessage("答题时间已结束");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("question_id_key", bean.getQuestionId());
            bundle.putString("question_groupid_key", bean.getGroupId());
            // The manager flag is always false for this path, since only user-role viewers reach
            // it.
            bundle.putBoolean("question_manager_key", false);

            TUICore.startActivity("GroupQuestionWebActivity", bundle);
        });
    }

}
