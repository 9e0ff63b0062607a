/*
 * Shows message search results as list rows: each row gets an icon, a title, a label, a time
 * parsed from the located message, and a subtitle in which matches of the current keyword are
 * tinted. The search layer pushes results in through onDataSourceChanged and the total through
 * onTotalCountChanged. Binding reads keyWord each time, so it must be set before rows bind. For an
 * image or video message followed by a text element, that text plus a fixed bracketed label
 * replaces the stored subtitle. Row taps are passed, with the row position, to the listener set by
 * setOnItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchMoreMsgAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchChatLinkMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ISearchMoreMsgAdapter {
    /**
     * Total match count reported by the search layer, kept apart from mDataList, whose size is
     * what getItemCount uses.
     */
    private int mTotalCount = 0;
    private List<SearchDataBean> mDataList;
    private Context context;
    private SearchMoreMsgAdapter.OnItemClickListener onItemClickListener;
    private boolean isConversationVisible = true;
    /**
     * When null, rows show the title and subtitle untinted; when set, every case-insensitive match
     * in both is tinted.
     */
    private String keyWord;
    private SearchDataBean searchDataBean;


    public SearchChatLinkMsgAdapter(Context context) {
        this.context = context;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSearchDataBean(SearchDataBean searchDataBean) {
        this.searchDataBean = searchDataBean;
    }

    public void setConversationVisible(boolean conversationVisible) {
        isConversationVisible = conversationVisible;
        // Only the first row is refreshed, not the whole list.
        notifyItemChanged(0);
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<SearchDataBean> getDataSource() {
        return mDataList;
    }


    @Override
    public void onTotalCountChanged(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public void onDataSourceChanged(List<SearchDataBean> result) {
        // A null result clears the held list in place before dropping it, so a list shared with
        // the caller is emptied too; a non-null result is kept by reference, not copied.
        if (result == null) {
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
        } else {
            mDataList = result;

        }

        // Full refresh, because the whole list may have been swapped or removed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder itemHolder = (MessageViewHolder) holder;
        if (itemHolder != null) {

            if (mDataList != null && mDataList.size() > 0 && position <= mDataList.size()) {


                SearchDataBean bean = mDataList.get(position);
                String title = bean.getTitle();
                String subTitle = bean.getSubTitle();
                String strLabel = bean.getSubTitleLabel();


                String iconPath = bean.getIconPath();
                itemHolder.mSubTvLabelText.setText(strLabel);

                GlideEngine.loadImage(itemHolder.mUserIconView, iconPath);
                // The row time comes from parsing the located message into a TUIMessageBean, not
                // from the SearchDataBean's own fields.
                TUIMessageBean tuiMessageBean = ChatMessageParser.parseMessage(bean.getLocateTimMessage());
                itemHolder.tvTime.setText(DateTimeUtil.getTimeSearchAll(tuiMessageBean.getMessageTime()));

                String highLightContent = "#B2B2E4";
                // Tint given to keyword matches by matcherSearchText, in both the title and the
                // subtitle.
                int highLightColor = Color.parseColor(highLightContent);

                V2TIMMessage po=bean.getLocateTimMessage();
                if (keyWord != null) {

                    // Element type 3 is an image, 5 is a video; a trailing text element holds the link text
                    if (po.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        V2TIMImageElem imageElem = po.getImageElem();

                        // Only a text element chained directly after the image counts; for
                        // example, a next text of "docs" is shown as "docs" followed by the image
                        // label, and the keyword search runs on that combined string.
                        if (imageElem.getNextElem() != null && (imageElem.getNextElem() instanceof V2TIMTextElem)) {

                            V2TIMTextElem v2TIMTextElem = (V2TIMTextElem) imageElem.getNextElem();
                            String linkName = v2TIMTextElem.getText();
                            String content = linkName + "[图片]";
                            // The tinted SpannableString, not a plain string, is handed to
                            // FaceUtil for emoji handling.
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, matcherSearchText(highLightColor, content, keyWord));

                        } else {
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, matcherSearchText(highLightColor, subTitle, keyWord));
                        }
                    } else if (po.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        V2TIMVideoElem v2TIMVideoElem = (V2TIMVideoElem) po.getVideoElem();

                        // Same rule as for images: a text element right after the video gives the
                        // link name, and otherwise the stored subtitle is used.
                        if (v2TIMVideoElem.getNextElem() != null && (v2TIMVideoElem.getNextElem() instanceof V2TIMTextElem)) {

                            V2TIMTextElem v2TIMTextElem1 = (V2TIMTextElem) v2TIMVideoElem.getNextElem();
                            String linkName = v2TIMTextElem1.getText();
                            String content = linkName + "[视频]";
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, matcherSearchText(highLightColor, content, keyWord));

                        } else {
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, matcherSearchText(highLightColor, subTitle, keyWord));
                        }

                    } else {
                        FaceUtil.handlerEmojiText(itemHolder.mSubTvText, matcherSearchText(highLightColor, subTitle, keyWord));
                    }
                    itemHolder.mTvText.setText(matcherSearchText(highLightColor, title, keyWord));
                } else {
                    // Without a keyword the same subtitle choice is made, but the text is shown
                    // without tint.
                    itemHolder.mTvText.setText(title);

                    if (po.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        V2TIMImageElem imageElem = po.getImageElem();

                        if (imageElem.getNextElem() != null && (imageElem.getNextElem() instanceof V2TIMTextElem)) {

                            V2TIMTextElem v2TIMTextElem = (V2TIMTextElem) imageElem.getNextElem();
                            String linkName = v2TIMTextElem.getText();
                            String content = linkName + "[图片]";
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, content);

                        } else {
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, subTitle);
                        }
                    } else if (po.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        V2TIMVideoElem v2TIMVideoElem = (V2TIMVideoElem) po.getVideoElem();

                        if (v2TIMVideoElem.getNextElem() != null && (v2TIMVideoElem.getNextElem() instanceof V2TIMTextElem)) {

                            V2TIMTextElem v2TIMTextElem1 = (V2TIMTextElem) v2TIMVideoElem.getNextElem();
                            String linkName = v2TIMTextElem1.getText();
                            String content = linkName + "[视频]";
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, content);

                        } else {
                            FaceUtil.handlerEmojiText(itemHolder.mSubTvText, subTitle);
                        }

                    } else {
                        FaceUtil.handlerEmojiText(itemHolder.mSubTvText, subTitle);
                    }

                    itemHolder.mTvText.setText(title);
                }

                // The listener receives the position captured when this row was bound.
                itemHolder.mLlItem.setOnClickListener(view -> {
                    onItemClickListener.onClick(view, position);
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet, or after a null result dropped it, no rows are shown.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    /**
     * Takes SearchMoreMsgAdapter's listener type, so callers use the same interface for both
     * adapters.
     */
    public void setOnItemClickListener(SearchMoreMsgAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface onItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * Holds the views of one item_contact_search row, looked up once when the holder is created.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView mUserIconView;
        private AppCompatTextView mSubTvLabelText;
        private AppCompatTextView mSubTvText;
        private AppCompatTextView mTvText;
        private LinearLayoutCompat mLlItem;
        private AppCompatTextView tvTime;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            mLlItem = itemView.findViewById(R.id.ll_item);
            mUserIconView = itemView.findViewById(R.id.ivAvatar);
            mTvText = itemView.findViewById(R.id.conversation_title);
            mSubTvText = itemView.findViewById(R.id.conversation_sub_title);
            tvTime = itemView.findViewById(R.id.tv_message_time);
            mSubTvLabelText = itemView.findViewById(R.id.conversation_sub_title_label);
        }
    }

    /**
     * Wraps text in a SpannableString with a foreground span over each non-overlapping,
     * case-insensitive match of keyword; for example, text "Open Link" with keyword "link" gets
     * one span covering indices 5 to 9. Null or empty text gives an empty string.
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        if (text == null || TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }
        SpannableString spannableString = new SpannableString(text);
        // Quoting makes dots, brackets and other regex characters in the keyword match literally
        // instead of as pattern syntax.
        String regex = Pattern.quote(keyword);
        // The pattern is rebuilt on every call, so a keyword change takes effect on the next bind.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Exclusive at both ends, so the tint does not spread to text inserted at the edges of
            // a match.
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


}
