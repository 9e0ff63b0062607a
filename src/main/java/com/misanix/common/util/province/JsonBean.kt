/*
 * A parcelable entry with a name and a list of CityBean items; only the name is returned as wheel
 * picker text.
 */
package com.misanix.common.util.province

import ando.widget.wheelview.IPickerViewData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 根据需求 自定义返回的 bean 对象字段
 */
@Parcelize
class JsonBean(
    var name: String = "",
    /**
     * 城市列表
     */
    var cityList: MutableList<CityBean> = mutableListOf()
) : IPickerViewData, Parcelable {
    override fun getPickerViewText(): String = name
}
