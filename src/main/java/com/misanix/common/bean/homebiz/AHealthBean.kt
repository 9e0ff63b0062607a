/*
 * Wraps a single auth code as a Parcelable. It is written as one string and read back with a
 * non-null assertion, so a parcel holding null in that slot throws on read.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class AHealthBean(
    val authCode: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authCode)
    }

    companion object CREATOR : Parcelable.Creator<AHealthBean> {
        override fun createFromParcel(parcel: Parcel): AHealthBean {
            return AHealthBean(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AHealthBean?> {
            return arrayOfNulls(size)
        }
    }
}
