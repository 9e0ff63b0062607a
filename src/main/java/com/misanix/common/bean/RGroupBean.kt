/*
 * Holds a group's name and numeric id so it can be listed in a wheel picker.
 */
package com.misanix.common.bean

import ando.widget.wheelview.IPickerViewData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RGroupBean(
    var name: String = "",
    var id: Int = 0
) : Parcelable, IPickerViewData {

    /**
     * The picker shows only the name, never the id.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
