/*
 * Holds a complaint type's name and code and passes them between components as a Parcelable.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class ComplaintTypeBean(
        val name:String = "",
        val code:String = ""
):Parcelable{
    /**
     * Reads name and then code, the order writeToParcel writes them; !! throws if either string is
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplaintTypeBean> {
        override fun createFromParcel(parcel: Parcel): ComplaintTypeBean {
            return ComplaintTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<ComplaintTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
