/*
 * Shows one location on a Tencent map built at runtime, with its name and address below it.
 * initView records privacy consent for the map and location SDKs and wires the back and navigation
 * buttons. initData reads the coordinates, title and address from intent extras, adds a MapView to
 * flMap, and draws a marker and a circle there. Every lifecycle callback is passed on to that
 * MapView.
 */
package com.yn.medic.home.biz.component

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.widget.dialog.BottomNavMapDialog
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ActivityLocalMapBinding

/**
 * 本地地图 本地直接渲染
 * */
class LocalMapActivity : BaseVBindingActivity<ActivityLocalMapBinding>() {

    /**
     * Despite the names, latLng holds the latitude and lngLng the longitude. Both stay 0.0 when
     * the intent lacks the extras.
     */
    private var latLng: Double = 0.0
    private var lngLng: Double = 0.0
    private var locTitle: String = ""
    private var mMapView: MapView? = null
    private var mTencentMap: TencentMap? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Consent is flagged for both the map and the location SDK.
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
        with(mBinding) {
            ibBack.setOnClickListener {
                finish()
            }
            ivNavMap.clickWithTrigger { toNavMapOther() }
        }
        ImmersionBar.with(this).statusBarColor(R.color.cB2B2E4).transparentNavigationBar().init()
    }

    override fun initData() {
        latLng = intent.getDoubleExtra("loc_lat_key", 0.0)
        lngLng = intent.getDoubleExtra("loc_lng_key", 0.0)
        locTitle = intent.getStringExtra("loc_title_key") ?: ""
        // This local LatLng shadows the latitude field, so inside apply below, latLng means this
        // point object.
        val latLng = LatLng(latLng, lngLng)
        mMapView = MapView(this@LocalMapActivity)
        mBinding.flMap.addView(mMapView)
        mTencentMap = mMapView?.map
        mTencentMap?.apply {
            // Only centers the camera. The zoom is set separately at the end, and the center stays
            // the same.
            moveCamera(CameraUpdateFactory.newLatLng(latLng))
            // 设置地图标记
            val bottomText = locTitle
            val marker = MarkerOptions(latLng)
                .title(bottomText)
            addMarker(marker)

            // 添加圆形
            val circleColor = ContextCompat.getColor(this@LocalMapActivity, R.color.cB2B2E4)
            // The fill and stroke use the same color, so the 1px outline does not stand out from
            // the fill.
            addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(50.0)
                    .fillColor(circleColor)
                    .strokeColor(circleColor)
                    .strokeWidth(1.0f)
            )
            // 设置指定显示地图的缩放级别
            moveCamera(CameraUpdateFactory.zoomTo(10f))
        }

        with(mBinding) {
            tvName.text = locTitle
            // A missing address extra yields null, which leaves the TextView empty.
            tvAddress.text = intent.getStringExtra("loc_address_key")
        }
    }

    /**
     * 去导航地图App
     * */
    private fun toNavMapOther() {
        // Passes the Double latitude field here, not the LatLng built in initData.
        BottomNavMapDialog(this)
            .setLocationInfo(locTitle, latLng, lngLng)
            .show()
    }


    override fun onStart() {
        super.onStart()
        // The MapView is null until initData runs, hence the safe calls in each lifecycle hook.
        mMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mMapView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
        // Detaches the destroyed map view from its container after MapView.onDestroy.
        mBinding.flMap.removeAllViews()
    }
}
