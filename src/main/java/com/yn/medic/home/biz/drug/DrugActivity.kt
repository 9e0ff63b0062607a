/*
 * Shows a hospital's drug list with paging and keyword search, plus a button that dials the
 * hospital's phone number. initViewEvents reads the hospital from a parcelable extra, stores it,
 * puts its formatted number on the call view's tag and asks the presenter for page 1. The
 * presenter answers through getDrugData. pageIndex is shared state: refresh and search reset it to
 * 1, getDrugData advances it while the adapter holds fewer rows than the reported count, and
 * load-more requests whatever page it holds. Dialing reads the number from the tag and first
 * requests the call permission if it is missing.
 */
package com.yn.medic.home.biz.drug

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.DrugBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.visible
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DrugMedicalAdapter
import com.yn.medic.home.biz.databinding.ActivityDrugBinding
import com.yn.medic.home.biz.mvp.contract.DrugContract
import com.yn.medic.home.biz.mvp.presenter.DrugPresenter
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class DrugActivity : BaseSupperActivity<DrugPresenter, ActivityDrugBinding>(),
    DrugContract.View {

    //医院数据
    private lateinit var mHospitalBean: HospitalBean
    /**
     * Number of the next page to request; 1 means the next answer replaces the list instead of
     * extending it.
     */
    private var pageIndex = 1
    /**
     * Kept in a field so the permission callback can dial the number that was read before the
     * permission request began.
     */
    private var callNumber = ""

    //适配器
    private val mAdapter: DrugMedicalAdapter by lazy {
        DrugMedicalAdapter()
    }

    //搜索模式
    private var isSearchMode = true

    //电话权限
    private val permissionsCall = arrayOf(
        Manifest.permission.CALL_PHONE
    )

    //空视图
    private val mViewEmpty: ViewEmptyNoteBinding by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }

    override fun getBinding(): ActivityDrugBinding {
        return ActivityDrugBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DrugPresenter {
        return DrugPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            tvCall.setOnClickListener { toCallPhone() }
            ivSearch.clickWithTrigger { switchSearchMode() }
            tvCancel.clickWithTrigger { resetSearch() }
            // The refresh layout's own load-more stays off because paging is driven by the
            // adapter's load-more module.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { onRefreshData() }
            rcvDrug.adapter = mAdapter
        }
        val emptyView = mViewEmpty.root
        mAdapter.setEmptyView(emptyView)
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
        mAdapter.setOnItemClickListener { _, _, position -> toDrugInfo(position) }
        mBinding?.etContent?.setOnEditorActionListener { _, actionId, _ -> toSearchDepart(actionId) }

        // API 33 added the class-checked getParcelableExtra overload; older versions only have the
        // untyped one.
        val hospitalBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "hospital_info_key",
                HospitalBean::class.java
            )
        } else {
            intent.getParcelableExtra("hospital_info_key")
        }
        //请求数据
        if (hospitalBean != null) {
            //请求数据
            callPhoneState()
            // Only set when the extra exists; otherwise the bean stays uninitialized, so refresh
            // and load-more return early and no list is ever requested.
            mHospitalBean = hospitalBean
            mBinding?.tvCall?.tag = hospitalBean.callTelFormat()
            // First page, requested without a search term.
            mPresenter?.syncDrugSearch(mHospitalBean.id, pageIndex)
        }

        ImmersionBar.with(this).statusBarColor(R.color.cB2B2E4).navigationBarColor(R.color.cFAFAFA)
            .init()
    }

    /**
     * 重置条件
     */
    private fun resetSearch() {
        // Clearing the flag first makes switchSearchMode take the same branch whatever the screen
        // showed, and it leaves isSearchMode true, its starting value.
        isSearchMode = false
        switchSearchMode()
        mBinding?.etContent?.text?.clear()
        hideKeyboard()
        //刷新列表
        onRefreshData()
    }


    /**
     * 切换模式
     */
    private fun switchSearchMode() {
        // Visibility is applied from the current flag before the flag flips, so repeated taps
        // alternate between the two layouts.
        mBinding?.run {
            ivSearch.visible(!isSearchMode)
            llContent.gone(!isSearchMode)
            tvTime.gone(isSearchMode)
        }
        isSearchMode = !isSearchMode

    }

    /**
     * 切换状态
     */
    private fun callPhoneState() {
        mBinding?.run {
            val account = V2TIMManager.getInstance().loginUser
            // Accounts other than this one get the throttled click handler; this one instead has
            // the call view's drawables removed.
            if ("U000001" != account) {
                tvCall.clickWithTrigger { toCallPhone() }
            } else {
                tvCall.setCompoundDrawables(null, null, null, null)
            }
        }


    }

    /**
     * 重置刷新数据
     */
    private fun onRefreshData() {
        if (!this@DrugActivity::mHospitalBean.isInitialized) {
            return
        }
        // Restarts paging. Load-more is turned off until getDrugData re-enables it from the new
        // count, and the presenter drops the answer of a load-more still in flight, so an old page
        // cannot replace or join the refreshed list.
        pageIndex = 1
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter?.syncDrugSearch(mHospitalBean.id, pageIndex, mBinding?.etContent?.text.toString().trim())
    }

    /**
     * 加载更多
     */
    private fun onLoadMoreData() {
        if (!this@DrugActivity::mHospitalBean.isInitialized) {
            return
        }
        // Uses pageIndex as getDrugData left it, together with the current search text, so extra
        // pages follow the same query.
        mPresenter?.syncDrugSearch(mHospitalBean.id, pageIndex, mBinding?.etContent?.text.toString().trim())
    }


    /**
     * 显示药品详情
     */
    private fun toDrugInfo(position: Int) {
        val drugInfo = mAdapter.getItem(position)
        // The title joins name and specifications with no separator.
        TUIKitDialog(this).builder().setCancelOutside(true).setCancelable(true)
            .setTitle(drugInfo.name + drugInfo.specifications)
            .show()
    }

    /**
     * 打开电话
     */
    private fun toCallPhone() {
        // The number is read from the view's tag, set to the hospital's number when it loads.
        callNumber = mBinding?.tvCall?.tag.toString()
        val helper = EasyPermissionHelper.getInstance()
        // The request code passed below is the same one mEasyPermissionResult checks before
        // dialing.
        if (helper.hasPermission(*permissionsCall)) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callNumber")))
        } else {
            //请求拨打电话权限
            EasyPermission.build().mRequestCode(30001)
                .mPerms(*permissionsCall).setAutoOpenAppDetails(false).mAlertInfo(
                    PermissionAlertInfo(
                        "需要获取手机权限",
                        "你的手机没有授权医小信获得通话权限，拨打电话功能不能正常使用"
                    )
                )
                .mResult(mEasyPermissionResult).requestPermission()
        }
    }

    private fun toSearchDepart(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            onRefreshData()
            true
        } else {
            false
        }
    }

    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            if (requestCode == 30001) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callNumber")))
            }
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
            // Shown for any request code.
            ToastUtils.showShort("您的电话权限未开启，请在设置中开启此权限")
        }
    }

    override fun getDrugData(item: DrugBean) {
        mBinding?.run {
            refreshLayout.finishRefresh()
            val result = "更新于：" + item.updatedAt
            tvTime.text = result

            //空数据
            if (pageIndex == 1 && item.rows.isEmpty()) {
                // Only an empty first page counts as no results; an empty later page keeps the
                // list and its background.
                ToastUtils.showShort("未找到药品信息")
                rcvDrug.setBackgroundResource(0)
            } else {
                rcvDrug.setBackgroundResource(R.drawable.shape_corner_normal5_white)
            }
        }
        if (pageIndex == 1) {//首页
            // Page 1 replaces the adapter data, so a refresh or a new search drops the earlier
            // rows.
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {//更多
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }
        //更新分页
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        // Example: with count 25 and pages bringing 10, 10 and 5 rows, the adapter holds 10 after
        // page 1, which is below 25, so load-more stays on and pageIndex becomes 2. After page 3
        // it holds 25, so load-more ends and pageIndex stays 3.
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex++
        } else {
            // loadMoreEnd marks the end of the list, and the next line switches load-more off
            // again.
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        //加载完成
        mAdapter.loadMoreModule.loadMoreComplete()
    }
}
