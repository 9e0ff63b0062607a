/*
 * Bottom sheet that opens one of two installed map apps for driving directions to a stored place.
 * setLocationInfo stores the place name and coordinates and returns the dialog for chaining; until
 * it is called they stay empty and 0.0. Each button checks for the app's package and, if it is
 * missing, shows a toast and keeps the dialog open. Otherwise it fires an ACTION_VIEW intent with
 * that app's URI scheme and dismisses the dialog.
 */
package com.misanix.common.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misanix.common.R
import com.misanix.common.core.ext.isPackageInstalled
import com.misanix.common.databinding.ViewOtherNavMapBinding

/**
 * 其他导航App弹窗，如高德地图、百度地图
 */
class BottomNavMapDialog(private val mContext: Context) : BottomSheetDialog(mContext, R.style.BottomNavMapDialog) {

  private val mBinding: ViewOtherNavMapBinding by lazy { ViewOtherNavMapBinding.inflate(LayoutInflater.from(mContext)) }
  private var title: String = ""
  private var latLng: Double = 0.0
  private var lngLng: Double = 0.0

  init {
    setContentView(mBinding.root)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    mBinding.tvAMap.setOnClickListener { toNavAMap() }
    mBinding.tvBaiduMap.setOnClickListener { toNavBaiduMap() }
    mBinding.tvCancel.setOnClickListener { dismiss() }
    val parent = mBinding.root.parent as ViewGroup
    parent.setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * Checking the package first avoids calling startActivity when the target app is not installed.
   */
  private fun toNavAMap() {
    if (!isPackageInstalled(mContext, "com.autonavi.minimap")) {
      ToastUtils.showShort("未安装该应用")
      return
    }
    // 尝试 URI Scheme 打开高德地图进行导航
    val intent = Intent(Intent.ACTION_VIEW)
    // Restricts the intent to that package, so no other handler of the scheme can receive it.
    intent.setPackage("com.autonavi.minimap")
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // %f writes six decimals, so a latitude of 39.9 appears as 39.900000 in the URI.
    val uri = String.format(
      "amapuri://route/plan/?sourceApplication=mxx&dname=%s&dlat=%f&dlon=%f&dev=0&t=0", title, latLng, lngLng)
    intent.data = Uri.parse(uri)
    mContext.startActivity(intent)
    dismiss()
  }

  private fun toNavBaiduMap() {
    if (!isPackageInstalled(mContext, "com.baidu.BaiduMap")) {
      ToastUtils.showShort("未安装该应用")
      return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)

    // 构造百度地图导航 URI
    val uri = String.format("baidumap://map/direction?destination=%f,%f&destination=%s&coord_type=gcj02&mode=driving&src=ios.baidu.openAPIdemo", latLng, lngLng, title)
    intent.data = Uri.parse(uri)
    mContext.startActivity(intent)
    dismiss()
  }

  fun setLocationInfo(locTitle: String, latLng: Double, lngLng: Double): BottomNavMapDialog {
    this.title = locTitle
    this.latLng = latLng
    this.lngLng = lngLng
    return this
  }

}
