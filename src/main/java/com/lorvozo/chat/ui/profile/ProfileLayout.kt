/*
 * Inflates profile_layout into itself, keeps the views it fills, and wires eight entries to
 * activities started by name through open and TUICore. initUserInfo fetches the IM profile for one
 * number asynchronously and fills the views in the callback. The caller has to supply that number,
 * since nothing here reads it.
 */
package com.lorvozo.chat.ui.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore

/**
 * The "Me" tab body: the user's avatar, nickname, account and signature from the IM profile, and the
 * entries to the profile screens, started by name.
 */
class ProfileLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Resolved in init with !!, so profile_layout must contain each id or construction throws.
     */
    private val selfIcon: ImageView
    private val nickName: TextView
    private val account: TextView
    private val signature: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.profile_layout, this, true)
        selfIcon = findViewById<ImageView>(R.id.self_icon)!!
        nickName = findViewById<TextView>(R.id.self_nick_name)!!
        account = findViewById<TextView>(R.id.self_account)!!
        signature = findViewById<TextView>(R.id.self_signature)!!
        // Each of these ids must exist in the layout too; a tap calls open with the paired
        // activity name.
        mapOf(
            R.id.self_detail_area to "SelfDetailActivity",
            R.id.tvPatientFile to "PatientFileActivity",
            R.id.tvHealthService to "HealthServiceActivity",
            R.id.tvMineNote to "InteractiveCenterActivity",
            R.id.tvInteractiveMsg to "InteractiveMsgActivity",
            R.id.tvFollow to "MineFollowActivity",
            R.id.tvAddMore to "AddMoreExtActivity",
            R.id.tvSetting to "MineSettingActivity"
        ).forEach { (id, name) -> findViewById<android.view.View>(id)!!.setOnClickListener { open(name) } }
    }

    /** The patient file is the logged-in user's: it gets the chat number as its patient key. */
    private fun open(name: String) {
        val params = Bundle()
        // Only the patient file gets an argument; every other screen starts with an empty Bundle.
        if (name == "PatientFileActivity") params.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
        TUICore.startActivity(context, name, params)
    }

    fun initUserInfo(imNumber: String) {
        // An empty number makes no request and leaves the views as they are.
        if (imNumber.isEmpty()) return
        V2TIMManager.getInstance().getUsersInfo(listOf(imNumber), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
                // A null or empty list leaves everything unchanged.
                val info = infos?.firstOrNull() ?: return
                // Falls back to the user ID: a null or empty nickName shows the userID instead.
                nickName.text = if (info.nickName.isNullOrEmpty()) info.userID else info.nickName
                account.text = context.getString(R.string.profile_account, info.userID)
                signature.text = info.selfSignature ?: ""
                // The texts are already set before this check; only the Glide load, which rejects
                // a destroyed activity, is skipped.
                if ((context as? Activity)?.isDestroyed == true) return // an answer after the screen has closed
                Glide.with(selfIcon).load(info.faceUrl).placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default).into(selfIcon)
            }

            override fun onError(code: Int, desc: String?) {
                // On failure only the account line is filled, from the requested number.
                account.text = context.getString(R.string.profile_account, imNumber)
            }
        })
    }
}
