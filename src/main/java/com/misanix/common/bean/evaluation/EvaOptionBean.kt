/*
 * Holds one evaluation option and makes it Parcelable. writeToParcel writes the five fields in
 * declaration order, and CREATOR reads them back in that same order to rebuild the bean.
 */
package com.misanix.common.bean.evaluation

import android.os.Parcel
import android.os.Parcelable

data class EvaOptionBean(
    val id: Int = 0,
    val option: String = "",
    var result: String = "",
    val type: Int = 0,
    val startArr: MutableList<String> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(option)
        parcel.writeString(result)
        parcel.writeInt(type)
        // The list is written as a length-prefixed string list, which createStringArrayList below
        // reads back as a new ArrayList.
        parcel.writeStringList(startArr)
    }

    companion object CREATOR : Parcelable.Creator<EvaOptionBean> {
        override fun createFromParcel(parcel: Parcel): EvaOptionBean {
            // The read order must match writeToParcel exactly, or values land in the wrong fields;
            // each !! throws if a null string or list comes back.
            return EvaOptionBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<EvaOptionBean?> {
            return arrayOfNulls(size)
        }
    }
}
