// Stand-in for TUIKit's holder factory: maps each message bean type to the holder that renders it
// (the app's custom cards to their holders, everything else to the plain text row).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardProjectBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardSaleBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceTipsBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupInviteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNoteShareBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomQuestionnaireBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomReserveShareBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSysNoticeBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomViolationMessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageViewHolderFactory {
    private static final List<Class<? extends TUIMessageBean>> BEANS = new ArrayList<>();
    private static final List<Class<? extends MessageContentHolder>> HOLDERS = new ArrayList<>();

    static {
        register(TUIMessageBean.class, TextMessageHolder.class);
        register(CustomEvaluationServiceTipsBean.class, CustomEvaluationServiceTipHolder.class);
        register(CustomGroupInviteBean.class, CustomGroupInviteMessageHolder.class);
        register(CustomNoteShareBean.class, CustomNoteShareMessageHolder.class);
        register(CustomReserveShareBean.class, CustomReserveShareMessageHolder.class);
        register(CustomSysNoticeBean.class, CustomNoticeMessageHolder.class);
        register(CustomCardProjectBean.class, CustomProjectMessageHolder.class);
        register(CustomQuestionnaireBean.class, CustomQuestionnaireHolder.class);
        register(CustomCardSaleBean.class, CustomSaleMessageHolder.class);
        register(CustomViolationMessageBean.class, CustomViolationMessageHolder.class);
    }

    public static void register(Class<? extends TUIMessageBean> bean, Class<? extends MessageContentHolder> holder) {
        BEANS.add(bean);
        HOLDERS.add(holder);
    }

    /** The view type of a bean: the index of its class, 0 (plain row) when it has no holder of its own. */
    public static int getViewType(TUIMessageBean bean) {
        int type = bean == null ? -1 : BEANS.indexOf(bean.getClass());
        return Math.max(type, 0);
    }

    public static MessageContentHolder getInstance(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuichat_message_item, parent, false);
        try {
            return HOLDERS.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the holder for view type " + viewType, e);
        }
    }
}
