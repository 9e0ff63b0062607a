/*
 * Carries one office-day entry of three strings and copies them through a Parcel by hand.
 * ExpertBean embeds these records inline by calling writeToParcel and CREATOR.createFromParcel
 * directly, so this write order also forms part of ExpertBean's parcel layout.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

/**
 * description:
 * officeDay, officeAM,  officePM
 */

data class ExpertTimeBean(
    val officeDay: String = "",
    val officeAM: String = "",
    val officePM: String = ""
): Parcelable{
    /**
     * Reads in the same officeDay, officeAM, officePM order used by writeToParcel, and throws if
     * any of them is null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(officeDay)
            writeString(officeAM)
            writeString(officePM)
        }
    }

    class Creator : Parcelable.Creator<ExpertTimeBean> {
        override fun createFromParcel(source: Parcel): ExpertTimeBean {
            return ExpertTimeBean(source)
        }

        override fun newArray(size: Int): Array<ExpertTimeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that the Parcelable machinery and ExpertBean's reader can
         * reach it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertTimeBean> = Creator()
    }

}
