// Stand-in for XBanner (com.stx.xhb.androidx, not served by the registry): a paging banner
// (ViewPager2) over the given items, each page inflated from the given layout and filled by the
// caller's loader; a tap reports the item; a placeholder image shows while there are no items.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages here change only on a swipe or a call to setBannerCurrentItem, with no timer, no endless
 * wrap-around and no indicator, whereas the library's XBanner auto-plays its pages by default.
 */
public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager2 pager;
    private final ImageView placeholder;
    private final List<BaseBannerInfo> items = new ArrayList<>();
    private int layoutRes;
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder = new ImageView(context);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPlaceholderImg(int resId, ImageView.ScaleType scaleType) {
        placeholder.setImageResource(resId);
        placeholder.setScaleType(scaleType);
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> data) {
        layoutRes = layoutResId;
        items.clear();
        if (data != null) items.addAll(data);
        placeholder.setVisibility(items.isEmpty() ? VISIBLE : GONE);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setBannerCurrentItem(int position) {
        if (position >= 0 && position < items.size()) pager.setCurrentItem(position, false);
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutRes != 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)
                    : new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseBannerInfo model = items.get(position);
            if (loader != null) loader.loadBanner(XBanner.this, model, holder.itemView, position);
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, holder.getBindingAdapterPosition());
            });
        }
    }
}
