// Stand-in for TUIKit's paged list: a RecyclerView (layout manager from XML or the caller) that asks
// its handler for the next page when scrolled to the last row, until the handler says the list ends.
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageRecycleView extends RecyclerView {
    private OnLoadMoreHandler loadMoreHandler;

    public PageRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PageRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE || loadMoreHandler == null
                        || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
                    return;
                }
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                if (last == getAdapter().getItemCount() - 1 && !loadMoreHandler.isListEnd(last)) {
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public interface OnLoadMoreHandler {
        void loadMore();

        boolean isListEnd(int lastVisibleItemPosition);
    }
}
