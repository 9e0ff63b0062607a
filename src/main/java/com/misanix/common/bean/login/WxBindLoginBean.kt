/*
 * Moves one login flag across Android component boundaries by writing it to a Parcel and reading
 * it back through CREATOR.
 */
package com.misanix.common.bean.login

import android.os.Parcel
import android.os.Parcelable

data class WxBindLoginBean(
    val login: Boolean = false
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (login) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WxBindLoginBean> {
            override fun createFromParcel(parcel: Parcel): WxBindLoginBean {
                // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel
                // writes.
                return WxBindLoginBean(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<WxBindLoginBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
