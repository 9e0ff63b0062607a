/*
 * Bundles the logged-in user, token, userSig and contract doctor into one Parcelable. Writing and
 * reading walk the fields in the same order (user, token, userSig, contractDoctor) because a
 * Parcel is consumed sequentially, and any mismatch shifts every later field.
 */
package com.misanix.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.misanix.common.bean.homebiz.DoctorBean

/**
 * 当前登录用户、Token、合同医生信息
 */
data class UserToken(val user : UserBean = UserBean(),
                     val token: String = "",
                     var userSig: String = "",
                     val contractDoctor: DoctorBean = DoctorBean()
                     )
    : Parcelable{
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel,flags)
        parcel.writeString(token)
        parcel.writeString(userSig)
        contractDoctor.writeToParcel(parcel,flags)
    }

    companion object CREATOR:Parcelable.Creator<UserToken>{
        override fun createFromParcel(parcel: Parcel): UserToken {
            // UserBean is rebuilt through the parcelize-generated creator, which pairs with the
            // inline user.writeToParcel call, while DoctorBean uses its own CREATOR.
            return UserToken(kotlinx.parcelize.parcelableCreator<UserBean>().createFromParcel(parcel),parcel.readString()!!,parcel.readString()!!,
                    DoctorBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserToken?> {
            return arrayOfNulls(size)
        }
    }

}
