/*
 * Base activity that ties a presenter, a view binding, optional EventBus registration and a
 * network-status listener to the lifecycle, and implements the view callbacks that presenters and
 * observers use: toasts, a loading dialog and the return to login. onCreate applies window
 * settings before super.onCreate, sets the binding root as content, creates the presenter and
 * calls initViewEvents last. onDestroy undoes each registration, cancels toasts and drops the
 * binding. attachBaseContext pins the font scale at 1.0, so the system font size setting does not
 * change text size in these screens.
 */
package com.misanix.common.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.core.network.Response
import com.misanix.common.core.route.ComMonCore
import com.misanix.common.widget.LoadingDialog
import com.zyq.easypermission.EasyPermissionHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseSupperActivity<P : BaseSupperPresenter<*>, T : ViewBinding> : AppCompatActivity(), IBaseSupperView, NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Null until onCreate, and set back to null in onDestroy, so any access after destroy sees
     * null.
     */
    var mBinding: T? = null
        protected set
    protected lateinit var mContext: Context
    var mPresenter: P? = null
        protected set
    /**
     * Lazy, so the dialog is built on the first show or close call, when the activity already
     * exists as its context.
     */
    private val mLoadingDialog by lazy {
       LoadingDialog(this)
    }
    /**
     * 创建Presenter
     */
    protected abstract fun createPresenter(): P

    /**
     * 创建Binding
     */
    protected abstract fun getBinding(): T?

    /**
     * 是否需要事件分发
     */
    protected open fun isRegisterEventBus(): Boolean {
        // Read in both onCreate and onDestroy to decide whether to register and unregister, so an
        // override must return the same value both times.
        return false
    }

    /**
     * 初始化视图控件之前,进行窗口及屏幕方向设置
     */
    protected open fun initBeforeViews(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)//保持屏幕常亮并点亮屏幕
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    protected abstract fun initViewEvents() //初始化 view
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window flags and orientation are in place before any
        // content is attached.
        initBeforeViews(savedInstanceState) //窗口等设置
        super.onCreate(savedInstanceState)
        mBinding = getBinding()
        // When getBinding returns null, no content view is set here.
        if (mBinding != null) {
            setContentView(mBinding!!.root)
        }
        // mContext is assigned only after this call, so createPresenter must not read mContext;
        // the lateinit field would throw.
        mPresenter = createPresenter()
        mContext = this
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
        NetworkUtils.registerNetworkStatusChangedListener(this)

        // Called last so that initViewEvents can rely on mBinding, mPresenter and mContext being
        // set.
        initViewEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mPresenter) {
            // Lets the presenter drop its view reference so late callbacks do not reach a
            // destroyed activity.
            mPresenter!!.detachView()
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // The check skips unregistering a listener that is not registered.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }
        ToastUtils.cancel()
        mBinding = null
    }


    override fun onDisconnected() {
        ToastUtils.showShort("网络链接已断开，请链接网络")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        ToastUtils.showShort("已链接上网络")
    }

    override fun showMsg(msg: String) {
        ToastUtils.showShort(msg)
    }


    override fun onErrorCode(response: Response<*>?) {
        // A null response is ignored; otherwise the server's message is shown as a toast.
        if (response==null){
            return
        }
        ToastUtils.showShort(response.message)

    }

    override fun showLoading() {
        // Posting to the UI thread lets observers call showLoading and hideLoading from any
        // thread, while direct calls to showLoadingDialog or closeLoadingDialog must already be on
        // it.
        runOnUiThread {showLoadingDialog("加载中...")}
    }

    open fun showLoadingDialog(msg: String = "") {
        mLoadingDialog.msg = msg
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        runOnUiThread {closeLoadingDialog()}

    }

    open fun closeLoadingDialog() {
        // Dismisses only a dialog that is showing, so repeated hide calls are harmless.
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    override fun toLogin() {
        ToastUtils.showShort("登录已过期，请重新登录")
        // Every open activity is finished first, then the login screen is opened by its route
        // name, leaving it alone on the stack.
        ActivityUtils.finishAllActivities()
        ComMonCore.startActivity("LoginPhoneActivity")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissionHelper can complete permission requests started
        // from this activity.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Also forwarded, for permission flows that return through an activity result.
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    /**
     * 设置正常字体
     */
    private fun getConfigurationContext(context: Context): Context? {
        val configuration: Configuration = context.resources.configuration
        // A fixed scale of 1.0 ignores the user's system font size for every resource loaded
        // through this context.
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }


    open fun setNavBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    /**
     * 隐藏状态栏
     */
    open fun hideStatusBar() {
        // On SDK 16 and above, fullscreen is set through the decor view's system UI flags; older
        // versions use the window flag.
        if (Build.VERSION.SDK_INT >= 16) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }
}
