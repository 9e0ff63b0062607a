/*
 * Builds the PictureSelector style objects that theme the picker screens: the title bar, the
 * bottom preview bar and the selection controls. pictureSelectorNumStyle and
 * pictureSelectorCheckStyle use the same title-bar and bottom-bar builders and differ in the
 * selection style they plug in. That style is either a dark numbered grid or a white list with a
 * completed label. Each call builds new style objects from the given context's resources, so
 * results from separate calls don't share state. Drawables and colors come from the picture
 * library's R unless qualified with com.misanix.common.R.
 */
package com.misanix.common.util.picselect

import android.content.Context

import androidx.core.content.ContextCompat

import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

object PicSelectUtil {
    private fun getTitleBarStyle(context: Context): TitleBarStyle {
        val titleBarStyle = TitleBarStyle()
        // 隐藏返回键
        titleBarStyle.isHideCancelButton = true
        // 相册标题靠左
        titleBarStyle.isAlbumTitleRelativeLeft = true
        // 相册标题背景样式
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        // 标题右侧向下箭头
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        // 左返回键
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back

        return titleBarStyle
    }

    private fun getBottomNavBarStyle(context: Context): BottomNavBarStyle {
        val bottomNavBarStyle = BottomNavBarStyle()
        // 底部背景色
        bottomNavBarStyle
            .bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(context, R.color.ps_color_half_grey)
        // 预览字体
        bottomNavBarStyle.bottomPreviewNormalText = context.getString(R.string.ps_preview)
        bottomNavBarStyle
            .bottomPreviewNormalTextColor =
            ContextCompat.getColor(context, R.color.ps_color_9b)
        // Text sizes here are plain integers handed to the library, not passed through dip2px like
        // the pixel sizes further down.
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        // 已选择预览
        bottomNavBarStyle.bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
        bottomNavBarStyle
            .bottomPreviewSelectTextColor =
            ContextCompat.getColor(context, R.color.ps_color_white)
        // The number badge drawable comes from this module's R, not the picture library's.
        bottomNavBarStyle.setBottomSelectNumResources(com.misanix.common.R.drawable.shape_red_num_selected)
        return bottomNavBarStyle
    }

    /**
     * Selection style for the numbered picker: grid items show their selection number, while the
     * preview's select control does not (isPreviewSelectNumberStyle is false).
     */
    private fun getSelectMainStyle(context: Context): SelectMainStyle {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        // Turns on the strip of selected items in preview; its background and item size are set
        // below.
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.setSelectBackground(com.misanix.common.R.drawable.shape_red_num_selector)
        selectMainStyle.setPreviewSelectBackground(com.misanix.common.R.drawable.shape_red_preview_num_selector)
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        selectMainStyle
            .selectNormalTextColor =
            ContextCompat.getColor(context, R.color.ps_color_53575e)
        selectMainStyle.selectNormalText = context.getString(R.string.ps_send)
        selectMainStyle
            .adapterPreviewGalleryBackgroundResource =
            R.drawable.ps_preview_gallery_bg
        // dip2px scales 52 dp by screen density, so an item is about 104 px at density 2.0 and 156
        // px at 3.0.
        selectMainStyle
            .adapterPreviewGalleryItemSize =
            DensityUtil.dip2px(context, 52f)
        selectMainStyle.previewSelectText = context.getString(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle
            .previewSelectTextColor =
            ContextCompat.getColor(context, R.color.ps_color_white)
        selectMainStyle
            .previewSelectMarginRight =
            DensityUtil.dip2px(context, 6f)
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.selectText = context.getString(R.string.ps_send_num)
        selectMainStyle
            .selectTextColor =
            ContextCompat.getColor(context, R.color.ps_color_white)
        // Both selection styles take their status bar color from this same module color.
        selectMainStyle
            .statusBarColor =
            ContextCompat.getColor(context, com.misanix.common.R.color.cB2B2E4)
        selectMainStyle
            .mainListBackgroundColor =
            ContextCompat.getColor(context, R.color.ps_color_black)
        // Puts the complete control at the top and the preview select control at the bottom, and
        // keeps grid item spacing off the outer edges.
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false
        return selectMainStyle
    }

    /**
     * Lighter selection style used by pictureSelectorCheckStyle. It has a white list background,
     * uses one module color for both the status bar and the selected text, and uses ps_completed
     * as the confirm text. Fields not set here keep SelectMainStyle's defaults.
     */
    private fun getSelectMainRightStyle(context: Context): SelectMainStyle {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle
            .statusBarColor = ContextCompat.getColor(context, com.misanix.common.R.color.cB2B2E4)
        selectMainStyle.setSelectBackground(com.misanix.common.R.drawable.shape_red_num_selector)
        selectMainStyle.mainListBackgroundColor =
            ContextCompat.getColor(context, R.color.ps_color_white)
        selectMainStyle.setPreviewSelectBackground(com.misanix.common.R.drawable.shape_red_preview_num_selector)
        selectMainStyle
            .selectNormalTextColor =
            ContextCompat.getColor(context, R.color.ps_color_9b)
        selectMainStyle
            .selectTextColor =
            ContextCompat.getColor(context, com.misanix.common.R.color.cB2B2E4)
        selectMainStyle.selectText = context.getString(R.string.ps_completed)
        return selectMainStyle
    }

    /**
     * isPopAnim defaults to false, which leaves windowAnimationStyle unset. Passing true adds the
     * library's ps_anim_up_in and ps_anim_down_out animations for entering and leaving the picker
     * activity.
     */
    fun pictureSelectorNumStyle(
        context: Context,
        isPopAnim: Boolean = false
    ): PictureSelectorStyle {
        val pictureSelectorStyle = PictureSelectorStyle()
        // 相册标题栏样式
        pictureSelectorStyle.titleBarStyle = getTitleBarStyle(context)

        // 底部导航栏样式
        pictureSelectorStyle.bottomBarStyle = getBottomNavBarStyle(context)
        // 选择栏
        pictureSelectorStyle.selectMainStyle = getSelectMainStyle(context)
        // 不需要进入、退出动画可以不设置
        if (isPopAnim) {
            val windowAnimationStyle = PictureWindowAnimationStyle()
            windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
            windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
            pictureSelectorStyle.windowAnimationStyle = windowAnimationStyle
        }
        return pictureSelectorStyle
    }

    /**
     * Uses the same title and bottom bars as pictureSelectorNumStyle, but with the lighter
     * selection style and no window animation.
     */
    fun pictureSelectorCheckStyle(context: Context): PictureSelectorStyle {
        val pictureSelectorStyle = PictureSelectorStyle()
        // 标题栏样式
        pictureSelectorStyle.titleBarStyle = getTitleBarStyle(context)

        // 底部导航栏样式
        pictureSelectorStyle.bottomBarStyle = getBottomNavBarStyle(context)
        // 选择栏
        pictureSelectorStyle.selectMainStyle = getSelectMainRightStyle(context)
        return pictureSelectorStyle
    }
}
