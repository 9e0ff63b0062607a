/*
 * Shows a fixed explanation of the personalisation setting, with a back button that finishes the
 * activity.
 */
package com.lorvozo.chat.ui.profile.setting

import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivitySettingPersonalBinding

class SetPersonalActivity : BaseVBindingActivity<ActivitySettingPersonalBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            ibBack.setOnClickListener { finish() }
            etvDesc.setLinkClickListener { type, s, s1 -> }
        }
    }

    override fun initData() {
        // Tells the user that turning the option off stops recommendations based on their
        // preferences, so less relevant content may appear.
        mBinding.etvDesc.setContent("关闭后，将不会使用你的偏好特征进行内容推荐，你可能会看到不感兴趣的内容")
    }
}
