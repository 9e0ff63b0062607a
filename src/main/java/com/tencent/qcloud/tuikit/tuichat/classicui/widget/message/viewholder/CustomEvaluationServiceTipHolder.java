/*
 * Renders a centered, full-width tip row for a service-evaluation message, picking its text, width
 * cap and link behaviour from the evaluation state. layoutVariableViews first reshapes the
 * inherited bubble views (hides icons and progress, stretches the content to screen width), then
 * hands CustomEvaluationServiceTipsBean messages to performChatEvaluationServiceMessage. In the
 * in-progress state, an asynchronous lookup through the presenter fills evaluationServiceBean, and
 * the link click reads that field later. A click only opens the evaluation page once the lookup
 * has succeeded.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.misanix.common.bean.evaluation.EvaState;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceTipsBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class CustomEvaluationServiceTipHolder extends MessageContentHolder{
    private ExpandableTextView mChatTipsTv;
    private LinearLayout llTips;
    /**
     * Created once per holder and used only for the asynchronous message lookup in the in-progress
     * state.
     */
    private C2CChatPresenter c2CChatPresenter;
    /**
     * Written only by the findMessage success callback and read by the link click listener, so it
     * stays null until a lookup succeeds.
     */
    private CustomEvaluationServiceBean evaluationServiceBean;

    public CustomEvaluationServiceTipHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
        llTips = itemView.findViewById(R.id.ll_tips);
        c2CChatPresenter = new C2CChatPresenter();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_evaluation_service_tips_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // These view and layout changes run before the null check, so even a null message still
        // gets the tip styling.
        sendingProgress.setVisibility(View.GONE);
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        int padding = msgArea.getResources().getDimensionPixelSize(com.misanix.common.R.dimen.dp_5);
        msgArea.setPadding(padding, padding, padding, padding);
        msgArea.setBackgroundResource(R.drawable.shape_corner_evaluation_tip_bg);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)msgContentLinear.getLayoutParams();
        // Sets the content width to the full screen width so the centered tip can span the row
        // instead of hugging one side.
        layoutParams.width = ScreenUtil.getScreenWidth(msgContentLinear.getContext());
        msgContentLinear.setLayoutParams(layoutParams);
        msgAreaAndReply.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgAreaAndReply.setLayoutParams(layoutParams1);

        // Both listeners return false, so a long press is not consumed here.
        llTips.setOnLongClickListener(v -> false);
        mChatTipsTv.setOnLongClickListener(v -> false);

        if(msg == null)return;
        if (msg instanceof CustomEvaluationServiceTipsBean) {
            performChatEvaluationServiceMessage((CustomEvaluationServiceTipsBean)msg);
        }
    }

    /**
     * Applies the same pixel cap to the bubble and its content frame; both casts require the
     * inflated views to be these max-width types.
     */
    private void setMsgMaxWith(int remain){
        ((MaxWidthLinearLayout)msgArea).setMaxWidthPx(remain);
        ((MaxWidthFrameLayout)msgContentFrame).setMaxWidthPx(remain);
    }

    private void performChatEvaluationServiceMessage(CustomEvaluationServiceTipsBean chatS) {
        // Three states are handled and any other value leaves the text view as it was from earlier
        // binds.
        int state = chatS.getServiceTipsMessage().getEvaluation_state();
        if(state == EvaState.EVA_DONE_STATE.getValue()){
            mChatTipsTv.setContent(chatS.getText());
            // Finished state caps width at screen minus 220dp, for example a 1080px screen with
            // 220dp converting to 660px leaves 420px.
            int remain = ScreenUtil.getScreenWidth(msgArea.getContext()) - ScreenUtil.dip2px(220) ;
            setMsgMaxWith(remain);
        }else if(state == EvaState.EVA_NOTHING_STATE.getValue()) {
            // The bracketed part of the prompt is the clickable link handled by the listener set
            // just below.
            mChatTipsTv.setContent("您还有服务评价未完成，点击"+"“[去评价]()”"+"完成此次评价");
            mChatTipsTv.setLinkClickListener((linkType, url, text) -> {
                ToastUtil.toastShortMessage("服务评价已完成");
            });
            // Unfinished states only subtract 10dp, so the prompt can use nearly the whole screen
            // width.
            int remain = ScreenUtil.getScreenWidth(msgArea.getContext()) - ScreenUtil.dip2px(10) ;
            setMsgMaxWith(remain);
        }else if(state == EvaState.EVA_DOING_STATE.getValue()) {
            mChatTipsTv.setContent("您还有服务评价未完成，点击"+"“[去评价]()”"+"完成此次评价");
            int remain = ScreenUtil.getScreenWidth(msgArea.getContext()) - ScreenUtil.dip2px(10) ;
            setMsgMaxWith(remain);

            // 查找对应的评价消息，供点击“去评价”时打开评价页
            c2CChatPresenter.findMessage(chatS.getServiceTipsMessage().getEvaluation_msgId(), new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    // The cast requires the found message to be a CustomEvaluationServiceBean.
                    evaluationServiceBean = (CustomEvaluationServiceBean) data;
                }
            });

            mChatTipsTv.setLinkClickListener((linkType, url, text) -> {
                if(evaluationServiceBean != null) {
                    Bundle bundle = new Bundle();
                    // The evaluation message goes to the evaluation activity as a serializable
                    // extra under this key.
                    bundle.putSerializable("tuiMessage_key", evaluationServiceBean);
                    TUICore.startActivity("EvaluationServiceActivity", bundle);
                }
            });
        }
    }

}
