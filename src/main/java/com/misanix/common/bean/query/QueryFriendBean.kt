/*
 * Parcels a count and a list of strings. writeToParcel and createFromParcel must handle the fields
 * in the same order: count first, then the list.
 */
package com.misanix.common.bean.query

import android.os.Parcel
import android.os.Parcelable

data class QueryFriendBean(
    val count: Int = 0,
    val rows: MutableList<String> = mutableListOf()
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeStringList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryFriendBean> {
            override fun createFromParcel(parcel: Parcel): QueryFriendBean {
                // The fields are read back in the order they were written. The !! relies on rows
                // never being written as a null list.
                return QueryFriendBean(parcel.readInt(),parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<QueryFriendBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
