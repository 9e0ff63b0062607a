/*
 * Holds a user's profile fields and moves them between Android components as a Parcelable.
 * writeToParcel writes the six fields in declaration order, and the nested Creator rebuilds an
 * instance by reading them back in that same order. Every field has a default, so the class can
 * also be built with no arguments.
 */
package com.misanix.common.bean.wx

import android.os.Parcel
import android.os.Parcelable

data class WxParamBean(
        val openid: String = "",
        val nickname:String = "",
        val sex: Int = 0,
        val headimgurl:String = "",
        val unionid:String = "",
        val registrationId:String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The order of these writes must match the reads in Creator.createFromParcel, because a Parcel
     * stores values by position and has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.openid)
        parcel.writeString(this.nickname)
        parcel.writeInt(this.sex)
        parcel.writeString(this.headimgurl)
        parcel.writeString(this.unionid)
        parcel.writeString(this.registrationId)
    }

    class Creator : Parcelable.Creator<WxParamBean> {
        override fun createFromParcel(parcel: Parcel): WxParamBean {
            // The readString results are forced non-null. This holds for parcels from
            // writeToParcel, since every string field is non-nullable and so is always written as
            // a value.
            return WxParamBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WxParamBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxParamBean> = Creator()
    }
}
