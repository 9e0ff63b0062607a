/*
 * Shows a QR code for either the signed-in user or a group by hosting a QrCodeFragment. initView
 * wires the back button and the bar colours. initData then reads the intent extras and, if an ID
 * is found, adds the fragment into flContent together with the "isGroupChat" flag and the face
 * URL.
 */
package com.lorvozo.chat.ui.profile

import android.os.Bundle
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ActivityMeQrcodeBinding
import com.lorvozo.chat.ui.component.QrCodeFragment
import com.tencent.qcloud.tuicore.TUILogin

class MeQrCodeActivity : BaseVBindingActivity<ActivityMeQrcodeBinding>() {

    private var faceUrl = ""
    private var chatID = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener {
            onBackPressed()
        }
        ImmersionBar.with(this)
            .navigationBarColor(R.color.cFBFBFB)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initData() {
        intent.getStringExtra("faceUrl")?.let {
            faceUrl = it
        }
        intent.getStringExtra("chatId")?.let {
            chatID = it
        }
        val isGroupChat = intent.getBooleanExtra("isGroupChat", false)
        // For a personal code the "chatId" extra is ignored and the ID comes from
        // TUILogin.getLoginUser(). For a group code it comes from the extra, which keeps its
        // initial value when the extra is absent.
        val chatId = if (isGroupChat) chatID else TUILogin.getLoginUser()

        // When no ID is found, no fragment is added and the content area stays blank.
        if (!TextUtils.isEmpty(chatId)) {
            val createFragment = QrCodeFragment.newInstance(
                chatId,
                isGroupChat,
                faceUrl
            )
            supportFragmentManager.beginTransaction().add(
                R.id.flContent,
                createFragment,
                QrCodeFragment.javaClass.simpleName
            ).commitAllowingStateLoss()
        }
    }
}
