/*
 * Shows a cancelable prompt asking the user to complete their basic profile. Its confirm button
 * opens PatientBasicActivity through TUICore and passes the stored chat_number along.
 */
package com.yn.medic.home.biz.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog

object DialogUtil {

    /**
     * 完善基本信息
     * @param context Context
     */
    fun showBasicInfoDialog(context: Context) {
        val dialog = TUIKitDialog(context).builder()
        dialog.setCancelable(true)
            .setCancelOutside(true)
            .setTitle("请完善基本信息后，使用该功能")
            .setNegativeButton("取消") { dialog.dismiss() }
            .setPositiveButton("去完善") {
                val bundle = bundleOf()
                // Reads the value stored under chat_number and passes it on under the key the
                // target activity reads.
                bundle.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
                TUICore.startActivity("PatientBasicActivity",bundle)
            }
            .show()
    }
}
