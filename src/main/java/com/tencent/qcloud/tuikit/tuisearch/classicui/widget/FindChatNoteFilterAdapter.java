/*
 * Binds a list of filter names to item_find_chat_filter rows, setting each name and hiding the
 * ll_invite view on the last row only.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuisearch.R;

import java.util.List;

public class FindChatNoteFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindChatNoteFilterAdapter(List<String> data) {
        super(R.layout.item_find_chat_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // setGone hides the view when the condition is true, so with three names only position 2
        // loses ll_invite.
        holder.setText(R.id.tv_name, item)
                .setGone(R.id.ll_invite, holder.getAbsoluteAdapterPosition() == getItemCount() - 1);
    }
}
