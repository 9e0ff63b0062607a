/*
 * A translucent loading dialog with optional text: an empty msg hides tvContent, and setMessage
 * shows it again with the new text.
 */
package com.misanix.common.widget

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.misanix.common.R
import com.misanix.common.base.viewbinding.BaseVBindingDialog
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.misanix.common.databinding.DialogLoadingBinding

/**
 * 加载Dialog
 */
class LoadingDialog(context: Context, var msg: String = "") :
    BaseVBindingDialog<DialogLoadingBinding>(context, R.style.LoadingTheme) {

    override fun setupViewData() {
        mBinding.apply {
            if (msg.isEmpty()) {
                tvContent.gone()
            } else {
                tvContent.text = msg
            }
        }
        // Sets window alpha to 0.8 and writes the attributes back, since the window applies the
        // change only on assignment.
        window!!.attributes.also {
            it.alpha = 0.8f
            window!!.attributes = it
        }
        setCancelable(false)
        setCanceledOnTouchOutside(true)
    }

    fun setMessage(msg: String) {
        mBinding.apply {
            if (tvContent.visibility != View.VISIBLE) {
                tvContent.visible()
            }
            tvContent.text = msg
        }
    }

    /**
     * Every key event is consumed; Back dismisses the dialog only while it is showing, and other
     * keys do nothing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing)
            dismiss()
        return true
    }
}
