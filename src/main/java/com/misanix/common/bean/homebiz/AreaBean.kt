/*
 * Holds an area entry made of four required strings (code, name, pcode and sort) and makes it
 * Parcelable by writing and reading them in declaration order.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class AreaBean(
    val code: String,
    val name: String,
    val pcode: String,
    val sort: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(pcode)
        parcel.writeString(sort)
    }

    companion object CREATOR : Parcelable.Creator<AreaBean> {
        /**
         * Reads the four strings in the exact order writeToParcel wrote them; changing either
         * order would swap field values, and !! throws if any read returns null.
         */
        override fun createFromParcel(parcel: Parcel): AreaBean {
            return AreaBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AreaBean?> {
            return arrayOfNulls(size)
        }
    }
}
