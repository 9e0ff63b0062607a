package com.yn.medic.discover.biz.widget;

import android.view.View;

/**
 * Callbacks from PagerLayoutManager, where position comes from getPosition on the snapped or
 * detached child view.
 */
public interface OnPagePagerListener {
    //监听初始化完成
    void onInitComplete(View itemView);

    //在settling的状态开始的调用
    void onPageSetting(int position);

    //在dragging的状态开始的调用
    void onPageDragging(int position);

    /**
     * 页面被释放的时候
     *
     * @param isNext   是否滚动到了下一页
     */
    void onPageRelease(boolean isNext, int position, View itemView);

    /**
     * 选中位置
     *
     * @param position       选中的位置
     * @param isBottom       是否到了最底部
     * @param isLeftScroll   最后一次水平滚动是否向左
     */
    void onPageSelected(int position, boolean isBottom, boolean isLeftScroll, View view);
}
