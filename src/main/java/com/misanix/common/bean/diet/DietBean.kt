/*
 * Models a diet entry that can also act as a page wrapper, holding a count and nested rows of the
 * same type, and parcels it recursively. writeToParcel emits the row count before the rows so that
 * createFromParcel knows how many nested beans to read, and the same creator reads each one.
 */
package com.misanix.common.bean.diet

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DietBean(val count:Int = 0,
                    val rows:List<DietBean> = ArrayList(),
                    val id:Int = 0,
                    val userId:Int = 0,
                    val title:String = "",
                    val imNumber:String = "",
                    val describe:List<String> = ArrayList(),
                    val createdAt:String = ""
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // For example, two rows write 2 and then each row's full field sequence, including that
        // row's own row count, so a row with no children writes 0 and reads none.
        dest.writeInt(rows.size)
        for (bean in rows) {
            bean.writeToParcel(dest,flags)
        }
        dest.writeInt(id)
        dest.writeInt(userId)
        dest.writeString(title)
        dest.writeString(imNumber)
        // This is read back with createStringArrayList, so describe comes back as an ArrayList.
        dest.writeStringList(describe)
        dest.writeString(createdAt)
    }

    companion object CREATOR:Parcelable.Creator<DietBean>{
        override fun createFromParcel(parcel: Parcel): DietBean {
            return DietBean(
                    parcel.readInt(),
                    ArrayList<DietBean>().apply {
                        // The range end is read once before iterating, so it consumes exactly the
                        // count int that writeToParcel wrote.
                        for (i in 0 until parcel.readInt()) {
                            add(DietBean.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DietBean?> {
            return arrayOfNulls(size)
        }
    }
}
