/*
 * Shows one department's introduction and its doctors. initViewEvents reads the department id,
 * index, type and hospital from the intent, wires the click handlers and asks the presenter to
 * sync department info. The result comes back through getDepartInfo, which fills the intro text
 * and the shared adapter. Tapping a doctor opens their detail page. A child tap goes through
 * checkCallPermission, which dials for registered users and sends visitors to a basic-info screen.
 * The "more" action opens the full doctor list only when a hospital was passed in.
 */
package com.yn.medic.home.biz.depart

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DepartDetailBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.adapter.DepartDoctorAdapter
import com.yn.medic.home.biz.databinding.ActivityDepartDetailBinding
import com.yn.medic.home.biz.doctor.DoctorActivity
import com.yn.medic.home.biz.doctor.DoctorDetailActivity
import com.yn.medic.home.biz.mvp.contract.DepartInfoContract
import com.yn.medic.home.biz.mvp.presenter.DepartSecondPresenter
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

/**
 * desc   : 二级科室页
 */
class DepartDetailActivity : BaseSupperActivity<DepartSecondPresenter, ActivityDepartDetailBinding>(),
    DepartInfoContract.View {

    /**
     * Created lazily and shared by the RecyclerView, both click handlers (which look items up by
     * position) and getDepartInfo (which replaces its data).
     */
    private val mAdapter by lazy { DepartDoctorAdapter() }

    private var mDepartInfo: DepartBean? = null

    private var mHospitalBean: HospitalBean? = null

    /**
     * Stays 0 if the intent has no "depart_pid_key". It is passed on unchanged to DoctorActivity.
     */
    private var departId = 0

    /**
     * Holds the last number given to checkCallPermission, so the permission callback can use it
     * after the grant.
     */
    private var callTel = ""

    private var defaultDepartIndex = 0

    /**
     * Set from storage in initViewEvents and refreshed when the basic-info screen returns. The
     * call checks read the stored role directly instead of using this field.
     */
    private var userRole = UserRole.VISITOR.name

    /**
     * Runs after CALL_PHONE is granted for request 30001. A visitor goes back into
     * checkCallPermission, which now has the permission and shows the guide dialog instead of
     * dialing.
     */
    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            ToastUtils.showShort("电话权限授权成功")
            if (SpMMKVUtils.getString("user_role") == UserRole.VISITOR.name) {
                checkCallPermission(callTel)
                return
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$callTel")
                )
            )
        }
    }

    override fun createPresenter(): DepartSecondPresenter {
        return DepartSecondPresenter(this)
    }

    override fun getBinding(): ActivityDepartDetailBinding {
        return ActivityDepartDetailBinding.inflate(layoutInflater)
    }

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            tvMore.clickWithTrigger { toDoctorDepartMore() }

            rcvDoctor.adapter = mAdapter
        }
        mAdapter.run {
            setOnItemClickListener { _, _, position -> toDoctorDetail(position) }
            setOnItemChildClickListener { _, _, position -> toDoctorCall(position) }
        }

        intent.run {
            departId = getIntExtra("depart_pid_key", departId)

            // Department info is requested only when a type extra is present. Without it, the
            // intro and doctor list stay empty.
            val departType = getStringExtra("depart_type_key")
            if (departType != null) {
                mPresenter?.syncDepartInfo(departId, departType)
            }
            defaultDepartIndex = getIntExtra("depart_index_key", defaultDepartIndex)

            // API 33 and later use the typed overload; older versions fall back to the untyped
            // one.
            val hosBean: HospitalBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("hospital_info_key", HospitalBean::class.java)
            } else {
                getParcelableExtra("hospital_info_key")
            }
            if (hosBean != null) {
                mHospitalBean = hosBean
            }

        }
        userRole = SpMMKVUtils.getString("user_role")
    }

    /**
     * 点击打电话
     */
    private fun toDoctorCall(position: Int) {
        val item = mAdapter.getItem(position)
        checkCallPermission(item.phone)
    }

    private fun checkCallPermission(tel: String) {
        // Stored before the permission branch so both the direct dial and the later callback use
        // the same number.
        callTel = tel
        if (EasyPermissionHelper.getInstance().hasPermission(android.Manifest.permission.CALL_PHONE)) {
            if (SpMMKVUtils.getString("user_role") == UserRole.VISITOR.name) {
                val guideDialog = TUIKitDialog(this).builder()
                guideDialog.setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("请完善基本信息后，使用该功能")

                guideDialog.setNegativeButton("取消") {
                    guideDialog.dismiss()
                }
                guideDialog.setPositiveButton("去完善") {
                    // Opens the screen registered as "PatientBasicActivity" with the user's chat
                    // number. When it returns, userRole is re-read from storage.
                    TUICore.startActivityForResult(
                        this@DepartDetailActivity,
                        "PatientBasicActivity",
                        Bundle().apply {
                            putString(
                                "patient_im_key",
                                SpMMKVUtils.getString("chat_number")
                            )
                        },
                    ) {
                        userRole = SpMMKVUtils.getString("user_role")
                    }
                }
                guideDialog.show()
                return
            }
            // Reached only with CALL_PHONE granted and a stored role that is not VISITOR.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$tel")
                )
            )

        } else {
            // When permission is missing, the dial happens only in onPermissionsAccess, which
            // sends visitors back through this check.
            EasyPermission.build()
                .mRequestCode(30001)
                .mPerms(android.Manifest.permission.CALL_PHONE)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请通话权限", "你的手机没有授权医小信获得通话权限，拨打电话功能不能正常使用"
                    )
                ).mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * 跳转医生主页
     */
    private fun toDoctorDetail(position: Int) {
        // Position is the adapter index from the click callback; the doctor's IM number is the
        // only data passed on.
        val doctorBean = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putString("doctor_im_key", doctorBean.imNumber)
        startActivity(Intent(this, DoctorDetailActivity::class.java).putExtras(bundle))
    }

    /**
     * 跳转科室全部医生列表页
     */
    private fun toDoctorDepartMore() {
        // Without hospital info, tapping "more" does nothing.
        if (mHospitalBean == null) return

        val bundle = bundleOf()
        bundle.putInt("depart_pid_key", departId)
        bundle.putInt("depart_index_key", defaultDepartIndex)
        bundle.putParcelable("hospital_info_key", mHospitalBean)
        startActivity(Intent(this, DoctorActivity::class.java).putExtras(bundle))
    }

    override fun getDepartInfo(item: DepartDetailBean) {
        mDepartInfo = item.departmentdata
        // The regex strips every whitespace character, including newlines and spaces, so "内科 简介\n"
        // is shown as "内科简介".
        mBinding?.tvContent?.setContent(mDepartInfo!!.intro.replace("\\s".toRegex(), ""))
        // Replaces the adapter's whole list with a mutable copy of the doctors from this response.
        mAdapter.setNewInstance(item.doctordata.toMutableList())
    }

}
