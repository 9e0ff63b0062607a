/*
 * Carries one topic marker, its text and a start/end pair, and can be passed through a Parcel by
 * writing and reading the four fields in one fixed order.
 */
package com.yn.medic.discover.biz.widget

import android.os.Parcel
import android.os.Parcelable

data class TopicNoteBean(
    var topicRule: String = "#",
    var topicText: String = "",
    var start: Int = 0,
    var end: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<TopicNoteBean> = Creator()
    }

    class Creator : Parcelable.Creator<TopicNoteBean> {
        override fun createFromParcel(parcel: Parcel) =
            TopicNoteBean(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<TopicNoteBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicRule)
        parcel.writeString(topicText)
        parcel.writeInt(start)
        parcel.writeInt(end)
    }
}
