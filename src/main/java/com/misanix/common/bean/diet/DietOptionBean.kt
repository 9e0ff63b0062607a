/*
 * Holds a diet option with id, name, code and pcode, and copies these to and from a Parcel in a
 * fixed order: id as an int, then the three strings.
 */
package com.misanix.common.bean.diet

import android.os.Parcel
import android.os.Parcelable

data class DietOptionBean (
        val id:Int = 0,
        val name:String = "",
        val code:String = "",
        val pcode:String = ""
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(pcode)
    }

    companion object CREATOR:Parcelable.Creator<DietOptionBean>{
        override fun createFromParcel(parcel: Parcel): DietOptionBean {
            // The strings are read with !! because the written fields are non-nullable, and
            // reordering either side would shift every later field.
            return DietOptionBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DietOptionBean?> {
            return arrayOfNulls(size)
        }

    }
}
