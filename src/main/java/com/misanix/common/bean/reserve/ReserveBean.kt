/*
 * Holds one reserve record, or a page of records with a total count and nested rows, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * with rows written recursively. CREATOR.createFromParcel reads them back in exactly that order,
 * so the two methods must always change together. isFavoriteFormat turns the integer favorite flag
 * into a boolean.
 */
package com.misanix.common.bean.reserve

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults are empty strings and zeros, so a bean built with no arguments has no null strings
 * for the non-null assertions in createFromParcel to trip on.
 */
data class ReserveBean(
    val count: Int = 0,
    val rows: List<ReserveBean> = arrayListOf(),

    val address: String = "",
    val content: String = "",
    val endTime: String = "",
    val id: Int = 0,
    val webUrl: String = "",
    val intro: String = "",
    val publisher: String = "",
    val publisherId: Int = 0,
    val sponsor: String = "",
    val startTime: String = "",
    val status: String = "",
    var isFavorite : Int = 0,
    val thumbimg: String = "",
    val title: String = "",
    val typename: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // Nested rows are written as their size followed by each item
        parcel.writeInt(rows.size)
        for (item in rows) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(address)
        parcel.writeString(content)
        parcel.writeString(endTime)
        parcel.writeInt(id)
        parcel.writeString(webUrl)
        parcel.writeString(intro)
        parcel.writeString(publisher)
        parcel.writeInt(publisherId)
        parcel.writeString(sponsor)
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeInt(isFavorite)
        parcel.writeString(thumbimg)
        parcel.writeString(title)
        parcel.writeString(typename)
    }

    /**
     * Only the value 1 counts as favorite; 0, 2 or any other value gives false.
     */
    fun isFavoriteFormat(): Boolean {
        return isFavorite  == 1
    }

    /**
     * Each read here mirrors a write in writeToParcel one for one; a reordered or skipped read
     * shifts every later value and can fail on a string assertion.
     */
    companion object CREATOR : Parcelable.Creator<ReserveBean> {
        override fun createFromParcel(parcel: Parcel): ReserveBean {
            val _count = parcel.readInt()
            val rows = arrayListOf<ReserveBean>()
            // Each row is rebuilt by recursing into createFromParcel, which also consumes that
            // row's own nested rows; a size of 0 leaves rows empty.
            val rowLength = parcel.readInt()
            (0 until rowLength).forEach { _ ->
                rows.add(ReserveBean.createFromParcel(parcel))
            }
            val _address = parcel.readString()!!
            val _content = parcel.readString()!!
            val _endTime = parcel.readString()!!
            val _id = parcel.readInt()
            val _webUrl = parcel.readString()!!
            val _intro = parcel.readString()!!
            val _publisher = parcel.readString()!!
            val _publisherId = parcel.readInt()
            val _sponsor = parcel.readString()!!
            val _startTime = parcel.readString()!!
            val _status = parcel.readString()!!
            val _is_favorite = parcel.readInt()
            val _thumbimg = parcel.readString()!!
            val _title = parcel.readString()!!
            val _typename = parcel.readString()!!
            // Arguments are positional in constructor order, so _is_favorite lands in isFavorite,
            // between status and thumbimg.
            return ReserveBean(_count,rows,_address,_content,_endTime,_id,_webUrl,_intro
            ,_publisher,_publisherId,_sponsor,_startTime,_status,_is_favorite,_thumbimg,_title,_typename)
        }

        override fun newArray(size: Int): Array<ReserveBean?> {
            return arrayOfNulls(size)
        }
    }

}
