/*
 * Shows the bind result screen, whose only action is its button closing the screen; initData does
 * nothing.
 */
package com.lorvozo.chat.ui.login

import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivityPhoneBindResultBinding

class PhoneWxBindResultActivity : BaseVBindingActivity<ActivityPhoneBindResultBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.btnBind.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
