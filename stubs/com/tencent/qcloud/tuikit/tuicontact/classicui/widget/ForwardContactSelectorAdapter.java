// Stand-in for TUIKit's forward selector strip: the avatars of the chosen contacts.
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;

import java.util.ArrayList;
import java.util.List;

public class ForwardContactSelectorAdapter extends RecyclerView.Adapter<ForwardContactSelectorAdapter.ViewHolder> {
    private final Context context;
    private final List<String> avatars = new ArrayList<>();

    public ForwardContactSelectorAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<String> dataSource) {
        avatars.clear();
        if (dataSource != null) {
            avatars.addAll(dataSource);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.forward_contact_selector_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideEngine.loadImageSetDefault(holder.avatar, avatars.get(position),
                TUIThemeManager.getAttrResId(context, com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon));
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
        }
    }
}
