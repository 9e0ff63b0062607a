/*
 * Builds the main screen around MainFrameManager. It prepares the tab components, switches
 * fragments for each bottom bar position, opens tab 0, calls checkNoticePermission and asks
 * MainPresenter for the latest version. The presenter answers through getVersionInfo and
 * getReserveSignResult. Other screens can change the selected tab by posting a TabEvent, which
 * reaches this screen because isRegisterEventBus returns true.
 */
package com.lorvozo.chat

import android.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.app.updater.AppUpdater
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.UpdateBean
import com.lorvozo.chat.databinding.ActivityMainBinding
import com.lorvozo.chat.databinding.ViewUpdateDialogBinding
import com.lorvozo.chat.event.TabEvent
import com.lorvozo.chat.mvp.contract.MainContract
import com.lorvozo.chat.mvp.presenter.MainPresenter
import com.lorvozo.chat.ui.main.MainFrameManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five tabs (home, conversations, contacts, discover, me) switched by the bottom bar,
 * the first-run prompts and the update check.
 */
class MainActivity : BaseSupperActivity<MainPresenter, ActivityMainBinding>(), MainContract.View {

    override fun createPresenter() = MainPresenter(this)

    override fun getBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun isRegisterEventBus() = true

    override fun initViewEvents() {
        MainFrameManager.instance.initComponent(this)
        mBinding!!.mBottomBarLayout.setOnItemSelectedListener { _, _, position ->
            MainFrameManager.instance.changeFragment(supportFragmentManager, position)
        }
        MainFrameManager.instance.changeFragment(supportFragmentManager, 0)
        MainFrameManager.instance.checkNoticePermission(this)
        mPresenter?.asyncUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabEvent(event: TabEvent) {
        mBinding?.mBottomBarLayout?.setCurrentItem(event.index)
    }

    override fun getVersionInfo(item: UpdateBean) {
        // An update is offered only when the server's versionCode is strictly above the installed
        // one and a link is given. With 12 installed, server 12 shows nothing, while server 13
        // with a link shows the dialog.
        if (item.versionCode <= AppUtils.getAppVersionCode() || item.link.isEmpty()) return
        val view = ViewUpdateDialogBinding.inflate(layoutInflater)
        view.tvVersion.text = item.version
        view.tvContent.text = item.content
        val dialog = AlertDialog.Builder(this).setView(view.root).create()
        view.btnUpdate.setOnClickListener {
            AppUpdater(this, item.link).start()
            dialog.dismiss()
        }
        // The answer arrives after a request, so the screen may already be finishing; in that case
        // the dialog is skipped.
        if (!isFinishing) dialog.show()
    }

    override fun getReserveSignResult(item: ScanBean) {
        ToastUtils.showShort(item.msg)
    }
}
