/*
 * Shows the user's own profile page: a title bar with a centered title and no left icon, a spacer
 * sized to the status bar, and a profile view filled from a number. The number is read from the
 * stored "chat_number" value on initData, which a lifecycle observer reruns on every resume. It
 * also arrives in a ProfileEvent posted on EventBus. The EventBus subscription and the observer
 * are added in initView and removed in onDestroyView, so events and resumes only reach this
 * fragment while its view exists.
 */
package com.lorvozo.chat.ui.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.viewbinding.BaseVBindingFragment
import com.misanix.common.core.ext.gone
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ProfileFragmentBinding
import com.lorvozo.chat.event.ProfileEvent
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：个人中心
 */
class ProfileFragment : BaseVBindingFragment<ProfileFragmentBinding>() {

    override fun initView() {
        mBinding.titleBar.setTitle("我的", ITitleBarLayout.Position.MIDDLE)
        mBinding.titleBar.leftIcon.gone()
        val layoutParams = mBinding.viewBar.layoutParams
        // The spacer takes the status bar's height so the content below starts under the status
        // bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(mContext)
        // Reassigning the params, not just changing the field, makes the view lay itself out again
        // with the new height.
        mBinding.viewBar.layoutParams = layoutParams
        // EventBus throws if the same subscriber is registered twice, so this call must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        lifecycle.addObserver(mDefaultLifecycleObserver)
    }

    override fun initData() {
        mBinding.profileView.initUserInfo(SpMMKVUtils.getString("chat_number"))
    }

    private val mDefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Re-reads the stored number each time the fragment resumes, so a value saved while it
            // was paused shows up on return.
            initData()
        }

        override fun onPause(owner: LifecycleOwner) {
        }

    }

    /**
     * Delivery on the main thread lets the handler update views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ProfileEvent) {
        mBinding.profileView.initUserInfo(event.imNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(mDefaultLifecycleObserver)
        EventBus.getDefault().unregister(this)
    }

}
