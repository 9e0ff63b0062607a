/*
 * Base fragment that inflates its view binding, optionally registers with EventBus, listens for
 * network changes and implements the same toast, loading and login callbacks as the activity base.
 * onAttach stores the context and creates the loading dialog, onCreate registers EventBus,
 * onCreateView inflates the binding and registers the network listener, and onViewCreated calls
 * initView and then initData. Each registration is undone in the matching teardown step: the
 * network listener in onDestroyView, EventBus in onDestroy.
 */
package com.misanix.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.viewbinding.ViewBindingUtil
import com.misanix.common.core.network.Response
import com.misanix.common.core.route.ComMonCore
import com.misanix.common.widget.LoadingDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseSupperFragment<VB : ViewBinding> : Fragment(), NetworkUtils.OnNetworkStatusChangedListener , IBaseSupperView{
    /**
     * Assigned in onCreateView; isInitialized lets callers check it before use.
     */
    lateinit var mBinding: VB
    lateinit var mContext: Context
    /**
     * Created in onAttach; the show and close methods test initialization, so calls before attach
     * do nothing.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mLoadingDialog = LoadingDialog(context)
    }

    /**
     * 是否需要事件分发
     */
    open fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container,false)
        // Registered per view, so a fragment whose view is recreated registers again after
        // onDestroyView removed it.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        return mBinding.root
    }

    abstract fun initData()
    abstract fun initView(view: View, savedInstanceState: Bundle?)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData so data loading can assume the views are already set up.
        initView(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun isInitialized(): Boolean {
        return this::mBinding.isInitialized
    }

    override fun onErrorCode(response: Response<*>?) {
        // Unlike the activity version there is no null check; a null response passes a null
        // message on.
        ToastUtils.showShort(response?.message)
    }

    override fun showMsg(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun showLoading() {
        // These do not switch to the UI thread as the activity versions do, so callers must
        // already be on it.
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingDialog()
    }

    override fun toLogin() {
        ToastUtils.showShort("登录已过期，请重新登录")
        // Same flow as the activity: clear the whole stack, then open the login screen by route
        // name.
        ActivityUtils.finishAllActivities()
        ComMonCore.startActivity("LoginPhoneActivity")
    }

    open fun showLoadingDialog() {
        if (this::mLoadingDialog.isInitialized) {
            mLoadingDialog.show()
        }
    }

    open fun closeLoadingDialog() {
        if (this::mLoadingDialog.isInitialized) {
            if (mLoadingDialog.isShowing) {
                mLoadingDialog.dismiss()
            }
        }
    }


    override fun onDisconnected() {
        ToastUtils.showShort("网络链接已断开，请链接网络")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        ToastUtils.showShort("已链接上网络")
    }
}
