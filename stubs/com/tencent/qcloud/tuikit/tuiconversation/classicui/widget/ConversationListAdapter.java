// Stand-in for TUIKit's conversation list adapter: rows with picture, title, last message, time and
// unread count; in multi-select mode a tap toggles the row's check box. In forward mode fixed rows
// ("选择联系人" and the "最近聊天" label) follow the first three chats and report positions 3 and 4,
// as the forward page expects, also when there are fewer chats.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {
    static final String SELECT_CONTACT = "选择联系人";
    static final String RECENT_LABEL = "最近聊天";

    private final List<ConversationInfo> rows = new ArrayList<>();
    private final List<String> selectedIds = new ArrayList<>();
    private boolean showMultiSelectCheckBox;
    private boolean forwardMode;
    private OnConversationAdapterListener listener;

    void setForwardMode(boolean forwardMode) {
        this.forwardMode = forwardMode;
    }

    void setListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    void setDataSource(List<ConversationInfo> conversations) {
        rows.clear();
        rows.addAll(conversations);
        if (forwardMode) {
            int at = Math.min(3, rows.size());
            rows.add(at, fixedRow(SELECT_CONTACT));
            rows.add(at + 1, fixedRow(RECENT_LABEL));
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onConversationChanged(conversations);
        }
    }

    private static ConversationInfo fixedRow(String title) {
        ConversationInfo info = new ConversationInfo();
        info.setTitle(title);
        return info;
    }

    private static boolean isFixed(ConversationInfo info) {
        return info.getId() == null;
    }

    public void setShowMultiSelectCheckBox(boolean show) {
        showMultiSelectCheckBox = show;
        if (!show) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectConversations(List<ConversationInfo> conversations) {
        selectedIds.clear();
        if (conversations != null) {
            for (ConversationInfo info : conversations) {
                selectedIds.add(info.getId());
            }
        }
        notifyDataSetChanged();
    }

    public List<ConversationInfo> getSelectedItem() {
        List<ConversationInfo> selected = new ArrayList<>();
        for (ConversationInfo info : rows) {
            if (!isFixed(info) && selectedIds.contains(info.getId())) {
                selected.add(info);
            }
        }
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConversationInfo info = rows.get(position);
        boolean fixed = isFixed(info);
        holder.title.setText(info.getTitle() == null ? info.getId() : info.getTitle());
        holder.message.setText(info.getLastMessageText());
        holder.time.setText(info.getLastMessageTime() > 0 ? DateTimeUtil.getTimeSearchAll(info.getLastMessageTime()) : "");
        holder.unread.setText(String.valueOf(info.getUnRead()));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.avatar.setVisibility(fixed ? View.GONE : View.VISIBLE);
        if (!fixed) {
            GlideEngine.loadImageSetDefault(holder.avatar, info.getIconPath(), TUIThemeManager.getAttrResId(
                    holder.itemView.getContext(), info.isGroup()
                            ? com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public
                            : com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon));
        }
        holder.check.setVisibility(showMultiSelectCheckBox && !fixed ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selectedIds.contains(info.getId()));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (showMultiSelectCheckBox && !fixed) {
                if (!selectedIds.remove(info.getId())) {
                    selectedIds.add(info.getId());
                }
                notifyItemChanged(pos);
            }
            if (listener != null) {
                listener.onItemClick(v, fixed ? (SELECT_CONTACT.equals(info.getTitle()) ? 3 : 4) : pos, info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, info);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            title = itemView.findViewById(R.id.tvTitle);
            message = itemView.findViewById(R.id.tvMessage);
            time = itemView.findViewById(R.id.tvTime);
            unread = itemView.findViewById(R.id.tvUnread);
            check = itemView.findViewById(R.id.cbSelect);
        }
    }
}
