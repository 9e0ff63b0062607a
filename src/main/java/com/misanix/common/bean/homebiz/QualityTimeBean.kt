/*
 * A Parcelable pair of gte and lte strings, both empty by default.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QualityTimeBean(
        val gte: String = "",
        val lte: String = ""
) : Parcelable
