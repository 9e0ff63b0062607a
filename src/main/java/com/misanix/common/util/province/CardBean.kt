/*
 * A parcelable card entry whose wheel picker text is its cardNo; the id is never displayed.
 */
package com.misanix.common.util.province

import ando.widget.wheelview.IPickerViewData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CardBean(var id: Int, var cardNo: String): IPickerViewData,Parcelable{
    override fun getPickerViewText(): String {
        return cardNo
    }
}
