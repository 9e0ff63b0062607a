/*
 * Runs a home screen that shows one hospital's details, its notices and a tabbed expert list,
 * filled in by HomePresenter through the HomeContract.View callbacks. A pull or automatic refresh
 * sets refreshEnable and asks the presenter for a nearby hospital with no coordinates. If location
 * permission is already held, it also requests one location fix, and those coordinates trigger a
 * second nearbyHospital call. Each hospitalInfo answer fills the header, passes the hospital to
 * HomeFrameManager, ends the refresh, asks for notices and shows the child fragment of the
 * selected tab. The phone and location buttons go through a permission request whose outcome
 * arrives in mEasyPermissionResult, told apart by request codes 30001 and 30003.
 */
package com.yn.medic.home.biz.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ktx.statusBarHeight
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.homebiz.LocationBean
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.fromO
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.misanix.common.util.spmm.SpMMKVUtils
import com.sunfusheng.marqueeview.MultiMarqueeView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.HomeFragmentBinding
import com.yn.medic.home.biz.doctor.fragment.HomeRecommendFragment
import com.yn.medic.home.biz.doctor.fragment.HomeSpecialExpertFragment
import com.yn.medic.home.biz.menu.HomeUHealthActivity
import com.yn.medic.home.biz.mvp.HomePresenter
import com.yn.medic.home.biz.mvp.contract.HomeContract
import com.yn.medic.home.biz.notice.NoticeActivity
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class HomeFragment : BaseSupperFragment<HomeFragmentBinding>(), HomeContract.View {

    /**
     * Number captured in checkCallPermission, kept so that the later permission-granted callback
     * can dial it.
     */
    private var callPhone: String = ""
    /**
     * Last hospital delivered by hospitalInfo. While it is null, tab switching and the phone
     * button do nothing.
     */
    private var mHospitalBean: HospitalBean? = null
    private var mLocBean: LocationBean? = null
    private var marqueeView: MultiMarqueeView? = null
    /**
     * Set true by onRefreshData and cleared when a tab is picked by hand; switchFragment refreshes
     * a child fragment only while it is true.
     */
    private var refreshEnable = false
    private var doctorEnable = false//控制首页科室推荐专家刷新逻辑
    private var expertEnable = false//控制首页科室全国专家刷新逻辑
    /**
     * Holds the latest result of isFragmentAllAdd and is read only inside switchFragment.
     */
    private var firstDoctorTab = true
    private lateinit var recommendFragment: HomeRecommendFragment
    private lateinit var specialFragment: HomeSpecialExpertFragment
    private var mAlpha: Float = 0f
    private var selectIndex = 0//0:科室推荐 1:全国专家
    /**
     * Created on first use, with this fragment as the view that receives its answers.
     */
    private val mPresenter: HomePresenter by lazy { HomePresenter(this) }

    private val isRecommend: Boolean get() = selectIndex == 0
    private val isExpert: Boolean get() = selectIndex == 1

    /**
     * Compared with UserRole.VISITOR.name when the phone button is tapped. It is reloaded from
     * SpMMKVUtils on each hospitalInfo and again after the basic-info screen returns.
     */
    private var userRole: String = UserRole.USER.name//初始为普通用户

    private val mHomeFrameManager: HomeFrameManager by lazy { HomeFrameManager.getInstance() }

    /**
     * The same launcher icon serves as placeholder, error and fallback image, so the hospital
     * photo slot is filled while loading, when loading fails and when thumbimg is null.
     */
    private val photoOptions: RequestOptions by lazy {
        RequestOptions().placeholder(com.misanix.common.R.mipmap.ic_launcher).error(com.misanix.common.R.mipmap.ic_launcher).fallback(com.misanix.common.R.mipmap.ic_launcher)
    }

    /**
     * Checked before each location fix and requested together under request code 30003.
     */
    private val permissionsGroup = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Shared result callback for both permission requests; the request code selects the branch.
     */
    private val mEasyPermissionResult = object : EasyPermissionResult {

        override fun onPermissionsAccess(requestCode: Int) {
            when (requestCode) {
                30003 -> {//定位权限
                    configTencentLocation()
                }

                30001 -> {//拨打电话
                    ToastUtils.showShort("电话权限授权成功")
                    // Reads the stored role afresh rather than the userRole field, so a visitor
                    // gets the basic-info dialog instead of the dialer.
                    if (SpMMKVUtils.getString("user_role") == UserRole.VISITOR.name) {
                        showBasicInfoDialog()
                    } else {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callPhone")))
                    }
                }
            }
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
            when (requestCode) {
                30003 -> {
                    // A refused location request still calls onHospitalLocation, the same call
                    // checkLocationPermission makes when permission is already held.
                    HomeFrameManager.getInstance().onHospitalLocation()
                }

                30001 -> {
                    ToastUtils.showShort("您的电话权限未开启，请在设置中开启此权限")
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Privacy consent is set here, before configTencentLocation can reach
        // TencentLocationManager.
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
        mBinding.run {
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { onRefreshData() }
            materialHeader.setColorSchemeResources(R.color.cB2B2E4)
            emptyView.tvContent.text = String.format("数据加载中...")
            // Sizes the status-bar spacer. Assigning layoutParams back on the next line makes the
            // view lay out again with the new height.
            viewBar.layoutParams.height = this@HomeFragment.statusBarHeight
            viewBar.layoutParams = viewBar.layoutParams
            nestScrollView.setOnScrollChangeListener(mOnScrollChangeListener)
            // Long-click is turned off on every tab, and the tooltip is cleared when fromO()
            // holds, so long-pressing a tab shows nothing.
            if (doctorView.mTabLayout.tabCount > 0) {
                val childCount = doctorView.mTabLayout.tabCount
                for (i in 0 until childCount) {
                    val tab = doctorView.mTabLayout.getTabAt(i)
                    tab?.view?.run {
                        isLongClickable = false
                        if (fromO()) {
                            this.tooltipText = ""
                        }
                    }
                }
            }
            // Both child fragments are created once per view. switchFragment and onDestroyView use
            // them as lateinit, so initView must run before either of those.
            recommendFragment = HomeRecommendFragment.newInstance()
            specialFragment = HomeSpecialExpertFragment.newInstance()
        }
    }

    override fun initData() {

        // Tab changes are ignored until hospitalInfo has stored a hospital, because switchFragment
        // needs its id. A tab changed by hand ends the refresh, so it never triggers a child refresh.
        val tabSelectIndex: ((TabLayout.Tab?) -> Unit) = {
            refreshEnable = false
            if (mHospitalBean != null && it != null) {
                switchFragment(it.position, mHospitalBean!!.id)
            }
        }

        // Passes the tapped label's text and the matching IntroType to HomeFrameManager.
        val toIntro: ((String, IntroType) -> Unit) = { title, introType ->
            HomeFrameManager.getInstance().setHospitalViewer(title, introType)
        }

        mBinding.run {
            headerView.run {
                //特色
                tvFeature.clickWithTrigger { toIntro.invoke(tvFeature.text.toString(), IntroType.feature) }
                //荣誉
                tvHonor.clickWithTrigger { toIntro.invoke(tvHonor.text.toString(), IntroType.honor) }
                //医院简介
                tvHospital.clickWithTrigger { toIntro.invoke(tvHospital.text.toString(), IntroType.content) }
                //电话
                ivPhone.clickWithTrigger { checkCallPermission() }
                //定位
                ivLocation.clickWithTrigger { checkLocationPermission() }
                //健康云
                llMedic.clickWithTrigger { HomeFrameManager.getInstance().toHealthCloudWeb() }
                //预约服务
                llService.clickWithTrigger { HomeFrameManager.getInstance().toReserveHome() }
                //关于医院
                ivPhoto.clickWithTrigger { HomeFrameManager.getInstance().toHospitalHomePage() }
                //药比质
                tvDrugQ.clickWithTrigger { HomeFrameManager.getInstance().toHospitalDrug() }
                //投诉
                tvComplaint.clickWithTrigger { HomeFrameManager.getInstance().toHospitalComplaint() }
                //健康云
                tvCloud.clickWithTrigger { HomeFrameManager.getInstance().toHealthCloud() }
                //U+健康
                tvUHealth.clickWithTrigger {
                    activity?.let { startActivity(Intent(it, HomeUHealthActivity::class.java)) }
                }
                //健康管家
                tvManager.clickWithTrigger { HomeFrameManager.getInstance().toHealthManager() }
            }
            noticeView.run {
                ivNotice.clickWithTrigger {
                    activity?.let { startActivity(Intent(it, NoticeActivity::class.java)) }
                }
            }
            doctorView.run {
                flBanner.removeAllViews()
                // Passes selectIndex so the full list opens on the tab currently shown.
                tvDoctor.clickWithTrigger { HomeFrameManager.getInstance().toDoctorExpertList(selectIndex) }
                mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tabSelectIndex.invoke(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
            // Starts the first load through the refresh listener set in initView, which is
            // onRefreshData.
            refreshLayout.autoRefresh()
        }
    }

    /**
     * The hospital can arrive twice per refresh: once at once without coordinates, and again after
     * a location fix. Each answer goes through hospitalInfo, so the header may update twice.
     */
    fun onRefreshData() {
        refreshEnable = true
        //请求数据
        mPresenter.nearbyHospital()
        if (EasyPermissionHelper.getInstance().hasPermission(*permissionsGroup)) {
            configTencentLocation()
        }
    }

    override fun hospitalInfo(item: HospitalBean) {
        mBinding.run {
            // Hides the loading text; onFail shows the empty view again.
            emptyView.tvContent.gone()
            mHospitalBean = item
            headerView.run {
                tvTitle.text = item.name
                tvLevel.text = item.hierarchy
                tvComplaint.gone(!item.openComplaint)
                Glide.with(this.ivPhoto).load(item.thumbimg).apply(photoOptions).into(this.ivPhoto)
                // When distanceFormat() gives "0m", only the address is shown. Otherwise, for
                // example "1.2km", the text reads "距离1.2km | " followed by the address.
                tvDistance.text = if (item.distanceFormat() == "0m") item.address else "距离" + item.distanceFormat() + " | ${item.address}"
                tvIntroduce.setContent("[医院简介：](医院简介：)${item.intro}".replace("\\s", ""))
                mHomeFrameManager.setHospitalInfo(mContext, item)
                userRole = SpMMKVUtils.getString("user_role")
                // Ends the refresh, requests notices and shows the child for the current tab.
                setHospitalInfo(item)
            }
        }
    }

    override fun hospitalNotices(item: NoticeBean) {
        mBinding.run {
            mHomeFrameManager.setNewNoticeData(item, noticeView)
        }
    }

    /**
     * mHospitalBean keeps its previous value, so the header and tabs still refer to the last
     * hospital loaded.
     */
    override fun onFail(msg: String) {
        mBinding.run {
            refreshLayout.finishRefresh()
            emptyView.root.visible()
        }
    }

    private fun setHospitalInfo(item: HospitalBean) {
        mBinding.run {
            refreshLayout.finishRefresh()
            mPresenter.syncHomeNotice()
            // Reuses selectIndex so a refresh stays on the tab the user was on.
            switchFragment(selectIndex, item.id)
        }
    }

    /**
     * 切换专家模式
     * @param currPos Int 0：科室推荐 1：全国专家
     */
    private fun switchFragment(currPos: Int, hospitalId: Int) {
        mBinding.run {
            // selectIndex must be set first because isRecommend and isExpert are derived from it.
            // For example, with currPos 1, doctorEnable becomes false, expertEnable becomes true,
            // the target is specialFragment, and recommendFragment is not given the hospital id.
            selectIndex = currPos
            doctorEnable = isRecommend
            expertEnable = isExpert
            var targetFragment: BaseSupperFragment<*> = recommendFragment
            if (isExpert) {
                targetFragment = specialFragment
            } else {
                recommendFragment.setHospitalInfo(hospitalId)
            }
            val containId = doctorView.flBanner.id
            // isFragmentAllAdd is queried before hideFragment and addFragment change the child
            // fragments.
            firstDoctorTab = mHomeFrameManager.isFragmentAllAdd(childFragmentManager, recommendFragment, specialFragment)
            // Both children are hidden, then the target is added to the flBanner container.
            mHomeFrameManager.hideFragment(childFragmentManager, recommendFragment, specialFragment)
            mHomeFrameManager.addFragment(childFragmentManager, containId, targetFragment)
            // Runs a child refresh only on a pull/auto refresh (refreshEnable) and only when
            // isFragmentAllAdd reported true. Whichever tab is selected refreshes once per answer,
            // so the located answer of the same refresh reloads for its hospital too. Its flag
            // is then replaced by refreshAndReturnFalse, so a second call in the same pass does
            // not refresh again.
            if (refreshEnable && firstDoctorTab) {
                if (isRecommend && doctorEnable) {
                    doctorEnable = recommendFragment.refreshAndReturnFalse()
                } else if (isExpert && expertEnable) {
                    expertEnable = specialFragment.refreshAndReturnFalse()
                }
            }
        }
    }

    /**
     * Fades the status-bar spacer and toolbar from transparent to opaque as the page scrolls. With
     * mToolbar.bottom at 200 and scrollY at 100, integer math gives 100*255/200 = 127 as the
     * alpha. If bottom is 0, the range 1..0 is empty, so the else branch runs and no division by
     * zero occurs.
     */
    private val mOnScrollChangeListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        mBinding.run {
            when {
                scrollY <= 0 -> {
                    mAlpha = 0f
                    viewBar.setBackgroundColor(Color.argb(0, 178, 178, 228))
                    mToolbar.setBackgroundColor(Color.argb(0, 178, 178, 228))
                }

                scrollY in 1..mToolbar.bottom -> {
                    mAlpha = (scrollY * 255 / mToolbar.bottom).toFloat()
                    viewBar.setBackgroundColor(Color.argb(mAlpha.toInt(), 178, 178, 228))
                    mToolbar.setBackgroundColor(Color.argb(mAlpha.toInt(), 178, 178, 228))
                }

                else -> {
                    mAlpha = 1f
                    viewBar.setBackgroundColor(Color.argb(255, 178, 178, 228))
                    mToolbar.setBackgroundColor(Color.argb(255, 178, 178, 228))
                }
            }
        }
    }

    /**
     * Forwards the result to EasyPermissionHelper, which reports to mEasyPermissionResult. When
     * the fragment has no activity, the result is dropped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        activity?.let {
            EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, it)
        }
    }

    /**
     * Passes activity results to EasyPermissionHelper as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 检测定位权限并申请权限
     */
    private fun checkLocationPermission() {
        // With permission already held, a location fix is requested and onHospitalLocation is
        // called at once. Otherwise permission is asked under code 30003 without opening app
        // settings automatically.
        if (EasyPermissionHelper.getInstance().hasPermission(*permissionsGroup)) {
            configTencentLocation()
            HomeFrameManager.getInstance().onHospitalLocation()
        } else {
            EasyPermission.build().mRequestCode(30003).mPerms(*permissionsGroup).setAutoOpenAppDetails(false).mAlertInfo(PermissionAlertInfo("需要申请位置权限", "你的手机没有授权医小信获得位置权限，不能够为您提供区域的信息服务，不授权不影响您使用APP")).mResult(mEasyPermissionResult).requestPermission()
        }
    }

    /**
     * 检测拨打电话权限并申请权限
     */
    private fun checkCallPermission() {
        // Does nothing until a hospital has loaded. The number is stored in callPhone for the case
        // where the permission callback has to dial it later.
        if (mHospitalBean == null) return
        callPhone = mHospitalBean!!.callTelFormat()
        if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CALL_PHONE)) {
            // Uses the userRole field here, while the permission callback reads the stored role.
            if (userRole == UserRole.VISITOR.name) {
                showBasicInfoDialog()
            } else {
                mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mHospitalBean!!.callTelFormat()}")))
            }
        } else {
            EasyPermission.build().mRequestCode(30001).mPerms(Manifest.permission.CALL_PHONE).setAutoOpenAppDetails(false).mAlertInfo(PermissionAlertInfo("需要获取手机权限", "你的手机没有授权医小信获得通话权限，拨打电话功能不能正常使用")).mResult(mEasyPermissionResult).requestPermission()
        }
    }

    private fun configTencentLocation() {

        // A new listener is made for each single fix. Only ERROR_OK with a non-null location
        // triggers the coordinate-based nearbyHospital call, error code 2 shows a toast, and every
        // other error is ignored.
        val mTencentLocationListener = object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                if (error == TencentLocation.ERROR_OK) {
                    location?.let {
                        //请求数据
                        mPresenter.nearbyHospital(it.latitude, it.longitude)
                    }
                } else if (2 == error) {
                    ToastUtils.showShort("需要在系统设置页面中打开 WIFI 定位权限")
                }
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
        }

        val request = TencentLocationRequest.create()
        request.isGpsFirst = true
        // The fix is delivered on the main looper, so the listener calls the presenter on the main
        // thread.
        TencentLocationManager.getInstance(mContext).requestSingleFreshLocation(request, mTencentLocationListener, Looper.getMainLooper())
    }

    private fun showBasicInfoDialog() {
        // The positive button opens "PatientBasicActivity" through TUICore with the stored
        // chat_number. When it returns, userRole is reloaded so a later phone tap can reach the
        // dialer.
        val dialog = TUIKitDialog(mContext).builder()
        dialog.setCancelable(true).setCancelOutside(true).setTitle("请完善基本信息后，使用该功能")
        dialog.setNegativeButton("取消") { dialog.dismiss() }
        dialog.setPositiveButton("去完善") {
            val bundle = Bundle()
            bundle.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
            TUICore.startActivityForResult(activity as ActivityResultCaller?, "PatientBasicActivity", bundle) {
                userRole = SpMMKVUtils.getString("user_role")
            }
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the container, resets selectIndex so a recreated view starts on the first tab,
        // and removes both children from childFragmentManager.
        mBinding.doctorView.flBanner.removeAllViews()
        selectIndex = 0
        mHomeFrameManager.removeAll(childFragmentManager, recommendFragment, specialFragment)
    }

    override fun onPause() {
        super.onPause()
        marqueeView?.stopFlipping()
        mBinding.run {
            // Ends any refresh still showing when the fragment pauses.
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
        }
    }
}
