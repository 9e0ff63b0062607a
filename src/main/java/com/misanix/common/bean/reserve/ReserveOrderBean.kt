/*
 * Holds one reservation order, or a page of orders in rows with a count, and carries it between
 * components through a Parcel. statusFormat and statusColor both branch on the same four status
 * strings to give a display label and a colour for each. writeToParcel writes count, the row
 * count, each row recursively, then the scalar fields. Creator.createFromParcel must read them
 * back in that exact order.
 */
package com.misanix.common.bean.reserve

import android.os.Parcel
import android.os.Parcelable

/**
 * 预约订单 数据实体
 */
data class ReserveOrderBean(
        val count:Int = 0,
        val rows:MutableList<ReserveOrderBean> = mutableListOf(),
        val id:Int = 0,
        val name:String = "",
        val username:String = "",
        val phone:String = "",
        val address:String = "",
        val orderID:String = "",
        val date:String = "",
        val title:String = "",
        val status:String = "", //Finished/SignedIn/Passed/pendingApproval
        val enable:Int = 0,
        val signinTime:String = ""

):Parcelable{
    /**
     * Matching is case-sensitive, so "passed" falls through to the empty label while "Passed"
     * gives "已预约".
     */
    val statusFormat:String
    get() = when(status){
        "Finished" -> "已过期"
        "SignedIn" -> "已签到"
        "Passed" -> "已预约"
        "pendingApproval" -> "待审批"
        else -> ""
    }
    /**
     * Returns a "#RRGGBB" string; any status outside the four known values, including an empty
     * one, gets "#CBCBCB".
     */
    val statusColor:String
        get() = when(status){
            "Finished" -> "#F7CC78"
            "SignedIn" -> "#75A9FF"
            "Passed" -> "#B2B2E4"
            "pendingApproval" -> "#FE7B73"
            else -> "#CBCBCB"
        }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReserveOrderBean> = Creator()
    }

    class Creator : Parcelable.Creator<ReserveOrderBean> {
        override fun createFromParcel(source: Parcel): ReserveOrderBean {
            // count must be read before the row count, mirroring writeToParcel; swapping them
            // would shift every later read.
            val count = source.readInt()
            val rows = mutableListOf<ReserveOrderBean>()
            val rowsSize = source.readInt()
            repeat(rowsSize){
                // Each nested order consumes its own count, rows and fields from the same parcel
                // before the parent's id is read.
                rows.add(CREATOR.createFromParcel(source))
            }
            return ReserveOrderBean(
                    count,
                    rows,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReserveOrderBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(rows.size)
        rows.forEach { rB ->
            rB.writeToParcel(parcel,flags)
        }
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(orderID)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(status)
        // enable travels as a plain Int, not as a 1/0 boolean, so any value round-trips unchanged.
        parcel.writeInt(enable)
        parcel.writeString(signinTime)
    }
}
