/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager and reports page events to a single
 * OnPagePagerListener. A PagerSnapHelper is created at construction and attached when the
 * RecyclerView attaches. It snaps scrolling to whole pages, and on each scroll state change it is
 * asked for the current snap view to find the page position. The scroll overrides record the last
 * delta and direction, which the child-detach and idle callbacks then read. No event is delivered
 * until setOnScrollPagerListener has supplied a listener.
 */
package com.yn.medic.discover.biz.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper mPagerSnapHelper;
    private OnPagePagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    //位移，用来判断移动方向
    private int mDrift;
    //最后一次水平滚动是否向左（dx <= 0）
    private boolean mIsLeftScroll = false;

    public PagerLayoutManager(Context context) {
        // Without an explicit orientation the pager lays pages out vertically and not reversed.
        super(context, VERTICAL, false);
        init();
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper needs the RecyclerView, so it can only be attached here; without it
        // scrolling would not stop on page boundaries.
        mPagerSnapHelper.attachToRecyclerView(view);
        this.mRecyclerView = view;

        // This child listener drives onInitComplete and onPageRelease, so both depend on the
        // manager having been attached to a window.
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

    }

    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires only while exactly one child is attached, which with full-size pages means the
            // first page shown after the initial layout.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // A detaching page is reported as moved past forward when the last delta was zero or
            // positive; for example dy = 40 gives isNext true and dy = -40 gives false.
            if (mDrift >= 0) {
                if (mOnViewPagerListener != null)
                    mOnViewPagerListener.onPageRelease(true, getPosition(view), view);
            } else {
                if (mOnViewPagerListener != null)
                    mOnViewPagerListener.onPageRelease(false, getPosition(view), view);
            }
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //在拖拽的状态
                View view = mPagerSnapHelper.findSnapView(this);
                // findSnapView gives null when no child is laid out, and then no event is sent.
                if (view != null) {
                    int position = getPosition(view);
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageDragging(position);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                if (viewIdle != null) {
                    //滑动完成
                    int position = getPosition(viewIdle);
                    // Selection is reported only when the snap has come to rest with a single
                    // child on screen; isBottom is true for the last adapter position, e.g.
                    // position 9 with 10 items.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, mIsLeftScroll, viewIdle);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                View settleView = mPagerSnapHelper.findSnapView(this);
                if (settleView != null) {
                    //在惯性滑动的状态
                    int position = getPosition(settleView);
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageSetting(position);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super so views recycled during this scroll see this scroll's direction.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A dx of 0 also counts as a leftward scroll.
        if (dx <= 0)
            mIsLeftScroll = true;
        else
            mIsLeftScroll = false;

        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * A null listener is allowed, since every callback checks it before calling.
     */
    public void setOnScrollPagerListener(OnPagePagerListener onViewPagerListener) {
        this.mOnViewPagerListener = onViewPagerListener;
    }
}
