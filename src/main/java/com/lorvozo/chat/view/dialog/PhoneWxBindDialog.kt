/*
 * Inflates its layout unattached, since the dialog fragment adds the returned root itself. Both
 * buttons close the dialog, and the binding is used only inside onCreateView.
 */
package com.lorvozo.chat.view.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorvozo.chat.databinding.ViewPhoneWxbindBinding
import com.lorvozo.chat.ui.login.PhoneWxBindActivity

/**
 * Asks a WeChat user without a phone to bind one: "bind" opens PhoneWxBindActivity, "cancel" closes.
 */
class PhoneWxBindDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewPhoneWxbindBinding.inflate(inflater, container, false)
        binding.tvBinding.setOnClickListener {
            // The activity starts before dismiss, while the fragment is still attached and
            // requireContext works.
            startActivity(Intent(requireContext(), PhoneWxBindActivity::class.java))
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
