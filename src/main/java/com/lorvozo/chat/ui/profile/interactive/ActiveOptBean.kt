/*
 * Carries a resource id, a name and a code between Android components by writing them to a Parcel
 * and rebuilding them through the CREATOR companion.
 */
package com.lorvozo.chat.ui.profile.interactive

import android.os.Parcel
import android.os.Parcelable

class ActiveOptBean(
    val res: Int = 0,
    val name: String = "",
    val code: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(res)
        dest.writeString(name)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ActiveOptBean> {
        override fun createFromParcel(parcel: Parcel): ActiveOptBean {
            // Reads must follow the order writeToParcel used: the int first, then the two strings.
            return ActiveOptBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveOptBean?> {
            return arrayOfNulls(size)
        }
    }
}
