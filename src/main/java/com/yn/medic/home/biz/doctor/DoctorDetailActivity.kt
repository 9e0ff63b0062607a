/*
 * Shows a doctor's profile, identified by the "doctor_im_key" intent extra, with an introduction
 * tab, a content tab, a message button and a phone button. initViewEvents wires the views, builds
 * both tab fragments from that key, starts the friendship lookup and asks the DoctorInfoPresenter
 * for details. When the getDoctorInfo callback arrives it fills the header and stores the phone
 * number. The phone button must pass a runtime permission check before it opens the dialer. The
 * message button depends on the cached user role and on the ContactItemBean kept by the friendship
 * lookup; role and authentication flags come from SpMMKVUtils and are read again after the
 * basic-info page returns.
 */
package com.yn.medic.home.biz.doctor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.util.NumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ActivityDoctorDetailBinding
import com.yn.medic.home.biz.doctor.fragment.DoctorContentFragment
import com.yn.medic.home.biz.doctor.fragment.DoctorIntroduceFragment
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorInfoPresenter
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class DoctorDetailActivity : BaseSupperActivity<DoctorInfoPresenter, ActivityDoctorDetailBinding>(),
    DoctorInfoContract.View {

    private var mDoctorInfo: DoctorDetailBean? = null
    /**
     * Stays empty until getDoctorInfo runs, and callPhone does nothing while it is empty.
     */
    private var callTel = ""
    /**
     * Holds the enum name as a string, so switchFriend compares it against UserRole.VISITOR.name
     * rather than the enum value.
     */
    private var userRole = UserRole.VISITOR.name
    private var isAuthenticate = false
    /**
     * A separate presenter from mPresenter, used here only for the friendship lookup and created
     * on first use.
     */
    private val presenter: AddMorePresenter by lazy { AddMorePresenter() }
    /**
     * Stays null until checkFriend succeeds; while it is null, switchFriend only shows the "not
     * supported" toast.
     */
    private var mContactInfo: ContactItemBean? = null

    /**
     * The number of titles also sets offscreenPageLimit, so with two titles both pages stay alive.
     */
    private val titles = arrayOf("简介", "内容")
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * The same default avatar is used while loading and when loading fails.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions().centerCrop().placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
    }

    override fun getBinding(): ActivityDoctorDetailBinding {
        return ActivityDoctorDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = DoctorInfoPresenter(this)

    override fun initViewEvents() {
        mBinding?.let {
            it.ibBack.setOnClickListener { finish() }
            it.tvMessage.clickWithTrigger { switchFriend() }
            it.ivMobile.clickWithTrigger { toCallPhoneNumber() }
            it.mViewPager.offscreenPageLimit = titles.size
            it.mTabLayout.setViewPager(it.mViewPager, titles, this, fragments)
            it.mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        }
        // If the extra is missing, no fragments are created, no friendship check runs and no
        // details are requested.
        intent.getStringExtra("doctor_im_key")?.let {
            fragments.add(DoctorIntroduceFragment.newInstance(it))
            fragments.add(DoctorContentFragment.newInstance(it))
            checkFriend(it)
            mPresenter?.asyncDoctorInfo(it)
        }

        // Read after the view wiring, replacing the visitor and false defaults with the stored
        // values.
        userRole = SpMMKVUtils.getString("user_role")
        isAuthenticate = SpMMKVUtils.getBoolean("user_authenticate")
        // The phone button is shown only to authenticated users.
        mBinding?.ivMobile?.isVisible = isAuthenticate

    }

    override fun getDoctorInfo(item: DoctorDetailBean) {
        mDoctorInfo = item
        callTel = item.phone
        mBinding?.let {
            it.tvName.text = item.nameFormat
            it.tvContent.setContent(item.intro)
            it.tvAccount.text = String.format("小信号：%s", item.imNumber)
            //粉丝数量
            val fanscount = NumUtils.numberFilter(item.fanscount) + " 粉丝"
            setDoctorInfoBoldStyle(fanscount, it.tvFans)
            //获赞数量
            val likecount = NumUtils.numberFilter(item.likecount) + " 获赞"
            setDoctorInfoBoldStyle(likecount, it.tvPraise)
            Glide.with(it.ivPhoto).load(item.photo).apply(requestOptions).into(it.ivPhoto)
        }
    }

    private fun toCallPhoneNumber() {
        // If the permission is already granted, the dialer opens at once without a prompt.
        if (EasyPermissionHelper.getInstance().hasPermission("android.permission.CALL_PHONE")) {
            callPhone()
            return
        }
        // Request code 30001 with a custom rationale; the outcome reaches mEasyPermissionResult
        // only because the overrides below forward results to EasyPermissionHelper.
        EasyPermission.build().mRequestCode(30001).mPerms("android.permission.CALL_PHONE")
            .setAutoOpenAppDetails(false)
            .mAlertInfo(
                PermissionAlertInfo(
                    "需要申请通话权限",
                    "你的手机没有授权医小信获得通话权限，开启后可以正常使用该功能通话，拒绝或取消授权不影响使用其他服务"
                )
            )
            .mResult(mEasyPermissionResult)
            .requestPermission()
    }

    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            ToastUtils.showShort("电话权限授权成功")
            // Once the user grants access, the dialer opens without a second tap.
            callPhone()
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
            ToastUtils.showShort("您的电话权限未开启，请在设置中开启此权限")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the helper would never learn the user's answer, and
        // mEasyPermissionResult would never be called.
        EasyPermissionHelper.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results returning from other screens are also passed to the helper.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }


    private fun checkFriend(imNumber: String) {
        presenter.checkFriend(imNumber, object : IUIKitCallback<ContactItemBean>() {
            override fun onSuccess(data: ContactItemBean) {
                mContactInfo = data
                // The same button label switches between "send message" and "add friend" according
                // to the lookup result.
                mBinding?.tvMessage?.text = if (data.isFriend) "发消息" else "添加好友"
            }

            // Errors are ignored, which leaves mContactInfo null.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }
        })
    }

    private fun switchFriend() {
        // Visitors get a dialog asking them to complete basic information instead of messaging or
        // adding the doctor.
        if (userRole == UserRole.VISITOR.name) {
            val tuiKitDialog = TUIKitDialog(this).builder()
            tuiKitDialog.setCancelable(true)
                .setCancelOutside(true)
                .setTitle("请完善基本信息后，使用该功能")
            tuiKitDialog.setNegativeButton("取消") {
                tuiKitDialog.dismiss()
            }
            tuiKitDialog.setPositiveButton("去完善") {
                // Opens "PatientBasicActivity" by name through TUICore and passes the stored chat
                // number as "patient_im_key".
                TUICore.startActivityForResult(
                    this,
                    "PatientBasicActivity",
                    bundleOf().apply {
                        putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
                    }) {
                    // Re-reads role and authentication on return, so the next tap and the phone
                    // button follow the updated profile.
                    userRole = SpMMKVUtils.getString("user_role")
                    isAuthenticate = SpMMKVUtils.getBoolean("user_authenticate")
                    mBinding?.ivMobile?.isVisible = isAuthenticate
                }
            }
            tuiKitDialog.show()
        } else {
            mContactInfo?.let { info ->
                if (info.isFriend) {
                    // An existing friend goes straight to a chat using the contact's id and
                    // nickname.
                    ContactStartChatUtils.startChatActivity(info.id, info.nickName)
                } else {
                    // A non-friend opens the profile page, which receives the whole
                    // ContactItemBean as the serializable "content" extra.
                    val intent = Intent(this, FriendProfileActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtras(bundleOf().apply {
                        putSerializable("content", info)
                    })
                    startActivity(intent)
                }
            } ?: ToastUtils.showShort("该账号暂不支持添加")
        }
    }

    /**
     * Makes the part before the last space bold at 15 dp. For "128 粉丝", lastIndexOf(" ") is 3, so
     * characters 0 to 2 ("128") are styled and " 粉丝" keeps the TextView's style. The text must
     * contain a space.
     */
    private fun setDoctorInfoBoldStyle(text: String, tv: AppCompatTextView) {
        val spannableString = SpannableString(text)
        val textSize = 15
        val splitIndex = text.lastIndexOf(" ")
        val boldStyle = StyleSpan(Typeface.BOLD)
        // The true flag makes 15 a dip value rather than pixels.
        val sizeStyle = AbsoluteSizeSpan(textSize, true)
        spannableString.setSpan(
            boldStyle,
            0,
            splitIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            sizeStyle,
            0,
            splitIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv.text = spannableString
    }

    private val mOnTabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        // Choosing a tab moves the pager; reselecting a tab does nothing.
        override fun onTabSelect(position: Int) {
            mBinding?.mViewPager?.setCurrentItem(position)
        }

        override fun onTabReselect(position: Int) {
        }
    }

    @SuppressLint("MissingPermission")
    private fun callPhone() {
        // Does nothing until the doctor's details have supplied a number.
        if (callTel.isEmpty()) return
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$callTel")
        startActivity(intent)
    }

    override fun onFailData() {

    }


}
