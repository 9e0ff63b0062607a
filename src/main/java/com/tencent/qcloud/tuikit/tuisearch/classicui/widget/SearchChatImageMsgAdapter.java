/*
 * Shows image and video message search results as a grid of square cells, each a quarter of the
 * screen width. onDataSourceChanged installs the list and onBindViewHolder fills each cell. An
 * image message is loaded by the URL of one chosen size. A message with no image element is
 * treated as video: its snapshot is loaded from disk or downloaded first, and a play icon is
 * shown. Clicks pass the bound position to the listener from setOnItemClickListener, which must be
 * set before any cell is clicked.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.tencent.qcloud.tuikit.tuisearch.interfaces.ISearchMoreMsgAdapter;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchChatImageMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ISearchMoreMsgAdapter {

    private List<SearchDataBean> mDataList;
    /**
     * Only stored by onTotalCountChanged and returned by getTotalCount; the grid size comes from
     * mDataList.
     */
    private int mTotalCount = 0;
    private onItemClickListener onItemClickListener;
    private Context mContext;
    private String text;
    private SearchDataBean searchDataBean;
    /**
     * Cell height in pixels, fixed at construction: a 1080-pixel-wide screen gives 1080 / 4 = 270.
     */
    private int itemViewWH;
    private boolean isConversationVisible = true;

    public SearchChatImageMsgAdapter(Context context) {
        mContext = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        itemViewWH = screenWidth / 4;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<SearchDataBean> getDataSource() {
        return mDataList;
    }

    public void setConversationVisible(boolean isVisible) {
        this.isConversationVisible = isVisible;
        // Only position 0 is refreshed.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onTotalCountChanged(int count) {
        mTotalCount = count;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSearchDataBean(SearchDataBean dataBean) {
        this.searchDataBean = dataBean;
    }

    @Override
    public void onDataSourceChanged(List<SearchDataBean> dataSource) {
        // The list held so far is the caller's own object, so clearing it empties that list for
        // the caller too.
        if (dataSource == null && mDataList != null) {
            mDataList.clear();
            mDataList = null;
        } else {
            mDataList = dataSource;
        }
        notifyDataSetChanged();
    }

    static class MessageImageViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContent;
        ImageView ivPhoto;
        ImageView ivPlay;

        public MessageImageViewHolder(View itemView) {
            super(itemView);
            flContent = (FrameLayout) itemView.findViewById(R.id.fl_item);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageImageViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_message_img_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageImageViewHolder contactViewHolder = (MessageImageViewHolder) holder;

        // Height is applied before the data guard, so every bound cell gets the fixed height even
        // when no data is shown.
        ViewGroup.LayoutParams layoutParams = contactViewHolder.flContent.getLayoutParams();

        layoutParams.height = itemViewWH;

        contactViewHolder.flContent.setLayoutParams(layoutParams);

        if (contactViewHolder != null && mDataList != null && mDataList.size() > 0 && position <= mDataList.size()) {
            SearchDataBean dataBean = mDataList.get(position);
            V2TIMImageElem v2TIMImageElem = dataBean.getLocateTimMessage().getImageElem();
            if (v2TIMImageElem == null) {
                // No image element means the result is handled as a video; a message with neither
                // element would fail at getSnapshotUUID.
                contactViewHolder.ivPlay.setVisibility(View.VISIBLE);
                V2TIMVideoElem v2TIMVideoElem = dataBean.getLocateTimMessage().getVideoElem();
                // The snapshot file is named by its UUID inside the shared image download
                // directory, so a snapshot fetched once is reused on later binds.
                String path = TUIConfig.getImageDownloadDir() + v2TIMVideoElem.getSnapshotUUID();

                if (new File(path).exists()) {
                    GlideEngine.loadImageSetDefault(contactViewHolder.ivPhoto, path, R.drawable.chat_risk_image);
                } else {
                    v2TIMVideoElem.downloadSnapshot(path, new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {}

                        @Override
                        public void onError(int code, String desc) {}

                        @Override
                        public void onSuccess() {
                            // The holder may have been recycled for another result by the time the
                            // download finishes; comparing its current adapter position with the
                            // bound one skips loading into the wrong cell.
                            if (contactViewHolder.getAdapterPosition() != position) {
                                return;
                            }
                            GlideEngine.loadImage(contactViewHolder.ivPhoto, path);
                        }
                    });
                }
            } else {
                contactViewHolder.ivPlay.setVisibility(View.GONE);
                List<V2TIMImageElem.V2TIMImage> imageList = v2TIMImageElem.getImageList();
                // An image element with no sizes leaves the cell showing its previous picture.
                if (imageList != null && !imageList.isEmpty()) {
                    V2TIMImageElem.V2TIMImage v2TIMImage = findSortTimImage(imageList);
                    GlideEngine.loadImage(contactViewHolder.ivPhoto, v2TIMImage.getUrl());
                    // Loads the chosen size's URL with the risk drawable as fallback.
                    GlideEngine.loadImageSetDefault(
                            contactViewHolder.ivPhoto, v2TIMImage.getUrl(), R.drawable.chat_risk_image);
                }
            }

            // The lambda captures the position at bind time, so the listener receives the index
            // that was current when the cell was bound.
            contactViewHolder.flContent.setOnClickListener(v -> onItemClickListener.onClick(v, position));
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Sorts the list in place by type and returns the second entry (the thumbnail after the
     * original), or the only one when the image has a single size.
     */
    private V2TIMImageElem.V2TIMImage findSortTimImage(List<V2TIMImageElem.V2TIMImage> imageList) {
        // List.sort and Comparator.comparing need API level 24 (N); older devices use
        // Collections.sort with an equivalent int comparison.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageList.sort(Comparator.comparing(V2TIMImageElem.V2TIMImage::getType));
        } else {
            Collections.sort(imageList, new Comparator<V2TIMImageElem.V2TIMImage>() {
                @Override
                public int compare(V2TIMImageElem.V2TIMImage first, V2TIMImageElem.V2TIMImage second) {
                    return Integer.compare(first.getType(), second.getType());
                }
            });
        }

        // Math.min picks index 1 when there are two or more entries and index 0 for a single one:
        // three sizes give index 1, one size gives index 0.
        return imageList.get(Math.min(1, imageList.size() - 1));
    }
}
