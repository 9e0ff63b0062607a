/*
 * Routes the first screen on two stored flags. Without isAccept, it shows UserPrivacyDialog, waits
 * for the dialog's destruction and reads isAccept again. With it, next picks MainActivity or
 * LoginPhoneActivity by isLogin and finishes the splash.
 */
package com.lorvozo.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.misanix.common.core.route.ComMonCore
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.view.dialog.UserPrivacyDialog

/**
 * The launcher: asks for privacy consent until it is given, then opens the main screen or the login.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SpMMKVUtils.getBoolean("isAccept")) return next()
        val dialog = UserPrivacyDialog()
        dialog.setPrivacyInfo(getString(R.string.privacy_title), PRIVACY_URL)
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isFinishing) {
                // Runs once the dialog is gone. The !isFinishing check keeps a dialog torn down
                // along with this activity from routing anywhere; without stored consent the
                // splash just closes.
                if (SpMMKVUtils.getBoolean("isAccept")) next() else finish()
            }
        })
        dialog.show(supportFragmentManager, "privacy")
    }

    private fun next() {
        ComMonCore.startActivity(if (SpMMKVUtils.getBoolean("isLogin")) "MainActivity" else "LoginPhoneActivity")
        finish()
    }

    companion object {
        const val PRIVACY_URL = "https://cdn.chatapp.example/agreement-file/UserPrivacyAgreement.html"
    }
}
