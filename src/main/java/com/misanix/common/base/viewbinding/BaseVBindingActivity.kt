/*
 * Base activity that pins the font scale to 1 and locks the screen to portrait. In onCreate it
 * runs initBeforeData, fills mBinding through ViewBindingUtil.inflateWithGeneric, sets the binding
 * root as content, then calls initView followed by initData. After that it registers itself for
 * network status changes and shows a short toast on each change. onDestroy cancels toasts and
 * unregisters the listener. Permission results and activity results are passed on to
 * EasyPermissionHelper.
 */
package com.misanix.common.base.viewbinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.core.route.ComMonCore
import com.zyq.easypermission.EasyPermissionHelper

abstract class BaseVBindingActivity<VB : ViewBinding> : AppCompatActivity(),
    NetworkUtils.OnNetworkStatusChangedListener {

    lateinit var mBinding: VB

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is handed to super before any resources are read, so text sizes in
        // this activity come from the fixed configuration.
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    /**
     * 固定字体缩放比例为1，不跟随系统字体大小
     */
    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        // For example, a system font scale of 1.3 becomes 1, so sp sizes render as at the default
        // setting.
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. If it calls finish(), the rest of onCreate still runs:
        // inflation, initView, initData and listener registration.
        initBeforeData(savedInstanceState)
        super.onCreate(savedInstanceState)
        //设置竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //设置viewBinding
        val inflater: LayoutInflater = layoutInflater
        // mBinding is lateinit, so reading it before this line throws. initializeBinding reports
        // whether this line has run.
        mBinding = ViewBindingUtil.inflateWithGeneric(this, inflater)
        this.setContentView(mBinding.root)
        // initView and initData run after the content view is set, so subclasses can use
        // mBinding's views.
        initView(savedInstanceState)
        initData()
        // The listener is registered last, so network toasts appear only after setup is done.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ToastUtils.cancel()
        // Unregistering only after checking registration means this step does not depend on
        // onCreate having reached registration.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }
    }

    /**
     * 是否已经被初始化
     */
    fun initializeBinding(): Boolean {
        return this::mBinding.isInitialized
    }


    /**
     * 在初始化数据前执行，可执行一些判断操作
     * 界面被重建（存在保存的状态）时，重新打开启动页并关闭当前界面
     */
    @SuppressLint("RestrictedApi", "PrivateResource")
    open fun initBeforeData(savedInstanceState: Bundle?) {
        // A non-null bundle means Android is recreating the activity from saved state.
        if (savedInstanceState != null) {
            ComMonCore.startActivity("SplashActivity")
            finish()
        }
    }

    /**
     * 初始化View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化Data
     */
    abstract fun initData()

    /**
     * 回调实现方法
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The framework handling runs first, then the helper receives the same arrays along with
        // this activity.
        EasyPermissionHelper.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 跳回设置界面的回调实现
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDisconnected() {
        ToastUtils.showShort("网络链接已断开，请链接网络")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        ToastUtils.showShort("已链接上网络")
    }

}
