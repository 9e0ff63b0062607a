/*
 * Carries a department record that can hold child departments of the same type, nested to any
 * depth, between Android components. writeToParcel writes the child count, then each child in
 * full, then the scalar fields in a fixed order. CREATOR reads the same sequence back and recurses
 * through itself for each child.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class DepartBean(val departList: List<DepartBean> = arrayListOf(),
                      val id: Int = 0,
                      val depId: Int = 0,
                      val hId: Int = 0,
                      val name: String = "",
                      val intro: String = "",
                      val departmentGanged: Boolean = false,
                      var pop: Boolean = false,
                      val level: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many nested records come before this
        // record's own fields. For example, two children give 2, then both children's full
        // encodings, then id.
        out.writeInt(departList.size)
        for (bean in departList) {
            bean.writeToParcel(out, flags)
        }
        out.writeInt(id)
        out.writeInt(depId)
        out.writeInt(hId)
        out.writeString(name)
        out.writeString(intro)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (departmentGanged) 1 else 0)
        out.writeInt(if (pop) 1 else 0)
        out.writeInt(if (level) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartBean> = object : Parcelable.Creator<DepartBean> {
            override fun newArray(size: Int): Array<DepartBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): DepartBean {
                return DepartBean(
                        MutableList(source.readInt()) {
                            DepartBean.CREATOR.createFromParcel(source)
                        },
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0
                )
            }

        }
    }
}
