/*
 * A reservation item that can also act as a paged container, holding a total count and a list of
 * nested items of the same type. Its integer status drives the display labels, the hex color
 * strings and the boolean flags that decide which reservation actions apply. writeToParcel and
 * CREATOR must write and read the fields in exactly the same order, with nested rows written
 * recursively after a size prefix.
 */
package com.misanix.common.bean.reserve

import android.os.Parcel
import android.os.Parcelable

data class ReserveTermBean(
        val count: Int = 0,
        val rows: List<ReserveTermBean> = arrayListOf(),
        val id: Int = 0, val appointmentId: Int = 0,var status: Int = 0,
        val intro: String = "", val name: String = "", val remarks: String = "",
        val date: String = "", val endTime: String = "", val startTime: String = "",
        val thumbimg: String = "",val defaultDay: Long=0,val defaultSlotsId: Int=0) : Parcelable {

    //0已经结束 1即将开始 2预约待审核 3已预约 4可预约 5已签到 6可签到
    fun getStatusFormat() =
            when (status) {
                // Status 0, status 2 and any unlisted code all fall through to the else label.
                1 -> "即将开始"
                3 -> "已预约"
                4 -> "立即预约"
                5 -> "签到成功"
                6 -> "去签到"
                else -> "预约结束"
            }

    fun getStatusColor()=
            when (status) {
                1 -> "#C67AE6"
                3 -> "#EDBC5D"
                4 -> "#9A9AE5"
                5 -> "#5E96F4"
                6 -> "#F56A61"
                else -> "#C0C0C0"
            }

    /**
     * Matches getStatusFormat except for status 3, which gets a different label here.
     */
    fun getStatusFormatInfo() =
            when (status) {
                1 -> "即将开始"
                3 -> "取消预约"
                4 -> "立即预约"
                5 -> "签到成功"
                6 -> "去签到"
                else -> "预约结束"
            }

    /**
     * Differs from getStatusColor for status 3, and codes 4 and 6 share one color here.
     */
    fun getStatusColorInfo()=
            when (status) {
                1 -> "#C67AE6"
                3 -> "#F7CC78"
                4,6 -> "#B2B2E4"
                5 -> "#5E96F4"
                else -> "#C0C0C0"
            }

    val isReserveStarted: Boolean
        get() = status==4


    val canReserveSignCurrDay: Boolean
        get() = status==6

    //预约情况能够取消
    val canReservedCancel: Boolean
        get() = status == 3


    //预约通过可以操作
    val isReserveReviewPassed: Boolean
        get() = status==3||status==5||status==6

    /**
     * True for codes 1, 2, 3, 5 and 6, so only status 0, status 4 or an unlisted code leaves the
     * time range enabled.
     */
    val disableReserveRangeTime: Boolean
        get() = status==1||status ==3||status ==2||status==5||status==6


    /**
     * Covers codes 1, 2 and 5, a subset of the codes that disable the time range.
     */
    val isOnlySeeReserveInfo: Boolean
        get() = status==1||status ==2||status==5


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel){
        writeInt(count)
        // The size prefix tells createFromParcel how many nested items to read back, and each
        // child writes its own rows the same way.
        writeInt(this@ReserveTermBean.rows.size)
        for (mt in this@ReserveTermBean.rows) {
            mt.writeToParcel(parcel, flags)
        }
        writeInt(this@ReserveTermBean.id)
        writeInt(appointmentId)
        writeInt(this@ReserveTermBean.status)
        writeString(this@ReserveTermBean.intro)
        writeString(this@ReserveTermBean.name)
        writeString(this@ReserveTermBean.remarks)
        writeString(this@ReserveTermBean.date)
        writeString(this@ReserveTermBean.endTime)
        writeString(this@ReserveTermBean.startTime)
        writeString(this@ReserveTermBean.thumbimg)
        writeLong(defaultDay)
        writeInt(defaultSlotsId)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReserveTermBean> = object : Parcelable.Creator<ReserveTermBean>{
            override fun createFromParcel(source: Parcel): ReserveTermBean = with(source) {
                val count = readInt()
                val rowsSize = readInt()

                val rows = ArrayList<ReserveTermBean>(rowsSize)
                for (i in 0 until rowsSize) {
                    // Recursive read that mirrors the recursive write, consuming each child's
                    // fields and its own rows before moving on.
                    rows.add(ReserveTermBean.CREATOR.createFromParcel(source))
                }

                // Kotlin evaluates arguments left to right, so these reads follow the write order;
                // the !! assertions rely on every String field being non-null when written.
                ReserveTermBean(count,rows, readInt(),
                        readInt(), readInt(), readString()!!,readString()!!,
                        readString()!!, readString()!!, readString()!!,
                        readString()!!, readString()!!,  readLong(), readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<ReserveTermBean>(size)

        }
    }
}
