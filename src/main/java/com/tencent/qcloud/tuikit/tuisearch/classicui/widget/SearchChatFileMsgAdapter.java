/*
 * Binds chat-message search results into rows that show either a file card or a plain message
 * summary, and computes year-month header labels for them. onDataSourceChanged installs the result
 * list, and onBindViewHolder parses each result's located message. For a file message it picks an
 * icon by suffix and wires a click that opens the local copy or downloads it. It also hooks
 * ProgressPresenter progress and TUIChatService network callbacks to the row's progress bar,
 * coordinated through the msgId and networkConnectionListener fields that every bind overwrites.
 * Keywords from setKeyWord are highlighted case-insensitively, and isItemHeader and getGroupName
 * compare neighbouring items' message times.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.interfaces.NetworkConnectionListener;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchMoreMsgAdapter;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchChatFileMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ISearchMoreMsgAdapter {
    /**
     * Set from outside through onTotalCountChanged and only reported back by getTotalCount; it can
     * differ from getItemCount, which counts the loaded list.
     */
    private int mTotalCount = 0;
    /**
     * Holds the caller's list itself, not a copy, so onDataSourceChanged(null) clears that same
     * list object.
     */
    private List<SearchDataBean> mDataList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null means no highlighting: titles and file names are then shown as plain text.
     */
    private String keyWords;
    private OnItemClickListener onItemClickListener;
    /**
     * Not assigned or read in the shown code; progress callbacks are registered inline in
     * onBindViewHolder instead.
     */
    private ProgressPresenter.ProgressListener progressListener;
    /**
     * The single listener currently registered with TUIChatService; each file-row bind unregisters
     * it before installing a new one, so at most one from this adapter is registered at a time.
     */
    private NetworkConnectionListener networkConnectionListener;
    /**
     * Overwritten by every file-message bind and compared inside each progress callback, so
     * callbacks from rows bound earlier return without touching their bar.
     */
    private String msgId;

    public SearchChatFileMsgAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setKeyWord(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<SearchDataBean> getDataSource() {
        return mDataList;
    }

    @Override
    public void onTotalCountChanged(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(mLayoutInflater.inflate(R.layout.item_message_file_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder contactViewHolder = (MessageViewHolder) holder;
        // Empty or missing data leaves the recycled row showing whatever it held before.
        if (contactViewHolder != null && mDataList != null && mDataList.size() > 0 && position <= mDataList.size()) {
            SearchDataBean dataBean = mDataList.get(position);
            String strContent = dataBean.getTitle();
            GlideEngine.loadImage(contactViewHolder.mUserIconView, dataBean.getIconPath());
            // The row's kind is decided by the parsed message type, not by the search result's own
            // fields.
            TUIMessageBean msg = ChatMessageParser.parseMessage(dataBean.getLocateTimMessage());
            boolean isFileMessage = msg instanceof FileMessageBean;
            // Both layouts are toggled on every bind because holders are recycled between file and
            // non-file results.
            contactViewHolder.fileMsgLayout.setVisibility(isFileMessage ? View.VISIBLE : View.GONE);
            contactViewHolder.contentMsgLayout.setVisibility(isFileMessage ? View.GONE : View.VISIBLE);
            // Time comes from the parsed message, so a result whose message cannot be parsed into
            // a bean would fail here.
            contactViewHolder.tvTime.setText(DateTimeUtil.getTimeSearchFile(msg.getMessageTime()));
            String fileName = null;
            if (isFileMessage) {
                FileMessageBean fileMessageBean = (FileMessageBean) msg;

                msgId = fileMessageBean.getId();

                fileName = fileMessageBean.getFileName();
                // The suffix is matched with endsWith below, so a result such as ".DOCX" in upper
                // case falls through to the generic icon.
                String fileExtension = fileMessageBean.getFileSuffix(fileName);
                String fileSize = FileUtil.formatFileSize(fileMessageBean.getFileSize());
                String filePath = ChatFileDownloadPresenter.getFilePath(fileMessageBean);
                boolean isFileExist = FileUtil.isFileExists(filePath);

                contactViewHolder.tvFileSize.setText(fileSize);

                // Order matters only for readability: ".doc" does not match ".docx" via endsWith,
                // so both forms are listed explicitly.
                if (fileExtension.endsWith(".doc") || fileExtension.endsWith(".docx")) {

                    contactViewHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_word);
                } else if (fileExtension.endsWith(".ppt") || fileExtension.endsWith(".pptx")) {

                    contactViewHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_ppt);
                } else if (fileExtension.endsWith(".xls") || fileExtension.endsWith(".xlsx")) {

                    contactViewHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_xls);
                } else if (fileExtension.endsWith(".pdf")) {

                    contactViewHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_file_pdf);
                } else {
                    contactViewHolder.ivFileIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.file_icon);
                }

                // Resumes a download that was marked as in progress but has no file on disk yet
                // once the network returns. The listener of the previous bind is unregistered
                // first, so, as with progress, only the most recently bound file row resumes.
                TUIChatService.getInstance().unregisterNetworkListener(networkConnectionListener);
                // The lambda captures this row's holder and bean; when the network callback fires
                // it rechecks the disk, so a file that finished meanwhile is not fetched again.
                networkConnectionListener = () -> {
                    if (!FileUtil.isFileExists(ChatFileDownloadPresenter.getFilePath(fileMessageBean))
                            && fileMessageBean.isDownloading()) {
                        downloadFile(contactViewHolder, fileMessageBean);
                    }
                };
                TUIChatService.getInstance().registerNetworkListener(networkConnectionListener);

                // A listener is registered on every bind under the message id; the check against
                // msgId inside keeps earlier registrations from moving this bar.
                ProgressPresenter.registerProgressListener(fileMessageBean.getId(), progress -> {

                    // only the most recently bound file message drives the progress bar
                    if (!TextUtils.equals(fileMessageBean.getId(), msgId)) {
                        return;
                    }

                    // Both 0 and 100 hide the bar: 100 marks completion, and 0 arrives before any
                    // bytes have been counted.
                    if ((progress != 0) && (progress != 100)) {
                        contactViewHolder.linearProgress.setProgress(progress);
                    } else {
                        contactViewHolder.linearProgress.setVisibility(View.GONE);
                    }
                });
                // isFileExist is captured at bind time; if it was false, downloadFile checks the
                // disk again and opens the file when it has appeared since.
                contactViewHolder.mLlItem.setOnClickListener(v -> {
                    if (isFileExist) {
                        openFile(filePath, fileMessageBean);
                    } else {
                        downloadFile(contactViewHolder, fileMessageBean);
                    }
                });
            } else {
                // Cleared so a recycled holder that last showed a file row does not keep that
                // row's click action.
                contactViewHolder.mLlItem.setOnClickListener(null);
            }
            if (keyWords != null) {
                // One highlight colour for both title and file name.
                int color = Color.parseColor("#B2B2E4");
                contactViewHolder.mTvText.setText(matcherSearchText(color, strContent, keyWords));
                if (isFileMessage) {
                    // Only file rows get a highlighted name; for other rows fileName is null and
                    // the hidden name view keeps its old text.
                    contactViewHolder.tvFileName.setText(matcherSearchText(color, fileName, keyWords));
                }
            } else {
                contactViewHolder.mTvText.setText(strContent);
                // fileName is null for non-file rows, which clears the hidden name view.
                contactViewHolder.tvFileName.setText(fileName);
            }
        }
    }

    private void openFile(String filePath, FileMessageBean fileMessageBean) {
        // The extension is the text after the last dot: "/a/report.pdf" gives "pdf"; a path
        // without a dot makes lastIndexOf return -1, so the whole path is passed.
        if (TbsFileInterfaceImpl.canOpenFileExt(filePath.substring(filePath.lastIndexOf(".") + 1))) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("fileName", fileMessageBean.getFileName());
            // The viewer is started through TUICore by registered name, with the path and display
            // name in the bundle.
            TUICore.startActivity("FileViewerActivity", bundle);
        } else {
            FileUtil.openFile(filePath, fileMessageBean.getFileName());
        }
    }

    /**
     * Opens the file at once when it is already on disk; otherwise shows the bar, marks the bean
     * as downloading and starts ChatFileDownloadPresenter with a callback that feeds
     * ProgressPresenter.
     */
    private void downloadFile(MessageViewHolder contactViewHolder, FileMessageBean fileMessageBean) {
        String filePath = ChatFileDownloadPresenter.getFilePath(fileMessageBean);
        if (FileUtil.isFileExists(filePath)) {
            openFile(filePath, fileMessageBean);
            return;
        }

        contactViewHolder.linearProgress.setVisibility(View.VISIBLE);
        // The flag set here is what the network listener from onBindViewHolder tests before
        // restarting a download.
        fileMessageBean.setDownloading(true);

        ChatFileDownloadPresenter.downloadFile(fileMessageBean, new TUIValueCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Multiplied in long before the int cast: 512 of 2048 bytes gives 51200 / 2048 =
                // 25.
                int progress = (int) (currentSize * 100 / totalSize);
                // Progress is routed through ProgressPresenter by message id rather than set on
                // the bar directly, so the msgId check in the registered listener decides which
                // row shows it.
                ProgressPresenter.updateProgress(fileMessageBean.getId(), progress);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The downloading flag stays true here, so the network listener can start the
                // download again when connectivity returns and the file is still absent.
                contactViewHolder.linearProgress.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(ErrorMessageConverter.convertIMError(errorCode, errorMsg));
            }

            @Override
            public void onSuccess(Object data) {
                fileMessageBean.setDownloading(false);
                contactViewHolder.linearProgress.setVisibility(View.GONE);
                // Opens the path computed before the download started.
                openFile(filePath, fileMessageBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onDataSourceChanged(List<SearchDataBean> dataSource) {
        // Clearing happens only when a list was held; passing null with no list just notifies.
        if (dataSource == null && mDataList != null) {
            mDataList.clear();
            mDataList = null;
        } else {
            mDataList = dataSource;
        }
        notifyDataSetChanged();
    }

    /**
     * Pattern.quote makes the keyword literal, so "a.b" matches only "a.b" and not "axb", and each
     * match gets its own span: "Report.pdf" with "re" colours characters 0 to 2.
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        // Null or empty text yields an empty span, which is how null file names are shown blank.
        if (text == null || TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat mLlItem;
        private RoundCornerImageView mUserIconView;
        private AppCompatTextView mTvText;
        private AppCompatTextView tvTime;

        private AppCompatTextView tvFileName;
        private AppCompatTextView tvFileSize;
        private AppCompatImageView ivFileIcon;
        private LinearLayoutCompat fileMsgLayout;
        private LinearLayoutCompat contentMsgLayout;

        private LinearProgressIndicator linearProgress;

        public MessageViewHolder(View itemview) {
            super(itemview);
            mLlItem = itemview.findViewById(R.id.ll_item);
            mUserIconView = itemview.findViewById(R.id.ivAvatar);
            mTvText = itemview.findViewById(R.id.conversation_title);
            tvTime = itemview.findViewById(R.id.tv_message_time);
            ivFileIcon = itemview.findViewById(R.id.file_icon_iv);
            tvFileName = itemview.findViewById(R.id.file_name_tv);
            tvFileSize = itemview.findViewById(R.id.file_size_tv);
            contentMsgLayout = itemview.findViewById(R.id.message_content_layout);
            fileMsgLayout = itemview.findViewById(R.id.file_msg_layout);
            linearProgress = itemview.findViewById(R.id.linearProgress);
        }
    }

    /**
     * True when index starts a new year-month group. Index 0 always starts one. Message times are
     * in seconds, as in getGroupName.
     */
    public boolean isItemHeader(int index) {

        if (index == 0) {
            return true;
        } else if (index > 0 && index < getItemCount()) {

            Calendar currentItemCal = Calendar.getInstance();

            // Message time is in seconds and multiplied by 1000 in long for Date; this item is
            // compared with the one before it.
            currentItemCal.setTime(new Date(mDataList.get(index - 1).getMessageTime() * 1000));
            int lastYear = currentItemCal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
            int lastMonth = (currentItemCal.get(Calendar.MONTH) + 1);

            Calendar nextItemCal = Calendar.getInstance();
            nextItemCal.setTime(new Date(mDataList.get(index).getMessageTime() * 1000));
            int currentYear = nextItemCal.get(Calendar.YEAR);
            int currentMonth = (nextItemCal.get(Calendar.MONTH) + 1);

            // Same year and month means no header; for example month 3 followed by month 4 of the
            // same year returns true.
            return !((lastYear == currentYear) && (lastMonth == currentMonth));

        } else {
            // Negative or out-of-range indexes return false rather than throwing.
            return false;
        }
    }

    /**
     * Header label "year年month月" for the group that starts at index, or "" when index continues
     * the previous month. Message times are treated as seconds, e.g.
     * 1700000000 becomes 1700000000000 ms.
     */
    public String getGroupName(int index) {

        Calendar currentItemCal = Calendar.getInstance();

        if (index == 0) {
            // Index 0 always yields a label; this branch reads the list without checking it, so it
            // needs at least one item.
            currentItemCal.setTime(new Date(mDataList.get(index).getMessageTime() * 1000));
            int year = currentItemCal.get(Calendar.YEAR);
            int month = (currentItemCal.get(Calendar.MONTH) + 1);
            return String.format("%s年%s月", year, month);
        } else if (index > 0 && index < getItemCount()) {

            currentItemCal.setTime(new Date(mDataList.get(index - 1).getMessageTime() * 1000));
            int lastYear = currentItemCal.get(Calendar.YEAR);
            int lastMonth = (currentItemCal.get(Calendar.MONTH) + 1);

            Calendar nextItemCal = Calendar.getInstance();
            nextItemCal.setTime(new Date(mDataList.get(index).getMessageTime() * 1000));
            int currentYear = nextItemCal.get(Calendar.YEAR);
            int currentMonth = (nextItemCal.get(Calendar.MONTH) + 1);

            if ((lastYear == currentYear) && (lastMonth == currentMonth)) {
                return "";
            } else {
                return String.format("%s年%s月", currentYear, currentMonth);
            }
        } else {
            return "";
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
