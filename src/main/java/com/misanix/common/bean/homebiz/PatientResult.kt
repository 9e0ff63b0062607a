/*
 * Three Parcelable flags for patient detail, base info and medical record, all false by default.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatientResult(
        val detail: Boolean = false, // 个人详细信息
        val base: Boolean = false, // 个人基础信息
        val medical: Boolean = false  // 打开医疗档案
):Parcelable
