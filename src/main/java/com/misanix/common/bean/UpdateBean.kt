/*
 * Carries app update details as a Parcelable value, with every field defaulting to empty or zero.
 */
package com.misanix.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBean(
    val type: String = "",
    val version: String = "",
    val versionCode: Long = 0,
    val content: String = "",
    val link: String = ""
) : Parcelable
