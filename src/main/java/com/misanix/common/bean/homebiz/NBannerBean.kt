/*
 * A banner item that can be passed in a Parcel and that gives a banner view its image url through
 * BaseBannerInfo. writeToParcel and createFromParcel must keep the same field order, which is id,
 * url, link, then isPage as an int.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class NBannerBean(
    val id: Int = 0,
    val url: String = "",
    val link: String = "",
    val isPage: Boolean = false,
) : Parcelable, BaseBannerInfo {
    companion object CREATOR : Parcelable.Creator<NBannerBean> {
        override fun createFromParcel(parcel: Parcel): NBannerBean {
            return NBannerBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NBannerBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(link)
        // isPage is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isPage) 1 else 0)
    }

    override fun getXBannerUrl(): String {
        return url
    }

    /**
     * This always returns an empty string, so the banner gets no title text from this bean.
     */
    override fun getXBannerTitle(): String {
        return ""
    }
}
