/*
 * A reservation time-slot record that is passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and CREATOR rebuilds them in that same
 * order, so a new field must be added to both in matching position.
 */
package com.misanix.common.bean.reserve

import android.os.Parcel
import android.os.Parcelable

data class ReserveTermTimeBean(
        var id: Int = 0, val appointmentId: Int = 0, val aProjectId: Int = 0,
        val date: String = "", val endTime: String = "",
        val startTime: String = "", val participantCount: Int = 0,
        val surplus: Int = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(appointmentId)
        writeInt(aProjectId)
        writeString(date)
        writeString(endTime)
        writeString(startTime)
        writeInt(participantCount)
        writeInt(surplus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReserveTermTimeBean> {
            override fun createFromParcel(source: Parcel): ReserveTermTimeBean = with(source){
                // Reads follow the write order, with three Ints, three Strings, then two Ints; a
                // mismatch would shift every later field.
                ReserveTermTimeBean(readInt(),readInt(),
                        readInt(),readString()!!,readString()!!,
                        readString()!!,readInt(),readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<ReserveTermTimeBean>(size)
        }
    }

}
