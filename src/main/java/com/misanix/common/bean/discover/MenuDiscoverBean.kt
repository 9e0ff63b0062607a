/*
 * Carries a menu entry and its recursive list of child entries through an Android Parcel. Fields
 * are written as title, type, code and sort, then the child count and each child in full,
 * depth-first; hasChild is derived from children and is not written.
 */
package com.misanix.common.bean.discover

import android.os.Parcel
import android.os.Parcelable

data class MenuDiscoverBean(
        val title: String = "",
        val type: String = "",
        val code: String = "",
        val sort: Int = 0,
        val children: MutableList<MenuDiscoverBean> = mutableListOf()
) : Parcelable {

    val hasChild: Boolean get() = children.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeInt(sort)
        parcel.writeInt(children.size)
        children.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MenuDiscoverBean> {
        override fun createFromParcel(parcel: Parcel): MenuDiscoverBean {
            // These arguments are positional and evaluated left to right, so they must follow both
            // the constructor's parameter order and the write order in writeToParcel.
            return MenuDiscoverBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<MenuDiscoverBean>().apply {
                        // The child count is read once, before the children; a leaf writes 0 and
                        // reads back as an empty list.
                        for (i in 0 until parcel.readInt()) {
                            add(CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MenuDiscoverBean?> {
            return arrayOfNulls(size)
        }
    }
}
