/*
 * Holds one notice's text fields, plus a count and nested rows of the same type, and flattens the
 * whole tree into an Android Parcel. writeToParcel writes the count, then the number of rows
 * followed by each row in turn, then the id and four strings. Creator reads them back in exactly
 * that order, so a change to one side must be matched on the other.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class NoticeBean(
    val count: Int,
    var rows: List<NoticeBean> = ArrayList(),
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val fullText: String = "",
    val createdAt: String = ""
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // The size goes before the rows so the reader knows how many nested beans to read before
        // it reaches the id.
        parcel.writeInt(rows.size)
        for(row in rows){
            row.writeToParcel(parcel,flags)
        }
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(fullText)
        parcel.writeString(createdAt)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NoticeBean> {
        override fun createFromParcel(parcel: Parcel): NoticeBean {
           // Kotlin evaluates arguments left to right, which matches the write order. The size
           // lambda reads each nested row recursively through CREATOR. The !! calls work because
           // the writer only ever stores these non-null strings.
           return NoticeBean(parcel.readInt(),MutableList(parcel.readInt()){ CREATOR.createFromParcel(parcel)},parcel.readInt(),
           parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoticeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when it unparcels the type.
         */
        @JvmField val CREATOR: Parcelable.Creator<NoticeBean> = Creator()
    }


}
