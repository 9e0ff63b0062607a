/*
 * Holds one contract's status, doctor, agency, start time, supervising doctor and remarks. It
 * passes these between components as a Parcelable and turns the status into a label for the
 * patient. The Parcel constructor must read the id and then the eight strings in exactly the order
 * writeToParcel writes them, or the values land in the wrong fields.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class ContractBean (
        val id:Int = 0,
        val contractStatus:String = "",
        val contractDoctor:String = "",
        val contractAgency:String = "",
        val doctorJobId:String = "",
        val beginTime:String = "",
        val oversightDoctor:String = "",
        val oversightDoctorJobId:String = "",
        val remarks:String = ""): Parcelable{
    /**
     * Each readString()!! throws if the parcel holds null at that slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(contractStatus)
        parcel.writeString(contractDoctor)
        parcel.writeString(contractAgency)
        parcel.writeString(doctorJobId)
        parcel.writeString(beginTime)
        parcel.writeString(oversightDoctor)
        parcel.writeString(oversightDoctorJobId)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 根据契约信息的状态格式化成展示给患者的信息
     */
    fun getPatientDealState(): String {
        // Only UNSTART and DOING are matched; every other value, including an empty status, is
        // shown as expired.
        return when(contractStatus) {
            "UNSTART" -> "未签约"
            "DOING" -> "已签约"
            else -> "已到期"
        }
    }

    companion object CREATOR : Parcelable.Creator<ContractBean> {
        override fun createFromParcel(parcel: Parcel): ContractBean {
            return ContractBean(parcel)
        }

        override fun newArray(size: Int): Array<ContractBean?> {
            return arrayOfNulls(size)
        }
    }
}
