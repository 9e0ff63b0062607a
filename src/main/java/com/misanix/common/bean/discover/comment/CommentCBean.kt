/*
 * Carries a single comment count and parcels it as one int. `Creator` reads that int back to
 * rebuild the bean.
 */
package com.misanix.common.bean.discover.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentCBean(
    val countComment:Int=0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is the whole parcel payload, so `createFromParcel` reads exactly one int.
        parcel.writeInt(countComment)
    }
    class Creator : Parcelable.Creator<CommentCBean> {
        override fun createFromParcel(parcel: Parcel): CommentCBean {
            val countComment:Int=parcel.readInt()
            return CommentCBean(countComment)
        }

        override fun newArray(size: Int): Array<CommentCBean?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentCBean> = Creator()
    }
}
