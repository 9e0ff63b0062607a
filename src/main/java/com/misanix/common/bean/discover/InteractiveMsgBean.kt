/*
 * Moves an interactive-message record, including a nested list of records of the same type,
 * through an Android Parcel in both directions. A Parcel holds no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same sequence. Nested rows are
 * written inline, and each child writes its own rows, so they must be read back depth-first.
 */
package com.misanix.common.bean.discover

import android.os.Parcel
import android.os.Parcelable

data class InteractiveMsgBean(
        val count: Int = 0,
        val rows: MutableList<InteractiveMsgBean> = mutableListOf(),
        val CEnable: Int = 0,
        val NEnable: Int = 0,
        val avatarUrl: String = "",
        val commentId: Int = 0,
        val noteType: String = "",
        var createdAt: Long = 0,
        val id: Int = 0,
        val content: String = "",
        val imNumber: String = "",
        val nickName: String = "",
        val noteId: Int = 0,
        val type: String = "",
        val url: String = "",
        val userImNumber: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is count, then the row count followed by each row's full record, then CEnable
     * onward. For example, a bean with two childless rows writes count, 2, row one (its count, 0,
     * ...), row two, then CEnable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(rows.size)
        this.rows.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(CEnable)
        parcel.writeInt(NEnable)
        parcel.writeString(avatarUrl)
        parcel.writeInt(commentId)
        parcel.writeString(noteType)
        parcel.writeLong(createdAt)
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeString(imNumber)
        parcel.writeString(nickName)
        parcel.writeInt(noteId)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(userImNumber)
    }

    companion object CREATOR : Parcelable.Creator<InteractiveMsgBean> {
        override fun createFromParcel(parcel: Parcel): InteractiveMsgBean {
            // Named arguments are evaluated in the order written here, not the declaration order,
            // so this list must stay in the same order as writeToParcel.
            return InteractiveMsgBean(
                    count = parcel.readInt(),
                    rows = mutableListOf<InteractiveMsgBean>().apply {
                        // The size is read once, when the range is built and before any child is
                        // read; a size of zero gives an empty list.
                        for (i in 0 until parcel.readInt()) {
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    CEnable = parcel.readInt(),
                    NEnable = parcel.readInt(),
                    avatarUrl = parcel.readString()!!,
                    commentId = parcel.readInt(),
                    noteType = parcel.readString()!!,
                    createdAt = parcel.readLong(),
                    id = parcel.readInt(),
                    content = parcel.readString()!!,
                    imNumber = parcel.readString()!!,
                    nickName = parcel.readString()!!,
                    noteId = parcel.readInt(),
                    type = parcel.readString()!!,
                    url = parcel.readString()!!,
                    userImNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InteractiveMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
