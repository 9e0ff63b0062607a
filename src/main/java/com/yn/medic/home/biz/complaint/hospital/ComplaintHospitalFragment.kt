/*
 * Shows a hospital's complaint phone line and a QR code for its IM account, taking the hospital
 * from a parcelable fragment argument. initView reads that HospitalBean, and initData then sets up
 * the call button and draws a QR bitmap of a JSON-encoded QrCodeBean, keeping the bitmap in
 * mBitmap. A long press checks storage permission, saves that bitmap to the album, decodes it back
 * from the file and, when the text has a chatNumber, asks AddMorePresenter for the contact before
 * opening the friend profile screen. Both permission requests share one result callback that
 * branches on request code 30001 or 30004.
 */
package com.yn.medic.home.biz.complaint.hospital

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.os.bundleOf

import cn.bertsir.zbar.utils.QRUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.util.AlbumUtils
import com.misanix.common.R
import com.misanix.common.base.viewbinding.BaseVBindingFragment
import com.misanix.common.bean.QrCodeBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.fromSpecificVersion
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.yn.medic.home.biz.databinding.FragmentComplaintHospitalBinding
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class ComplaintHospitalFragment : BaseVBindingFragment<FragmentComplaintHospitalBinding>() {

    /**
     * Set by createQrCode. toDecodeQRcode returns early while it is still null.
     */
    private var mBitmap: Bitmap? = null
    private var mHospitalBean: HospitalBean? = null

    private var isDecodeQRCodeDone = true
    private val addMorePresenter: AddMorePresenter by lazy { AddMorePresenter() }

    companion object {

        /**
         * Stores the bean under "qr_code_key", the same key initView reads. Both must match or
         * mHospitalBean stays null.
         */
        fun newInstance(item: HospitalBean) : ComplaintHospitalFragment {
            val bundle = bundleOf()
            bundle.putParcelable("qr_code_key", item)
            val instance = ComplaintHospitalFragment()
            instance.arguments = bundle
            return instance
        }
    }
    override fun initView() {
        // API 33 added the typed getParcelable overload, and older versions fall back to the
        // untyped one.
        mHospitalBean = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("qr_code_key", HospitalBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("qr_code_key")
        }
    }

    override fun initData() {
        // Only the login user equal to this fixed ID loses the call click handler and the button's
        // drawables. Every other user gets a click that leads to toCallPhone.
        val isWhiteUser = V2TIMManager.getInstance().loginUser == "U200373"
        if (!isWhiteUser) {
            mBinding.tvCall.clickWithTrigger {
                toCallPhone()
            }
        } else {
            mBinding.tvCall.setCompoundDrawables(null, null, null, null)
        }

        // With no bean, the call number stays empty and no QR code or long-press handler is set.
        mHospitalBean?.let {
            callNumber = it.callComplaintFormat()
            mBinding.tvCall.text = mHospitalBean?.callComplaintPrivacy()
            // Building the code also fills mBitmap, which the long-press decode path reuses.
            mBinding.ivQrCode.setImageBitmap(createQrCode(GsonUtils.toJson(QrCodeBean(false, it.imNumber))))
            mBinding.ivQrCode.setOnLongClickListener {
                checkPermission()
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Filled in initData. The 30001 permission branch skips dialing while it is blank, but the
     * direct path in toCallPhone does not check it.
     */
    private var callNumber = ""
    /**
     * 危险权限组，只要申请其中一个权限，就相当于申请了同一组的所有权限
     */
    private val permissionsCall: Array<String> = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The request code 30001 used
     * here must match the branch in mEasyPermissionResult.
     */
    private fun toCallPhone() {
        val hasPermission = EasyPermissionHelper.getInstance().hasPermission(*permissionsCall)
        if (hasPermission) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callNumber"))
            startActivity(intent)
        } else {
            EasyPermission.build()
                .mRequestCode(30001)
                .mPerms(*permissionsCall)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(PermissionAlertInfo("需要申请通话权限", "你的手机没有授权医小信获得通话权限，拨打电话功能不能正常使用"))
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * Decoding runs at once if storage access is already granted. Otherwise it runs from the 30004
     * branch of mEasyPermissionResult.
     */
    private fun checkPermission() {
        val hasPermission = EasyPermissionHelper.getInstance().hasPermission(*permissionStorage)
        if (hasPermission) {
            toDecodeQRcode()
        } else {
            EasyPermission.build()
                .mRequestCode(30004)
                .mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(PermissionAlertInfo("需要申请存储权限", "你的手机没有授权医小信获得存储权限，开启后二维码会存储本地用于识别，拒绝或取消授权不影响使用其他服务"))
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * On API 33 and above this asks for the three READ_MEDIA permissions, and on older versions
     * only for READ_EXTERNAL_STORAGE.
     */
    private val permissionStorage = if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Only the granted case is handled. A denial triggers no action here.
     */
    private val mEasyPermissionResult: EasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            when (requestCode) {
                30001 -> {
                    if (callNumber.isBlank()) {
                        return
                    }
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callNumber"))
                    startActivity(intent)
                }
                30004 -> {
                    toDecodeQRcode()
                }
                else -> {}
            }
        }
    }

    /**
     * Forwards system results so EasyPermission can call back into mEasyPermissionResult.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        activity?.let {
            EasyPermissionHelper.getInstance()
                .onRequestPermissionsResult(requestCode, permissions, grantResults, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    private fun createQrCode(contentEtString: String) : Bitmap {
        val logoBmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        // The code is 300 by 300 pixels with the launcher icon drawn in the middle as a logo.
        val qrBitmap = QRUtils.getInstance().createQRCodeAddLogo(contentEtString, 300, 300, logoBmp)
        mBitmap = qrBitmap
        return qrBitmap
    }

    private fun toDecodeQRcode() {
        // Needs a bitmap from createQrCode first. Without one, a long press does nothing.
        val qrBitmap = mBitmap ?: return
        // The QR code is saved to the album so it can be decoded from a file path
        val file = AlbumUtils.saveImageToAlbum(requireContext(), qrBitmap, Bitmap.CompressFormat.PNG, "png")
        // If saving fails and returns null, nothing is decoded and no message is shown.
        if (file != null) {
            val result =
                QRUtils.getInstance().decodeQRcode(file.absolutePath)
            checkFriendInfo(result)
        }
    }

    /**
     * Hands the contact returned by the lookup to the friend profile screen under the "content"
     * key.
     */
    private val toFriendScanResultAction: (ContactItemBean?) -> Unit = {
        val bundle = bundleOf()
        bundle.putSerializable("content", it)
        TUICore.startActivity("FriendProfileActivity", bundle)
        isDecodeQRCodeDone = true
    }

    private fun checkFriendInfo(result: String) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        // Decoded text without "chatNumber" is ignored silently. Text that has it but parses to an
        // empty chatNumber shows a failure toast.
        if (result.contains("chatNumber")) {
            val qrCodeBean = GsonUtils.fromJson(result, QrCodeBean::class.java)
            if (TextUtils.isEmpty(qrCodeBean.chatNumber)) {
                ToastUtils.showShort("识别失败")
            } else {
                // The lookup is asynchronous. On success it opens the profile, and on error it
                // only shows a toast.
                addMorePresenter.checkFriend(qrCodeBean.chatNumber, object :
                    IUIKitCallback<ContactItemBean>() {
                    override fun onSuccess(friendFutureItem: ContactItemBean?) {
                        toFriendScanResultAction.invoke(friendFutureItem)
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        ToastUtils.showShort("获取用户信息失败")
                    }
                })
            }
        }
    }

}
