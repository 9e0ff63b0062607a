// Stand-in for TUIKit's message parser: turns an IM message into its bean (text, image, video, file,
// and the app's custom cards, told apart by the custom element's extension key), stores the common
// attributes, lets the bean read its payload (onProcessMessage) and sets the text it shows.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardProjectBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardSaleBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceTipsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupInviteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNoteShareBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionnaireBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomReserveShareBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSysNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomViolationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageParser {
    /** Extension keys of the app's custom messages ("evaluation_tips" is the one the app itself writes). */
    public static final String EVALUATION_TIPS = "evaluation_tips";
    public static final String EVALUATION_SERVICE = "evaluation_service";
    public static final String GROUP_INVITE = "group_invite";
    public static final String NOTE_SHARE = "note_share";
    public static final String RESERVE_SHARE = "reserve_share";
    public static final String NOTICE = "notice";
    public static final String SYS_NOTICE = "sys_notice";
    public static final String CARD_PROJECT = "card_project";
    public static final String CARD_SALE = "card_sale";
    public static final String QUESTIONNAIRE = "questionnaire";
    public static final String VIOLATION = "violation";

    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM = new LinkedHashMap<>();
    /** Shown when a custom message carries no description. */
    private static final Map<String, String> DEFAULT_TEXT = new LinkedHashMap<>();

    static {
        custom(EVALUATION_TIPS, CustomEvaluationServiceTipsBean.class, "您已完成本次服务评价");
        custom(EVALUATION_SERVICE, CustomEvaluationServiceBean.class, "[服务评价]");
        custom(GROUP_INVITE, CustomGroupInviteBean.class, "邀请你加入群聊");
        custom(NOTE_SHARE, CustomNoteShareBean.class, "[笔记分享]");
        custom(RESERVE_SHARE, CustomReserveShareBean.class, "[预约分享]");
        custom(NOTICE, CustomNoticeBean.class, "[通知]");
        custom(SYS_NOTICE, CustomSysNoticeBean.class, "[系统通知]");
        custom(CARD_PROJECT, CustomCardProjectBean.class, "[项目]");
        custom(CARD_SALE, CustomCardSaleBean.class, "[名片]");
        custom(QUESTIONNAIRE, CustomQuestionnaireBean.class, "群问卷：请在截止时间前完成答题");
        custom(VIOLATION, CustomViolationMessageBean.class, "[违规提醒]");
    }

    private static void custom(String key, Class<? extends TUIMessageBean> type, String text) {
        CUSTOM.put(key, type);
        DEFAULT_TEXT.put(key, text);
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean;
        String text = null;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                text = message.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                bean = new FileMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem elem = message.getCustomElem();
                String key = customKey(elem);
                Class<? extends TUIMessageBean> type = CUSTOM.get(key);
                if (type == null) {
                    bean = new TextMessageBean();
                    text = elem.getDescription();
                    break;
                }
                try {
                    bean = type.newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatMessageParser", "cannot create " + type + ": " + e);
                    return null;
                }
                text = TextUtils.isEmpty(elem.getDescription()) ? DEFAULT_TEXT.get(key) : elem.getDescription();
                break;
            // Any other element type gives null here, so parseMessageList leaves it out of the
            // chat. This covers sound, face, location, merged and group tips messages, which
            // TUIKit's parser turns into beans of their own.
            default:
                return null;
        }
        try {
            bean.setCommonAttribute(message);
        } catch (RuntimeException e) {
            TUIChatLog.e("ChatMessageParser", "bad payload in " + message.getMsgID() + ": " + e);
            return null;
        }
        bean.setText(text != null ? text : bean.onGetDisplayString());
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        if (messages != null) {
            for (V2TIMMessage message : messages) {
                TUIMessageBean bean = parseMessage(message);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    /** The custom element's extension as text (the card's type key), or null. */
    public static String customKey(V2TIMCustomElem elem) {
        return elem == null || elem.getExtension() == null ? null : new String(elem.getExtension());
    }
}
