// Stand-in for TUIKit's forward selection strip: the pictures of the chosen conversations; a tap reports
// its position.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ForwardConversationSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Context context;
    private final List<ConversationInfo> data = new ArrayList<>();
    private OnItemClickListener listener;

    public ForwardConversationSelectorAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        data.clear();
        if (dataSource != null) {
            data.addAll(dataSource);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = ScreenUtil.dip2px(40);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = data.get(position);
        GlideEngine.loadImageSetDefault((ImageView) holder.itemView, info.getIconPath(), TUIThemeManager.getAttrResId(context,
                info.isGroup() ? com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public
                        : com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
