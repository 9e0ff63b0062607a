/*
 * A parcelable picker item with an id, a name and two free-text fields; the wheel picker shows
 * only the name, and every field has a default.
 */
package com.misanix.common.util.province

import ando.widget.wheelview.IPickerViewData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public class ProvinceBean(var id: Long = 0,
                          var name: String = "",
                          //解释
                          var description: String = "",
                          //用于存储临时数据
                          var others: String = "") : IPickerViewData,Parcelable{
    override fun getPickerViewText(): String {
        return name
    }
}
