/*
 * A menu entry that can be passed between Android components inside a Parcel and shown in a
 * sectioned list through SectionEntity, where isHeader marks a section header. writeToParcel
 * writes every field in a fixed order, and CREATOR.createFromParcel reads them back in the same
 * order to rebuild the entry. Nested service entries are written as a count followed by each
 * child, so a whole tree of menus travels in one Parcel. Any field that is added, removed or
 * reordered must change in both methods at the same position, or every later read is shifted.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.SectionEntity

data class MenuBean(
    val id: Int = 0,
    val name: String = "",
    val platform: String = "",
    val icon: String = "",
    val link: String = "",
    val pic: String = "",
    val type: Int = 0,
    val url: String = "",
    val channel_id: Int = 0,
    val channel_type: Int = 0,
    val android_app_url: String = "",
    val android_download: String = "",
    val h5_url: String = "",
    val wx_url: String = "",
    val wx_path: String = "",
    val wx_appId: String = "",
    val wx_userName:String = "",
    val ali_url: String = "",
    val service:MutableList<MenuBean> = mutableListOf(),
    val map_flag:String = "",
    override var isHeader: Boolean = false,
) : Parcelable, SectionEntity {
    companion object CREATOR : Parcelable.Creator<MenuBean> {
        override fun createFromParcel(parcel: Parcel): MenuBean {
            // A Parcel stores values without names, so these arguments must follow both the
            // constructor's parameter order and the write order in writeToParcel.
            return MenuBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readInt().let { count ->
                    ArrayList<MenuBean>(count).apply {
                        // Each child is read by recursing into createFromParcel; for example, a
                        // count of 2 consumes two complete child records, including their own
                        // nested lists, before map_flag is read.
                        repeat(count){
                            add(createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MenuBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(platform)
        parcel.writeString(icon)
        parcel.writeString(link)
        parcel.writeString(pic)
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeInt(channel_id)
        parcel.writeInt(channel_type)
        parcel.writeString(android_app_url)
        parcel.writeString(android_download)
        parcel.writeString(h5_url)
        parcel.writeString(wx_url)
        parcel.writeString(wx_path)
        parcel.writeString(wx_appId)
        parcel.writeString(wx_userName)
        parcel.writeString(ali_url)
        // The size goes first so the reader knows how many nested records to consume. Each child
        // writes its own list the same way, giving a depth-first layout.
        parcel.writeInt(service.size)
        service.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(map_flag)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if(isHeader) 1 else 0)
    }
}
