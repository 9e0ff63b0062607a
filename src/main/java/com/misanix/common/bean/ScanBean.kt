package com.misanix.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//"id": 3629057383,
//"type": "pk_id",
//"msg": ""

@Parcelize
data class ScanBean(
    val id: Long = 0,
    val type: String = "",
    val msg: String = "",
) : Parcelable
