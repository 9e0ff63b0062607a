/*
 * Screen that saves the QR code image shown in the layout to the photo album and shares a saved
 * copy. The save button runs checkPermission. If the storage permissions are already held, it
 * saves at once. Otherwise it requests them, and the result callback saves when access is granted.
 * A successful save records the returned file, and the share button shares that file only when it
 * exists on disk, so a save must come first.
 */
package com.yn.medic.home.biz.menu

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.util.AlbumUtils
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.util.SysShareUtil
import com.yn.medic.home.biz.databinding.ActivityUhealthBinding
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.io.File

/**
 * @Description: 用健康多了些体验，掌上随时随地享受服务
 */
class HomeUHealthActivity : BaseVBindingActivity<ActivityUhealthBinding>() {

    /**
     * 默认一个空文件
     */
    private var file : File = File("")
    //获取存储权限
    @SuppressLint("InlinedApi")
    private val permissionStorage = if(fromSpecificVersion(Build.VERSION_CODES.TIRAMISU)){
        //android13-> 拆分为3个权限
        arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
    }else{
        // Below Android 13 this single read permission is the whole set that is checked and
        // requested.
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.btnSave.clickWithTrigger { checkPermission() }
        mBinding.btnForward.clickWithTrigger { toWebShare() }
    }

    /**
     * 检查权限
     */
    private fun checkPermission(){
        val permissionHelper : EasyPermissionHelper = EasyPermissionHelper.getInstance()
        if(permissionHelper.hasPermission(*permissionStorage)){
            toSaveImage()
        } else {
            // Request code 30004 tags this request, but onPermissionsAccess ignores the code and
            // always saves.
            val permission = EasyPermission.build().mRequestCode(30004)
            permission.mPerms(*permissionStorage)
                .setAutoOpenAppDetails(false)
                .mAlertInfo(PermissionAlertInfo("需要获取手机权限","你的手机没有授权医小信获得存储权限，开启后二维码会存储本地用于识别，拒绝或取消授权不影响使用其他服务"))
                .mResult(mEasyPermissionResult)
                .requestPermission()
        }
    }

    /**
     * Although declared after checkPermission, this property is set during construction, before
     * any click can reach checkPermission, so the object passed to mResult is never null.
     */
    private val mEasyPermissionResult = object : EasyPermissionResult {
        override fun onPermissionsAccess(requestCode: Int) {
            toSaveImage()
        }

        override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
            super.onPermissionsDismiss(requestCode, permissions)
        }
    }

    private fun toSaveImage(){
        // The bitmap comes from the ImageView itself, so the saved JPEG is whatever image is
        // displayed at that moment.
        val drawable = mBinding.ivQrCode.drawable as BitmapDrawable
        val targetImg = AlbumUtils.saveImageToAlbum(this, drawable.bitmap, Bitmap.CompressFormat.JPEG, "jpg")
        // On a null result, file keeps its previous value and no message appears, so a later share
        // still uses an earlier saved image, if there is one.
        if(targetImg != null){
            file = targetImg
            ToastUtils.showShort("保存成功")
        }
    }

    private fun toWebShare() {
        // Checking exists() also catches an image that was saved and then deleted from storage.
        if(!file.exists()){
            ToastUtils.showShort("请先保存二维码")
            return
        }
        SysShareUtil.shareImageToWeChat(this, file.path)
    }

    override fun initData() {

    }
}
