/*
 * Shows message search results, one row per SearchDataBean, with avatar, label, title and
 * subtitle. Each row's located IM message is parsed through ChatMessageParser; the parsed bean
 * decides between a file layout (name, size, icon picked by extension) and a text layout, and
 * supplies the displayed time. When a keyword has been set through setText, every case-insensitive
 * occurrence of it in the title, subtitle and file name is colored by matcherSearchText. Data
 * arrives through onDataSourceChanged, which swaps the list reference and rebinds everything. A
 * click listener has to be set before rows are clicked, because the row click calls it directly.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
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
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchMoreMsgAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchChatAllMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ISearchMoreMsgAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Called with the bound position when a row is clicked; its type comes from
     * SearchMoreMsgAdapter.
     */
    private SearchMoreMsgAdapter.OnItemClickListener onItemClickListener;
    /**
     * Only recorded by onTotalCountChanged and returned by getTotalCount; getItemCount uses the
     * list size instead.
     */
    private int mTotalCount = 0;
    private boolean isConversationVisible = true;
    private SearchDataBean searchDataBean;
    /**
     * Search keyword. When it is null, rows are bound without highlighting.
     */
    private String text;
    private List<SearchDataBean> mDataList;

    public SearchChatAllMsgAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(SearchMoreMsgAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSearchDataBean(SearchDataBean searchDataBean) {
        this.searchDataBean = searchDataBean;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setConversationVisible(boolean visible) {
        this.isConversationVisible = visible;
        // Rebinds only the first row.
        notifyItemChanged(0);
    }

    public List<SearchDataBean> getDataSource() {
        // Returns the same list object last passed to onDataSourceChanged, or null after it was
        // given null.
        return mDataList;
    }

    @Override
    public void onTotalCountChanged(int totalCount) {
        mTotalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(mLayoutInflater.inflate(R.layout.item_message_search_all, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MessageViewHolder messageHolder = (MessageViewHolder) holder;
        // Nothing to bind when the list is absent or empty.
        if (mDataList == null || mDataList.isEmpty() || position > mDataList.size()) {
            return;
        }
        final SearchDataBean dataBean = mDataList.get(position);
        String title = dataBean.getTitle();
        String content = dataBean.getSubTitle();
        String subTitleLabel = dataBean.getSubTitleLabel();

        messageHolder.mSubTvLabelText.setText(subTitleLabel);
        final String faceUrl = dataBean.getIconPath();
        GlideEngine.loadImage(messageHolder.mUserIconView, faceUrl);
        String fileName = null;
        // When parsing yields no bean, only the title and the plain subtitle (with emoji handling)
        // are set; the file, time and highlight logic below is skipped.
        TUIMessageBean messageBean = ChatMessageParser.parseMessage(dataBean.getLocateTimMessage());
        if (messageBean == null) {
            messageHolder.mTvText.setText(title);
            FaceUtil.handlerEmojiText(messageHolder.mSubTvText, content);
        } else {
            boolean isFileMessage = messageBean instanceof FileMessageBean;
            // Exactly one of the file layout and the text layout is visible per row, chosen by
            // whether the parsed bean is a file message.
            messageHolder.fileMsgLayout.setVisibility(isFileMessage ? View.VISIBLE : View.GONE);
            messageHolder.contentMsgLayout.setVisibility(isFileMessage ? View.GONE : View.VISIBLE);
            messageHolder.tvTime.setText(DateTimeUtil.getTimeSearchAll(messageBean.getMessageTime()));
            if (isFileMessage) {
                FileMessageBean fileMessageBean = (FileMessageBean) messageBean;
                fileName = fileMessageBean.getFileName();
                String suffix = fileMessageBean.getFileSuffix(fileName);
                String fileSize = FileUtil.formatFileSize(fileMessageBean.getFileSize());
                messageHolder.tvFileSize.setText(fileSize);
                // Icon is chosen by how the suffix ends. For example, a suffix ending in ".docx"
                // gets the Word icon, and anything unmatched gets the generic file icon.
                if (suffix.endsWith(".doc") || suffix.endsWith(".docx")) {
                    messageHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_word);
                } else if (suffix.endsWith(".ppt") || suffix.endsWith(".pptx")) {
                    messageHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_ppt);
                } else if (suffix.endsWith(".xls") || suffix.endsWith(".xlsx")) {
                    messageHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_xls);
                } else if (suffix.endsWith(".pdf")) {
                    messageHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_pdf);
                } else {
                    messageHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.file_icon);
                }
            }
            // Color applied to every keyword match.
            int textColor = Color.parseColor("#B2B2E4");
            if (text != null) {
                V2TIMMessage timMessage = dataBean.getLocateTimMessage();
                // For an image or video message whose next element is text, the subtitle is built
                // from that text plus a media tag instead of the bean's subtitle. For example, a
                // caption "hello" on an image becomes "hello[图片]" before highlighting.
                if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    V2TIMImageElem imageElem = timMessage.getImageElem();
                    if (imageElem.getNextElem() != null && imageElem.getNextElem() instanceof V2TIMTextElem) {
                        V2TIMTextElem textElem = (V2TIMTextElem) imageElem.getNextElem();
                        String text = textElem.getText() + "[图片]";
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, matcherSearchText(textColor, text, this.text));
                    } else {
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, matcherSearchText(textColor, content, this.text));
                    }
                } else if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    V2TIMVideoElem videoElem = timMessage.getVideoElem();
                    if (videoElem.getNextElem() != null && videoElem.getNextElem() instanceof V2TIMTextElem) {
                        V2TIMTextElem textElem = (V2TIMTextElem) videoElem.getNextElem();
                        String text = textElem.getText() + "[视频]";
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, matcherSearchText(textColor, text, this.text));
                    } else {
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, matcherSearchText(textColor, content, this.text));
                    }
                } else {
                    FaceUtil.handlerEmojiText(messageHolder.mSubTvText, matcherSearchText(textColor, content, this.text));
                }
                // The title is highlighted the same way as the subtitle.
                messageHolder.mTvText.setText(matcherSearchText(textColor, title, this.text));
                if (isFileMessage) {
                    // The file name is highlighted only for file messages; for other rows the file
                    // layout is hidden anyway.
                    messageHolder.tvFileName.setText(matcherSearchText(textColor, fileName, this.text));
                }
            } else {
                // Without a keyword, the same subtitle choice is made but the text is shown plain.
                messageHolder.mTvText.setText(title);
                V2TIMMessage timMessage = dataBean.getLocateTimMessage();
                if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    V2TIMImageElem imageElem = timMessage.getImageElem();
                    if (imageElem.getNextElem() != null && imageElem.getNextElem() instanceof V2TIMTextElem) {
                        V2TIMTextElem textElem = (V2TIMTextElem) imageElem.getNextElem();
                        String text = textElem.getText() + "[图片]";
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, text);
                    } else {
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, content);
                    }
                } else if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    V2TIMVideoElem videoElem = timMessage.getVideoElem();
                    if (videoElem.getNextElem() != null && videoElem.getNextElem() instanceof V2TIMTextElem) {
                        V2TIMTextElem textElem = (V2TIMTextElem) videoElem.getNextElem();
                        String text = textElem.getText() + "[视频]";
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, text);
                    } else {
                        FaceUtil.handlerEmojiText(messageHolder.mSubTvText, content);
                    }
                } else {
                    FaceUtil.handlerEmojiText(messageHolder.mSubTvText, content);
                }
                // fileName is still null here for non-file messages, so the file name view is
                // emptied.
                messageHolder.tvFileName.setText(fileName);
            }
        }
        // The lambda captures the position at bind time and passes that value to the listener.
        messageHolder.mLlItem.setOnClickListener(v -> {
            onItemClickListener.onClick(v, position);
        });
    }

    /**
     * 将搜索出来的文本染色,
     *
     * @param color      染色的颜色
     * @param mainColors 查出来的内容,包含筛选条件(keywords)
     * @param text       筛选条件
     */
    private SpannableString matcherSearchText(int color, String mainColors, String text) {
        // A null or empty main text yields an empty SpannableString. The keyword must be non-null,
        // which holds because callers invoke this only when the keyword is set.
        if (mainColors == null || TextUtils.isEmpty(mainColors)) {
            return SpannableString.valueOf("");
        }
        SpannableString spannableString = new SpannableString(mainColors);
        // Pattern.quote makes the keyword literal, so "a.b" matches only "a.b"; CASE_INSENSITIVE
        // lets "Hi" match "hi".
        Pattern p = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(spannableString);
        // Each non-overlapping match gets its own span. For example, keyword "ab" in "abab" colors
        // ranges 0–2 and 2–4.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    @Override
    public void onDataSourceChanged(List<SearchDataBean> dataSource) {
        // A non-null list is kept by reference. On null, the previous list is cleared in place,
        // which also empties it for whoever passed it in, and is then dropped.
        if (dataSource != null) {
            mDataList = dataSource;
        } else if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }
        // Every data change triggers a full rebind rather than item-level updates.
        notifyDataSetChanged();
    }

    /**
     * Caches every view the binder touches, looked up once when the row is inflated.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView mUserIconView;
        private AppCompatTextView mTvText;
        private LinearLayoutCompat mLlItem;
        private AppCompatTextView mSubTvText;
        private AppCompatTextView tvTime;
        private AppCompatTextView mSubTvLabelText;
        private AppCompatImageView ivFileIcon;
        private AppCompatTextView tvFileName;
        private AppCompatTextView tvFileSize;
        private LinearLayoutCompat contentMsgLayout;
        private LinearLayoutCompat fileMsgLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            mLlItem = itemView.findViewById(R.id.ll_item);
            mUserIconView = itemView.findViewById(R.id.ivAvatar);
            mTvText = itemView.findViewById(R.id.conversation_title);
            tvTime = itemView.findViewById(R.id.tv_message_time);
            ivFileIcon = itemView.findViewById(R.id.file_icon_iv);
            tvFileName = itemView.findViewById(R.id.file_name_tv);
            tvFileSize = itemView.findViewById(R.id.file_size_tv);
            contentMsgLayout = itemView.findViewById(R.id.message_content_layout);
            fileMsgLayout = itemView.findViewById(R.id.file_msg_layout);
            mSubTvText = itemView.findViewById(R.id.conversation_sub_title);
            mSubTvLabelText = itemView.findViewById(R.id.conversation_sub_title_label);
        }
    }

    /**
     * Has the same shape as SearchMoreMsgAdapter's listener, but setOnItemClickListener takes the
     * SearchMoreMsgAdapter type.
     */
    public interface onItemClickListener {
        void onClick(View view, int position);
    }
}
