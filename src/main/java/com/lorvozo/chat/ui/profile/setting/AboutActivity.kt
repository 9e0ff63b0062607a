/*
 * Shows the about screen: the installed version name, a privacy agreement link and a manual update
 * check. initData starts a background request for the latest release and caches the result on the
 * main thread as a VersionBean. toUpdate reads that cache when the update row is tapped. If the
 * row is tapped before the request returns, or after it fails, the cache is still null and only
 * the up-to-date toast appears.
 */
package com.lorvozo.chat.ui.profile.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.bean.VersionBean
import com.misanix.common.component.WebViewerActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.king.app.updater.AppUpdater
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ActivityAboutAppBinding
import com.lorvozo.chat.mvp.model.MainModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog

class AboutActivity : BaseVBindingActivity<ActivityAboutAppBinding>() {
    /**
     * Stays null until the release request succeeds with data, so a failed request or an empty
     * response leaves it null.
     */
    private var mVersionBean: VersionBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            ibBack.setOnClickListener { onBackPressed() }
            tvVersionName.text = String.format("v%s", AppUtils.getAppVersionName())
            controllerPolicy.clickWithTrigger {
                toPrivacyPolicy()
            }
            controllerUpdate.clickWithTrigger {
                toUpdate()
            }
        }
    }

    /**
     * Besides the release fetch, this colours the navigation bar and the status bar, and the empty
     * error callback makes a failed fetch silent.
     */
    override fun initData() {
        BarUtils.setNavBarColor(this.window, Color.parseColor("#F5F5F5"))
        ImmersionBar.with(this).statusBarColor(TUIThemeManager
            .getAttrResId(this, R.attr.demo_main_tab_bg)).init()
        // The latest version comes from the same check the main screen makes.
        MainModel().asyncUpdate(hashMapOf("type" to "android")).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ r ->
                r.data?.let { mVersionBean = VersionBean(it.version, it.version, it.versionCode.toInt(), it.link, it.content) }
            }, {})
    }

    private fun toUpdate() {
        // Only a strictly higher fetched code opens the dialog: with installed code 12, a fetched
        // 13 shows it while 12 or 11 falls through to the toast.
        if (mVersionBean != null && mVersionBean!!.latestVersionCode!! > AppUtils.getAppVersionCode()){
            showXUpdateDialog(this,mVersionBean!!)
        }else{
            ToastUtil.toastShortMessage("当前已是最新版本！")
        }
    }

    private fun showXUpdateDialog(mContext:Context,mVersionBean:VersionBean) {
        val builder = TUIKitDialog(mContext)
            .builder()
        builder.setTitle("版本更新提示")
        // Neither the back key nor a touch outside closes the dialog, and its confirm button
        // passes the download URL to AppUpdater.
        builder.setCancelable(false).setCancelOutside(false)
        builder.setPositiveButton("升级") {
            AppUpdater(this@AboutActivity, mVersionBean.downloadUrl).start()
        }
        if (!builder.isShowing) {
            builder.show()
        }
    }


    private fun toPrivacyPolicy() {
        val intent = Intent(this, WebViewerActivity::class.java)
        // Sends the page title, a type value of 1 and the agreement URL as extras under string
        // keys.
        intent.putExtras(
            bundleOf(
                "web_title_key" to "医小信用户服务隐私协议",
                "web_type_key" to 1,
                "web_url_key" to "https://cdn.chatapp.example/agreement-file/UserPrivacyAgreement.html"
        ))
        startActivity(intent)
    }
}
