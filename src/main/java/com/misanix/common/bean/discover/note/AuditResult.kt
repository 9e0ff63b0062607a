package com.misanix.common.bean.discover.note

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 审核返回的四個結果
 * */
@Parcelize
data class AuditResult(
    val title: String = "",
    val content: String = "",
    val image: String = "",
    val video: String = ""
) : Parcelable
