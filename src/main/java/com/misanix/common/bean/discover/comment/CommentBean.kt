package com.misanix.common.bean.discover.comment

import android.os.Parcel
import android.os.Parcelable
import com.misanix.common.util.spmm.SpMMKVUtils

class CommentBean(
    val count:Int=0,
    val rows: List<CommentBean> = ArrayList(),
    val id:Int=0,
    val parentId:Int=0,
    val noteId:Int=0,
    val userId:Int=0,
    var countLike:Int=0,
    val userRole:String="",
    val imNumber:String="",
    val name:String="",
    val content:String="",
    val avatarUrl:String="",
    val isAuthor:Int=0,
    val topStatus:Int=0,
    val createdAt:Long=0L,
    var isLike:Int=0,
    val childrens:ReplyBean=ReplyBean(),
    var noteAuthor:Boolean=false
):Parcelable{
    /**
     * Only the value 1 counts as pinned; any other value is treated as not pinned.
     */
    fun isTop():Boolean{
        return topStatus==1
    }
    fun isLikeFormat():Boolean{
        return isLike==1
    }
    fun isSelf():Boolean{
        // Compares against the chat number stored under "chat_number"; a missing stored value only
        // matches an equal imNumber.
        return imNumber==SpMMKVUtils.getString("chat_number")
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since Parcel data carries no names;
     * the nested rows are written recursively before the scalar fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // The size goes first so the reader knows how many nested comments to read back; an empty
        // list writes just 0.
        parcel.writeInt(rows.size)
        for (it in rows) {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(id)
        parcel.writeInt(parentId)
        parcel.writeInt(noteId)
        parcel.writeInt(userId)
        parcel.writeInt(countLike)
        parcel.writeString(userRole)
        parcel.writeString(imNumber)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(avatarUrl)
        parcel.writeInt(isAuthor)
        parcel.writeInt(topStatus)
        parcel.writeLong(createdAt)
        parcel.writeInt(isLike)
        // ReplyBean is written inline rather than through writeParcelable, so the reader must call
        // ReplyBean.CREATOR directly at the same position.
        childrens.writeToParcel(parcel,flags)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (noteAuthor) 1 else 0)
    }
    class Creator : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(parcel: Parcel): CommentBean {
            val count:Int=parcel.readInt()
            val rowsSize:Int=parcel.readInt()
            val rows=ArrayList<CommentBean>(rowsSize).apply {
                var i =0
                // Reads exactly rowsSize nested comments; each one consumes its own fields and its
                // own rows in turn.
                while (i!=rowsSize){
                    add(CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val id:Int=parcel.readInt()
            val parentId:Int=parcel.readInt()
            val noteId:Int=parcel.readInt()
            val userId:Int=parcel.readInt()
            val countLike:Int=parcel.readInt()
            // The strings were written from non-null properties, so a null read means the stream
            // is out of step.
            val userRole:String=parcel.readString()!!
            val imNumber:String=parcel.readString()!!
            val name:String=parcel.readString()!!
            val content:String=parcel.readString()!!
            val avatarUrl:String=parcel.readString()!!
            val isAuthor:Int=parcel.readInt()
            val topStatus:Int=parcel.readInt()
            val createdAt:Long=parcel.readLong()
            val isLike:Int=parcel.readInt()
            val childrens=ReplyBean.CREATOR.createFromParcel(parcel)
            // Any nonzero int reads as true, matching the 1/0 written for noteAuthor.
            val noteAuthor:Boolean=parcel.readInt()!=0
            return CommentBean(
                count,
                rows,
                id,
                parentId,
                noteId,
                userId,
                countLike,
                userRole,
                imNumber,
                name,
                content,
                avatarUrl,
                isAuthor,
                topStatus,
                createdAt,
                isLike,
                childrens,
                noteAuthor
            )

        }

        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentBean> = Creator()
    }
}
