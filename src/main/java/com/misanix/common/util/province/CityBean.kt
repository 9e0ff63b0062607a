package com.misanix.common.util.province

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 城市bean
 */
@Parcelize
public data class CityBean( var name: String = "",
        //区域数据
        var area: MutableList<String> = mutableListOf()): Parcelable
