/*
 * Parcels a questionnaire record whose rows can hold more records of the same type, so the records
 * form a tree. writeToParcel writes count, then the number of rows, then each row in turn, then
 * the scalar fields. CREATOR reads them back in exactly that order.
 */
package com.misanix.common.bean.question

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireBean(
    val count:Int = 0,
    val rows: MutableList<QuestionnaireBean> = mutableListOf(),
    val beginDate:Long = 0,
    val content:String = "",
    val endDate:Long = 0,
    val id:Int = 0,
    val intro:String = "",
    val title:String = ""
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // The row count goes before the rows so the reader knows how many nested records to
        // rebuild.
        dest.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(beginDate)
        dest.writeString(content)
        dest.writeLong(endDate)
        dest.writeInt(id)
        dest.writeString(intro)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireBean> = object : Parcelable.Creator<QuestionnaireBean> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireBean {
                val count = parcel.readInt()
                val size = parcel.readInt()
                val rows = ArrayList<QuestionnaireBean>(size)
                for (index in 0 until size) {
                    // Each nested row reads all of its own fields from the shared parcel before
                    // the next row starts.
                    rows.add(CREATOR.createFromParcel(parcel))
                }
                // Arguments are evaluated left to right, which matches the order the fields were
                // written.
                return QuestionnaireBean(count,rows,parcel.readLong(),
                    parcel.readString()!!,parcel.readLong(),parcel.readInt(),
                    parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<QuestionnaireBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
