/*
 * Describes an app version update and flattens it into a Parcel field by field, with
 * createFromParcel reading the fields back in exactly the write order.
 */
package com.misanix.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 版本更新实体bean
 */
data class VersionBean(
    val currentVersion:String = "",
    val latestVersion:String = "",
    val latestVersionCode:Int = 0,
    val downloadUrl:String = "",
    val desc:String = "",
    val isIsforce:Boolean = false)
    : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentVersion);
        parcel.writeString(latestVersion);
        parcel.writeInt(latestVersionCode);
        parcel.writeString(downloadUrl);
        parcel.writeString(desc);
        // The flag is stored as an int, so true writes 1 and false writes 0, and reading treats
        // any non-zero value as true.
        parcel.writeInt(if (isIsforce) 1 else 0);
    }

    companion object CREATOR:Parcelable.Creator<VersionBean>{
        override fun createFromParcel(parcel: Parcel): VersionBean {
            // The arguments follow constructor order, which matches the write order: two strings,
            // the code int, two strings, then the flag.
            return VersionBean(parcel.readString()!!,parcel.readString()!!,
                    parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt()!= 0);
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size);
        }
    }
}
