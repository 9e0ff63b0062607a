package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 药品列表
 */
@Parcelize
data class DrugBean(
        val count: Int = 0,
        val updatedAt: String = "",
        val rows: List<DrugBean> = arrayListOf(),
        val id: Int = 0,
        val label: List<DrugLabelBean> = arrayListOf(),
        val name: String = "",
        val specifications: String = ""
) : Parcelable
