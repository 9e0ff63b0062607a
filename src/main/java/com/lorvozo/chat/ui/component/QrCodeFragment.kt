/*
 * Shows a scannable QR code for either a user or a group chat, then lets the viewer save it to the
 * photo album and forward the saved image. initData reads the chat ID, optional avatar URL and
 * group flag from the arguments, then asks the IM SDK for the user's or group's info. The success
 * callback fills the header and builds the QR bitmap from JSON of a QrCodeBean holding the group
 * flag and ID. createQrCode keeps that bitmap in mBitmap, which saving writes out once storage
 * permission is held. The saved File is kept, and forwarding works only after it exists.
 */
package com.lorvozo.chat.ui.component

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.os.bundleOf
import cn.bertsir.zbar.utils.QRUtils
import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.util.AlbumUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.base.viewbinding.BaseVBindingFragment
import com.misanix.common.bean.QrCodeBean
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.util.SysShareUtil
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.QrcodeFragmentBinding
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.io.File

class QrCodeFragment:BaseVBindingFragment<QrcodeFragmentBinding>() {

    private var faceUrl: String? = null

    private var mBitmap: Bitmap? = null

    /**
     * Points at the last image written by toSaveImage; toWebShare refuses to share until this is
     * an existing file.
     */
    private var file:File = File("")

    /**
     * On TIRAMISU and later the request is for READ_MEDIA_IMAGES; on older versions it is for
     * READ_EXTERNAL_STORAGE.
     */
    private val permissionStorage: Array<String> =
        if (fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    override fun initView() {
        mBinding.btnSave.setOnClickListener { checkPermission() }
        mBinding.btnForward.setOnClickListener { toWebShare() }
    }

    override fun initData() {

        val mV2TIMValueCallback = object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

            override fun onSuccess(userFullInfos: List<V2TIMUserFullInfo>?) {
                userFullInfos?.let {
                    // Only one ID is requested, so only the first result is used.
                    loginUserInfo(it[0])
                }
            }

            // Failures are ignored, so no header text or QR bitmap is set and saving then does
            // nothing.
            override fun onError(code: Int, desc: String) {
            }

        }

        val mV2TIMGroupValueCallback = object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {

            override fun onSuccess(groupInfoResults: List<V2TIMGroupInfoResult>?) {
                groupInfoResults?.let {
                    groupTargetInfo(it[0])
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        }

        arguments?.apply {
            val chatId = getString("chatId", "")
            getString("faceUrl")?.let {
                faceUrl = it
            }
            val isGroupChat = getBoolean("isGroupChat", false)
            // The title reads "scan the QR code above" plus either "to join the group chat" or "to
            // add me as a friend".
            val qrTitle = StringBuilder("扫一扫上面的二维码，")
                .append(if(isGroupChat) "加入群聊" else "加我为好友").toString()
            mBinding.tvQrCodeTitle.setText(qrTitle)
            // The group flag decides which SDK query runs, and so whether groupTargetInfo or
            // loginUserInfo fills the view.
            if (isGroupChat) {
                //群信息获取
                V2TIMManager.getGroupManager()
                    .getGroupsInfo(arrayListOf(chatId), mV2TIMGroupValueCallback)
            }else{
                //用户信息获取
                V2TIMManager.getInstance().getUsersInfo(arrayListOf(chatId), mV2TIMValueCallback)
            }

        }

    }

    private fun checkPermission() {
        val easyPermissionHelper = EasyPermissionHelper.getInstance()
        if (easyPermissionHelper.hasPermission(*permissionStorage)) {
            //已经授权
            toSaveImage()
        } else {
            //没有授权
            EasyPermission.build()
                .mRequestCode(30003)
                .mPerms(*permissionStorage).setAutoOpenAppDetails(false).mAlertInfo(
                    PermissionAlertInfo(
                        "需要申请存储权限",
                        "你的手机没有授权医小信获得存储权限，开启后二维码图片将存储至相册用于分享，拒绝或取消授权不影响使用其他服务"
                    )
                )
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * The result is passed to the helper, which then reports back through the mResult callback set
     * in checkPermission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        activity?.apply {
             //得到授权结果
            EasyPermissionHelper.getInstance()
                .onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    /**
     * This also goes to the helper, for results from screens it may open during the permission
     * flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //处理返回结果
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    //授权回调
    private val mEasyPermissionResult: EasyPermissionResult = object : EasyPermissionResult {

        override fun onPermissionsAccess(requestCode: Int) {
            when(requestCode) {
                // Only request code 30003 leads to a save; other granted codes are ignored.
                30003 -> toSaveImage()
            }
        }

    }

    /**
     * 个人用户信息的赋值
     */
    private fun loginUserInfo(v2TimUserFullInfo: V2TIMUserFullInfo) {
        mBinding.apply {
            selfAccount.text = v2TimUserFullInfo.userID
            selfAccountTag.text = "小信号："
            // If the nickname is empty, the user ID is shown instead, so the field is never blank.
            selfNickName.text = if (TextUtils.isEmpty(v2TimUserFullInfo.nickName)) v2TimUserFullInfo.userID else v2TimUserFullInfo.nickName
            // The payload is the JSON of QrCodeBean with false for a user, while groupTargetInfo
            // passes true, so a scanner can tell the two cases apart.
            ivQrCode.setImageBitmap(createQrCode(GsonUtils.toJson(QrCodeBean(false, v2TimUserFullInfo.userID))))
            // An empty faceUrl (newInstance's default) falls back to the user's own face URL.
            Glide.with(selfIcon).load(faceUrl.takeUnless { it.isNullOrEmpty() } ?: v2TimUserFullInfo.faceUrl).apply(avatarDefault).into(selfIcon)
        }
    }

    /**
     * 加载群信息
     */
    private fun groupTargetInfo(v2TimGroupInfoResult: V2TIMGroupInfoResult) {
        mBinding.apply {
            selfAccountTag.text = "ID："
            selfNickName.text = v2TimGroupInfoResult.groupInfo.groupName
            selfAccount.text = v2TimGroupInfoResult.groupInfo.groupID
            // An empty faceUrl (newInstance's default) falls back to the group's own face URL.
            Glide.with(selfIcon).load(faceUrl.takeUnless { it.isNullOrEmpty() } ?: v2TimGroupInfoResult.groupInfo.faceUrl).apply(groupDefault).into(selfIcon)
            ivQrCode.setImageBitmap(createQrCode(GsonUtils.toJson(QrCodeBean(true,
                v2TimGroupInfoResult.groupInfo.groupID))))
        }
    }

    /**
     * 二维码生成
     */
    private fun createQrCode(contentEtString:String): Bitmap {
        // The logo is decoded again on every call and placed on a 300 by 300 code.
        val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_logo)
        val qrCode = QRUtils.getInstance().createQRCodeAddLogo(contentEtString, 300, 300, logoBitmap)
        // The newest code is kept so that a later save writes the image currently on screen.
        mBitmap = qrCode
        return qrCode
    }

    /**
     * 保存二维码到相册
     */
    private fun toSaveImage() {
        // If no QR code exists yet, for example because the info request has not returned or
        // failed, nothing is saved and no message appears.
        mBitmap?.let {
            val file = AlbumUtils.saveImageToAlbum(mContext, it, Bitmap.CompressFormat.PNG, "png")
            // If the album save returns null, the previous file stays and no success message is
            // shown.
            file?.let {
                this.file = it
                ToastUtils.showShort("保存成功")
            }
        }

    }

    private fun toWebShare() {
        // Sharing needs a file written by a save in this fragment instance.
        if(!file.exists()) {
            ToastUtils.showShort("请先保存二维码");
            return;
        }
        SysShareUtil.shareImageToWeChat(mContext, file.path)
    }

    /**
     * Built on first use. The same default avatar is used as placeholder, on load error, and as
     * fallback when the URL is null.
     */
    private val avatarDefault by lazy {
        RequestOptions().fallback(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
    }

    private val groupDefault by lazy {
        RequestOptions().fallback(R.mipmap.ic_group_default)
            .error(R.mipmap.ic_group_default)
            .placeholder(R.mipmap.ic_group_default)
    }

    companion object {

        /**
         * An empty faceUrl means the account's or group's own avatar.
         */
        fun newInstance(chatId:String,isGroup:Boolean = false,faceUrl:String = ""): QrCodeFragment {
            // These keys and defaults must match the getString and getBoolean reads in initData.
            return QrCodeFragment().apply {
                arguments = bundleOf(
                    "chatId" to chatId,
                    "faceUrl" to faceUrl,
                    "isGroupChat" to isGroup
                )
            }
        }

    }

}
