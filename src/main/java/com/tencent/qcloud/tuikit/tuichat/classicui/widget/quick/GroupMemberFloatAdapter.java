/*
 * Binds each GroupMemberInfo to a row of the item_group_member layout for the floating sidebar,
 * loading the avatar with Glide and showing the member's display name.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.quick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;

public class GroupMemberFloatAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    /**
     * Shared by all rows: the default avatar shows while loading, when loading fails and when the
     * URL is null.
     */
    private RequestOptions requestOptions = new RequestOptions().fallback(R.drawable.ic_default_chat_avatar)
            .error(R.drawable.ic_default_chat_avatar).placeholder(R.drawable.ic_default_chat_avatar);

    public GroupMemberFloatAdapter() {
        super(R.layout.item_group_member);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupMemberInfo groupMemberInfo) {
        RoundedImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        // Loading into the row's image view replaces any earlier request on that view, so a
        // recycled row does not show a previous member's avatar.
        Glide.with(ivAvatar).load(groupMemberInfo.getIconUrl()).apply(requestOptions).into(ivAvatar);
        // The name field shows the member's display name (the role is an int, which setText would
        // take for a string resource id).
        baseViewHolder.setText(R.id.tvName, groupMemberInfo.getDisplayName());
    }
}
