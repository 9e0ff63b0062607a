/*
 * Shows a fixed explanation of the advertising setting, with a back button that finishes the
 * activity.
 */
package com.lorvozo.chat.ui.profile.setting

import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivitySettingAdvertiseBinding

class SetAdvertiseActivity : BaseVBindingActivity<ActivitySettingAdvertiseBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            ibBack.setOnClickListener { finish() }
            etvDesc.setLinkClickListener { type, s, s1 -> }
        }
    }

    override fun initData() {
        // Tells the user that turning the option off keeps the number of ads the same but makes
        // them less relevant.
        mBinding.etvDesc.setContent("关闭后，看到的广告数量不变但相关度会降低。")
    }
}
