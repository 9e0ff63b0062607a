/*
 * Holds a user record whose rows can nest further user records, and flattens it into an Android
 * Parcel and back. writeToParcel writes the row count, then each nested row recursively, then the
 * seven scalar fields. Creator.createFromParcel reads them in that same order, so any field change
 * must be mirrored in both.
 */
package com.misanix.common.bean.discover.note

import android.os.Parcel
import android.os.Parcelable

data class NoteUserBean(
    val rows: List<NoteUserBean> = ArrayList(),
    val avatartUrl: String = "",
    val followImNumber: String = "",
    val id: Int = 0,
    val imNumber: String = "",
    val intro: String = "",
    val name: String = "",
    val role: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many nested records come before the scalar
        // fields; an empty list writes only 0.
        out.writeInt(this.rows.size)
        for (item in this.rows) {
            item.writeToParcel(out, flags)
        }
        with(out) {
            writeString(avatartUrl)
            writeString(followImNumber)
            writeInt(id)
            writeString(imNumber)
            writeString(intro)
            writeString(name)
            writeString(role)
        }
    }

    class Creator : Parcelable.Creator<NoteUserBean> {
        override fun createFromParcel(parcel: Parcel): NoteUserBean {
            val rowsSize = parcel.readInt()
            val rowsList = mutableListOf<NoteUserBean>()
            for (i in 0 until rowsSize) {
                // Each nested record is read whole, including its own rows, before this record's
                // avatartUrl is read.
                rowsList.add(CREATOR.createFromParcel(parcel))
            }
            return NoteUserBean(
                rows = rowsList,
                avatartUrl = parcel.readString()!!,
                followImNumber = parcel.readString()!!,
                id = parcel.readInt(),
                imNumber = parcel.readString()!!,
                intro = parcel.readString()!!,
                name = parcel.readString()!!,
                role = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NoteUserBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteUserBean> = Creator()
    }
}
