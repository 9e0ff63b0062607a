/*
 * Shows a shared-note card with title, sharer, source label and cover photo, and opens the
 * matching note detail screen on tap. The constructor builds one set of Glide options that is
 * reused on every bind. layoutVariableViews clears the bubble styling, returns early for null, and
 * binds only CustomNoteShareBean messages.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNoteShareBean;

public class CustomNoteShareMessageHolder extends MessageContentHolder{
    private TextView tvTitle;
    private TextView tvFrom;
    private RoundCornerImageView ivPhoto;
    private TextView tvContent;
    private LinearLayout llShare;
    private RequestOptions requestOptions;


    public CustomNoteShareMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvFrom = itemView.findViewById(R.id.tvFrom);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        tvContent = itemView.findViewById(R.id.tv_content);
        llShare = itemView.findViewById(R.id.ll_share);
        // One default drawable serves as fallback for a null URL, placeholder while loading and
        // error image, so the photo slot is never empty.
        requestOptions = new RequestOptions()
                .fallback(R.drawable.ic_doctor_default)
                .placeholder(R.drawable.ic_doctor_default)
                .error(R.drawable.ic_doctor_default);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_share_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgArea.setBackgroundResource(0);
        setMessageBubbleZeroPadding();
        // The listener returns false, so a long press on the card is not consumed here.
        llShare.setOnLongClickListener(v -> false);
        if(msg == null)return;
        if (msg instanceof CustomNoteShareBean) {
            CustomNoteShareBean bean = (CustomNoteShareBean) msg;
            tvTitle.setText(bean.getTitle());
            tvContent.setText("来自于"+ bean.getName() +"的分享");
            // A null client type, or any value other than the user client type, yields 0. Only an
            // exact match yields 1.
            int room_type = bean.getClientType() != null ? ("yxx_user".equals(bean.getClientType())?1:0):0;
            // Type 1 shows the shorter source label and type 0 shows the doctor variant.
            tvFrom.setText(room_type==1?"医小信":"医小信医生");
            Glide.with(ivPhoto).load(bean.getPhoto()).apply(requestOptions).into(ivPhoto);
            llShare.setOnClickListener(v->{
                Bundle bundle = new Bundle();
                bundle.putInt("discover_note_key", bean.getNoteId());
                // The note type extra is always 0 regardless of the note's own type.
                bundle.putInt("discover_note_type_key", 0);
                // Only an exact "VIDEO" type opens the video detail screen; null or any other type
                // falls back to the image detail screen.
                if(TextUtils.equals(bean.getType(), "VIDEO")) {
                    TUICore.startActivity("NoteVideoDetailActivity", bundle);
                }else {
                    TUICore.startActivity("NoteImageDetailActivity", bundle);
                }
            });
        }
    }
}
