/*
 * Draws sticky group headers for a RecyclerView backed by SearchChatFileMsgAdapter. getItemOffsets
 * reserves a 30dp gap above each item that the adapter marks as the first of a group, and 1px
 * above every other item. onDraw paints a white band holding the group name into each reserved
 * gap. onDrawOver paints a pinned band at the top of the list for the first visible item's group.
 * When the next item starts a new group, the pinned band is shortened so the incoming header
 * pushes it up. All three callbacks do nothing for any other adapter, and onDrawOver casts the
 * layout manager to LinearLayoutManager.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FileItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height in px of the band reserved above each group's first item, and of the pinned band.
     */
    private int mItemHeaderHeight;
    private Paint mItemHeaderPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    /**
     * Scratch rect that each getTextBounds call fills; its height is used to center the group name
     * vertically in the band.
     */
    private Rect mTextRect;
    private int mTextPaddingLeft;
    private Context mContext;

    public FileItemDecoration(Context context) {
        mContext = context;
        // 普通文件 itemView 的上方空白高度
        mItemHeaderHeight = dp2px(context, 30);
        // 普通文件 header 的文字 paddingLeft
        mTextPaddingLeft = dp2px(context, 10);
        mTextRect = new Rect();
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(0xffffffff);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 13sp is converted through the display metrics, so the label follows the user's font
        // scale as well as screen density.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.parseColor("#666666"));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#D9D9D9"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SearchChatFileMsgAdapter) {
            SearchChatFileMsgAdapter adapter = (SearchChatFileMsgAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                final boolean isHeader = adapter.isItemHeader(position);
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                if (isHeader) {
                    // 普通 header 背景
                    c.drawRect(left, child.getTop() - mItemHeaderHeight, right, child.getTop(), mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                    // The baseline is the band top plus half the band plus half the text height.
                    // For example, a 90px band with 30px-high text puts the baseline 45 + 15 =
                    // 60px below the band top, which centers the glyphs.
                    c.drawText(adapter.getGroupName(position), left + mTextPaddingLeft, child.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SearchChatFileMsgAdapter) {
            SearchChatFileMsgAdapter adapter = (SearchChatFileMsgAdapter) parent.getAdapter();
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // NO_POSITION comes back when nothing is laid out, for example with an empty list, so
            // no pinned header is drawn.
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            View view = parent.findViewHolderForAdapterPosition(position).itemView;
            // Checks whether the item right after the first visible one opens a new group; if so,
            // the pinned header has to be pushed out by that group's header.
            boolean isHeader = adapter.isItemHeader(position + 1);
            final int parentTop = parent.getPaddingTop();
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            if (isHeader) {
                //下一组的头
                int headerH = Math.min(mItemHeaderHeight, view.getBottom());
                c.drawRect(left, parentTop + view.getTop() - mItemHeaderHeight, right, headerH + parentTop, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                c.drawText(adapter.getGroupName(position), left + mTextPaddingLeft, parentTop + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - headerH), mTextPaint);
            } else {
                // Inside a group the full band is pinned at the top padding, with the text raised
                // by 4dp from center.
                c.drawRect(left, parentTop, right, parentTop + mItemHeaderHeight, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                c.drawText(adapter.getGroupName(position), left + mTextPaddingLeft, parentTop + mItemHeaderHeight / 2 + mTextRect.height() / 2 - dp2px(mContext, 4), mTextPaint);
            }
            c.save();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SearchChatFileMsgAdapter) {
            SearchChatFileMsgAdapter adapter = (SearchChatFileMsgAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);
            final boolean isHeader = adapter.isItemHeader(position);
            if (isHeader) {
                // Only a group's first item gets the header-height gap; every other item gets a
                // 1px gap from its neighbour.
                outRect.top = mItemHeaderHeight;
            } else {
                outRect.top = 1;
            }
        }
    }

    /**
     * Converts dp to px, rounding to nearest. For example, 30dp at density 2.75 gives 82.5 + 0.5 =
     * 83 after truncation.
     */
    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
