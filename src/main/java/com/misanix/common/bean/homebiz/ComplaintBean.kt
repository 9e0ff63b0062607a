/*
 * Holds one complaint record, or a page of them through count and rows, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: count, then the rows size followed by each row, id, the five strings, then the
 * image size followed by each MediaParamBean. Nested rows use the same layout, so a row can hold
 * rows of its own. The format helpers turn status, content and options into display text, and
 * getStateResultHit builds on getStateFormat.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable
import com.misanix.common.bean.upload.MediaParamBean

data class ComplaintBean(
        val count: Int = 0,
        val rows: MutableList<ComplaintBean> = mutableListOf(),
        val id: Int = 0,
        val status: String = "",
        val type: String = "",
        val options: String = "",
        val content: String = "",
        val createdAt: String = "",
        val image: MutableList<MediaParamBean> = mutableListOf()) : Parcelable {

    /**
     * Maps the raw status to a Chinese label; any value other than Pending or Resolved, empty
     * included, gives an empty string.
     */
    fun getStateFormat(): String {
        return when(status){
            "Pending" -> "待处理"
            "Resolved" -> "已处理"
            else -> ""
        }
    }

    /**
     * Removes every whitespace character, so "a b\nc" becomes "abc".
     */
    fun getContentFormat(): String = content.replace("\\s".toRegex(),"")

    fun getOptionFormat(): String = options.replace("\\s".toRegex(),"")

    fun getStateResultHit(): String{
        // Any status not mapped to the pending label, unknown or empty ones included, gets the
        // resolved message.
        val result = if(getStateFormat() == "待处理") "您的反馈还在处理中，请耐心等待"
        else "您的反馈已处理，如还有问题可继续联系我们"
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // The size prefix tells createFromParcel how many nested rows to read back.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(id)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(options)
        parcel.writeString(content)
        parcel.writeString(createdAt)
        parcel.writeInt(image.size)
        image.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplaintBean> {
        override fun createFromParcel(parcel: Parcel): ComplaintBean {
            val count = parcel.readInt()
            val rowsSize = parcel.readInt()
            val rows = mutableListOf<ComplaintBean>()
            for (i in 0 until rowsSize){
                // Recursive call reads each nested row with this same layout.
                rows.add(createFromParcel(parcel))
            }
            val id = parcel.readInt()
            // Each !! throws if the parcel holds null at that slot; writeToParcel writes only
            // non-null strings.
            val status = parcel.readString()!!
            val type = parcel.readString()!!
            val options = parcel.readString()!!
            val content = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val imageSize = parcel.readInt()
            val images = mutableListOf<MediaParamBean>()
            for (i in 0 until imageSize){
                images.add(kotlinx.parcelize.parcelableCreator<MediaParamBean>().createFromParcel(parcel))
            }
            return ComplaintBean(count,rows,id,status,type,options,content,createdAt,images)
        }

        override fun newArray(size: Int): Array<ComplaintBean?> {
            return arrayOfNulls(size)
        }
    }
}
