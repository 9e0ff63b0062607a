/*
 * Binds ContactItemBean rows into a RecyclerView. onBindViewHolder sets the highlighted name, the
 * avatar with a group or user default icon, and the check box state. selected holds ids chosen
 * here and is cleared by setDataSource. alreadySelected holds ids fixed by the caller, which show
 * checked and disabled. A row tap first updates selected and rebinds all rows, then calls
 * onSelectChangedListener, then onItemClickListener. The check box shows only when a selection
 * listener is set, so setOnSelectChangedListener should be called before rows are bound.
 */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rows of contacts, groups or group members with the keyword highlighted. A tap reports the row; when a
 * selection listener is set the row also carries a check box that the tap toggles (one row at a time in
 * single-select mode). Ids already selected elsewhere show checked and cannot change.
 */
public class ContactSearchAdapter extends RecyclerView.Adapter<ContactSearchAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<ContactItemBean> data;
    /**
     * A HashSet, so tapping ids never stores one twice; ids are compared as strings.
     */
    private final Set<String> selected = new HashSet<>();
    /**
     * Never null, because setAlreadySelectedList swaps a null list for an empty one.
     */
    private List<String> alreadySelected = new ArrayList<>();
    private ContactPresenter presenter;
    /**
     * When set, every row gets the group default icon, even beans not marked as groups.
     */
    private boolean isGroupList;
    private boolean singleSelectMode;
    private String keyword;
    private int dataSourceType;
    private boolean isFounder;
    private boolean isAdmin;
    private ContactSearchListView.OnSelectChangedListener onSelectChangedListener;
    private ContactSearchListView.OnItemClickListener onItemClickListener;

    public ContactSearchAdapter(List<ContactItemBean> data) {
        this.data = data;
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setIsGroupList(boolean isGroupList) {
        this.isGroupList = isGroupList;
    }

    public void setAlreadySelectedList(ArrayList<String> list) {
        alreadySelected = list == null ? new ArrayList<>() : list;
        // Rebinds all rows so the fixed ids show checked and disabled.
        notifyDataSetChanged();
    }

    public void setKeywordText(String keyword) {
        this.keyword = keyword;
        // Rebinds every row so the highlight follows the new keyword.
        notifyDataSetChanged();
    }

    public void setDataSource(List<ContactItemBean> dataSource) {
        data = dataSource;
        // Choices made in the old list are dropped along with it, while alreadySelected is kept.
        selected.clear();
        notifyDataSetChanged();
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        // Read when a row is tapped, so the change takes effect on the next tap without a rebind.
        this.singleSelectMode = singleSelectMode;
    }

    public void setOnSelectChangedListener(ContactSearchListView.OnSelectChangedListener listener) {
        onSelectChangedListener = listener;
    }

    public void setOnItemClickListener(ContactSearchListView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public void setGroupInfoAuthority(boolean isFounder, boolean isAdmin) {
        this.isFounder = isFounder;
        this.isAdmin = isAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_search_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactItemBean bean = data.get(position);
        holder.name.setText(highlight(holder, bean.getDisplayName()));
        // A bean marked as a group, or any row when isGroupList is set, gets the theme's group
        // icon as its default; all other rows get the user icon.
        int defaultIcon = TUIThemeManager.getAttrResId(holder.itemView.getContext(), bean.isGroup() || isGroupList
                ? com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_group_icon_public
                : com.tencent.qcloud.tuikit.timcommon.R.attr.core_default_user_icon);
        GlideEngine.loadImageSetDefault(holder.avatar, bean.getAvatarUrl(), defaultIcon);
        // fixed is computed at bind time and captured by the click listener below. A change to
        // alreadySelected is seen only after the rebind that setAlreadySelectedList triggers.
        boolean fixed = alreadySelected.contains(bean.getId());
        // Rows with isTop hide the check box, but the click handler below does not check isTop, so
        // tapping such a row still changes selected.
        holder.check.setVisibility(onSelectChangedListener != null && !bean.isTop() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(fixed || selected.contains(bean.getId()));
        holder.check.setEnabled(!fixed);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, since the bound position can shift after inserts
            // or removals. It is NO_POSITION (-1) if the row is no longer in the adapter.
            int pos = holder.getBindingAdapterPosition();
            if (onSelectChangedListener != null && !fixed) {
                // isSelected is the new state: true when the id was not selected before the tap.
                boolean isSelected = !selected.contains(bean.getId());
                if (singleSelectMode) {
                    // Clearing first leaves at most one id. With {A} selected, tapping B gives
                    // {B}, and tapping B again clears the set and then removes B, leaving it
                    // empty.
                    selected.clear();
                }
                if (isSelected) {
                    selected.add(bean.getId());
                } else {
                    selected.remove(bean.getId());
                }
                // All rows are rebound, because in single-select mode the row that lost its check
                // is a different row.
                notifyDataSetChanged();
                // The listener runs after the set is updated, so it sees the new state.
                onSelectChangedListener.onSelectChanged(bean, isSelected);
            }
            // Runs on every tap, including taps on fixed rows and taps that just changed the
            // selection.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos, bean);
            }
        });
    }

    private CharSequence highlight(ViewHolder holder, String text) {
        // No highlight is applied when keyword is null or empty, and a null name is returned as it
        // is.
        if (TextUtils.isEmpty(keyword) || text == null) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // Matches case-insensitively with Locale.ROOT and colours only the first match. For
        // example, text "Anna Lee" with keyword "lee" gives start 5 and colours indices 5 to 8.
        int start = text.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(),
                            com.tencent.qcloud.tuikit.timcommon.R.color.timcommon_text_highlight_color)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the avatar, name and check box views, found once per row in
     * contact_search_adapter_item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            name = itemView.findViewById(R.id.tvName);
            check = itemView.findViewById(R.id.cbSelect);
        }
    }
}
