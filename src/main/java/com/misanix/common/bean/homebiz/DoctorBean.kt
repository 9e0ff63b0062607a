/*
 * Carries a doctor record, with nested doctor lists, across Android Parcel boundaries, and exposes
 * it to an image viewer as a Photo. writeToParcel writes each nested list as its size and then
 * each element recursively, followed by count and the scalar fields. createFromParcel must read
 * the same values in exactly the same order.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable
import com.github.iielse.imageviewer.core.Photo

/**
 * 医生信息
 */
data class DoctorBean(
    val doctorList: MutableList<DoctorBean> = arrayListOf(),
    val count: Int = 0,
    val rows: MutableList<DoctorBean> = arrayListOf(),
    val id: Int = 0,
    val hId: Int = 0,
    val name: String = "",
    val title: String = "",
    val phone: String = "",
    val goodat: String = "",
    val photo: String = "",
    val imNumber: String = "",
    val doctorId: String = "",
    val popularity: String = "",
    val rank: String = "",
    val caCode: String = "",
    val beginDate: String = "",
    val department: String = "",
    val attachFile: String = "",
    val tag: String = ""
) : Parcelable, Photo {
    /**
     * Widens the Int id to Long, so a doctor with id 42 yields 42L.
     */
    override fun id(): Long {
        return id.toLong()
    }

    override fun itemType(): Int {
        // Evaluates to 1 for every instance, whatever the field values.
        return 0 + 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many nested records follow. An empty list writes
        // only 0.
        parcel.writeInt(doctorList.size)
        doctorList.forEach {
            // Recursion writes each nested doctor's full record, including its own lists, before
            // the next one starts.
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(count)
        parcel.writeInt(rows.size)

        rows.forEach {
            it.writeToParcel(parcel, flags)
        }

        // This order must match the constructor argument order in createFromParcel, or values land
        // in the wrong properties.
        parcel.writeInt(id)
        parcel.writeInt(hId)
        parcel.writeString(name)
        parcel.writeString(title)

        parcel.writeString(phone)
        parcel.writeString(goodat)
        parcel.writeString(photo)
        parcel.writeString(imNumber)
        parcel.writeString(doctorId)

        parcel.writeString(popularity)
        parcel.writeString(rank)
        parcel.writeString(caCode)
        parcel.writeString(beginDate)
        parcel.writeString(department)

        parcel.writeString(attachFile)
        parcel.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<DoctorBean> {
        override fun createFromParcel(parcel: Parcel): DoctorBean {
            // Mirrors writeToParcel: the doctor list size, then its records, then count, then the
            // rows size and its records.
            val doctorSize = parcel.readInt()
            val doctorList = ArrayList<DoctorBean>(doctorSize)
            for (i in 0 until doctorSize) {
                doctorList.add(CREATOR.createFromParcel(parcel))
            }

            val count = parcel.readInt()
            val rowsSize = parcel.readInt()

            val rows = mutableListOf<DoctorBean>()
            for (i in 0 until rowsSize) {
                rows.add(CREATOR.createFromParcel(parcel))
            }

            // Reads id and hId, then fourteen strings from name to tag. Each !! throws if the
            // parcel holds a null string there.
            return DoctorBean(
                doctorList,
                count,
                rows,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<DoctorBean?> {
            return arrayOfNulls(size)
        }
    }
}
