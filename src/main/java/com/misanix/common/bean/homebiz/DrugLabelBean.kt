package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 标签列表
 */
@Parcelize
data class DrugLabelBean(
        val name: String = "",
        val color: String = ""
) : Parcelable
