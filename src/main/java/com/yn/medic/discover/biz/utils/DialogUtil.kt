/*
 * Shows a cancelable dialog, also closable by tapping outside, asking the user to complete basic
 * info before using a feature. The negative button only dismisses it. The positive button opens
 * PatientBasicActivity through TUICore, passing the stored chat_number value as the patient_im_key
 * extra.
 */
package com.yn.medic.discover.biz.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog

object DialogUtil {

    /**
     * 信息是否完整弹窗
     */
    fun showBasicInfoDialog(context: Context) {
        val dialog = TUIKitDialog(context).builder()
        dialog.setCancelable(true)
            .setCancelOutside(true)
            .setTitle("请完善基本信息后，使用该功能")
        dialog.setNegativeButton("取消") { view ->
            dialog.dismiss()
        }
        dialog.setPositiveButton("去完善") { view ->
            val bundle = bundleOf()
            bundle.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
            TUICore.startActivity("PatientBasicActivity", bundle)
        }
        dialog.show()
    }
}
