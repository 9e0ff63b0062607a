package com.misanix.common.bean.discover.comment

import android.os.Parcel
import android.os.Parcelable
import com.misanix.common.util.spmm.SpMMKVUtils

data class ReplyBean(
    val list: MutableList<ReplyBean> = mutableListOf(),
    var listCount: Int = 0,
    val avatarUrl: String = "",
    val childCommentId: Int = 0,
    val content: String = "",
    var countLike: Int = 0,
    val createdAt: Long = 0,
    val id: Int = 0,
    val imNumber: String = "",
    val isAuthor: Int = 0,
    var isLike: Int = 0,
    val name: String = "",
    val noteId: Int = 0,
    val parentCommentId: Int = 0,
    var parentName: String = "",
    val parentAvatarUrl: String = "",
    val replyCommentId: Int = 0,
    val topStatus: Int = 0,
    val userId: Int = 0,
    val userRole: String = "",
    var noteAuthor: Boolean = false
) : Parcelable {

    fun isTop(): Boolean {
        return topStatus == 1
    }

    fun isLikeFormat(): Boolean {
        return isLike == 1
    }

    // True when the reply was written by the currently logged-in chat account
    fun isSelf(): Boolean {
        // Compares against the stored "chat_number" value, so a blank imNumber matches whenever
        // that stored value is also blank.
        return imNumber == SpMMKVUtils.getString("chat_number")
    }

    /**
     * Field order is the wire format: the child list comes first, then each scalar in constructor
     * order. Any field added or moved here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach{
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(listCount)
        parcel.writeString(avatarUrl)
        parcel.writeInt(childCommentId)
        parcel.writeString(content)
        parcel.writeInt(countLike)
        parcel.writeLong(createdAt)
        parcel.writeInt(id)
        parcel.writeString(imNumber)
        parcel.writeInt(isAuthor)
        parcel.writeInt(isLike)
        parcel.writeString(name)
        parcel.writeInt(noteId)
        parcel.writeInt(parentCommentId)
        parcel.writeString(parentName)
        parcel.writeString(parentAvatarUrl)
        parcel.writeInt(replyCommentId)
        parcel.writeInt(topStatus)
        parcel.writeInt(userId)
        parcel.writeString(userRole)
        // Parcel has no boolean write here, so noteAuthor travels as 1 or 0 and is read back as
        // readInt() != 0.
        parcel.writeInt(if (noteAuthor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyBean> {
        override fun createFromParcel(parcel: Parcel): ReplyBean {
            // Reads the child count first, then that many nested ReplyBean records, mirroring the
            // recursive write, before this reply's own fields.
            val size = parcel.readInt()
            val list = ArrayList<ReplyBean>(size)
            for (i in 0 until size) {
                list.add(CREATOR.createFromParcel(parcel))
            }
            // Arguments follow the constructor's declared order, so each read below lines up with
            // the matching write in writeToParcel; reordering either side shifts every later
            // field.
            return ReplyBean(
                list,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReplyBean?> {
            return arrayOfNulls(size)
        }
    }
}
