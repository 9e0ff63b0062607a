/*
 * Wires the settings rows to their screens and routes both account deletion and logout through
 * logout. The deletion dialog calls delAccount with the stored chat number, and delAccountSuccess
 * then clears the session. logout removes the session keys, finishes every open activity and opens
 * the login screen by name.
 */
package com.lorvozo.chat.ui.profile.setting

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.core.route.ComMonCore
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ActivityMineSettingBinding
import com.lorvozo.chat.mvp.contract.UserContract
import com.lorvozo.chat.mvp.presenter.UserSetPresenter
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog

/**
 * Settings: advertising and personalisation pages, about, complaints, account deletion and logout.
 */
class MineSettingActivity : BaseSupperActivity<UserSetPresenter, ActivityMineSettingBinding>(),
    UserContract.UserSetView {

    override fun createPresenter() = UserSetPresenter(this)

    override fun getBinding() = ActivityMineSettingBinding.inflate(layoutInflater)

    override fun initViewEvents() {
        with(mBinding!!) {
            ibBack.setOnClickListener { finish() }
            lcvAdvertise.setCanNav(true)
            lcvPersonal.setCanNav(true)
            lcvAdvertise.setOnClickListener { start(SetAdvertiseActivity::class.java) }
            lcvPersonal.setOnClickListener { start(SetPersonalActivity::class.java) }
            llAbout.setOnClickListener { start(AboutActivity::class.java) }
            llComplaint.setOnClickListener { ComMonCore.startActivity("ComplaintMineActivity") }
            llLogo.setOnClickListener {
                // Cancelable, also by touching outside; only the positive button sends the
                // deletion request.
                TUIKitDialog(this@MineSettingActivity).builder().setCancelable(true).setCancelOutside(true)
                    .setTitle("注销账号").setContent("注销后账号的全部信息将被删除且无法恢复，确定注销吗？")
                    .setPositiveButton("注销") { mPresenter?.delAccount(SpMMKVUtils.getString("chat_number")) }
                    .setNegativeButton("取消") {}
                    .show()
            }
            tvLogout.setOnClickListener { logout() }
        }
    }

    private fun start(cls: Class<*>) = startActivity(Intent(this, cls))

    override fun delAccountSuccess() = logout()

    /** Forgets the login the login screen stored and returns to it. */
    private fun logout() {
        // These are the keys loginByPhoneSmsSuccess writes. isAccept is not among them, so the
        // privacy dialog is not shown again after logout.
        listOf("isLogin", "token", "chat_number", "user_id", "user_role", "user_phone", "login_type")
            .forEach { SpMMKVUtils.remove(it) }
        // Finished before the login screen starts, so back cannot return to a logged-in screen.
        ActivityUtils.finishAllActivities()
        ComMonCore.startActivity("LoginPhoneActivity")
    }
}
