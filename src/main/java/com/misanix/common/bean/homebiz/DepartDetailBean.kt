/*
 * Bundles a list of doctors with one department into a single parcelable value. writeToParcel
 * writes the doctor count, each doctor, then the department. CREATOR reads them back in that
 * order, using DoctorBean's and DepartBean's creators.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class DepartDetailBean(val doctordata:List<DoctorBean> = arrayListOf(), val departmentdata:DepartBean = DepartBean()):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(doctordata.size)
        for (bean in doctordata) {
            bean.writeToParcel(out, flags)
        }
        // The department comes after every doctor, so the reader must read the whole doctor list
        // before calling DepartBean.CREATOR.
        departmentdata.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartDetailBean> = object : Parcelable.Creator<DepartDetailBean> {
            override fun newArray(size: Int): Array<DepartDetailBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): DepartDetailBean {
                return DepartDetailBean(
                        MutableList(source.readInt()) {
                            DoctorBean.CREATOR.createFromParcel(source)
                        },
                        DepartBean.CREATOR.createFromParcel(source)
                )
            }

        }
    }
}
