/*
 * Holds one evaluation and its options, and makes it Parcelable. writeToParcel writes id, status
 * and evaluate, then the option count, then each option through EvaOptionBean's own writeToParcel.
 * createFromParcel reads the same sequence and rebuilds the list by calling
 * EvaOptionBean.createFromParcel once per counted option.
 */
package com.misanix.common.bean.evaluation

import android.os.Parcel
import android.os.Parcelable

data class EvaluationBean(
    val id: Int = 0,
    var status: String = "",
    var evaluate: Int = 0,
    var optionList: MutableList<EvaOptionBean> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(status)
        parcel.writeInt(evaluate)
        // The size prefix tells createFromParcel how many nested options follow; for example, two
        // options write 2 and then two option records back to back.
        parcel.writeInt(optionList.size)
        for (evaOptionBean: EvaOptionBean in optionList) {
            evaOptionBean.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EvaluationBean> {
        override fun createFromParcel(parcel: Parcel): EvaluationBean {
            val id = parcel.readInt()
            val status = parcel.readString()!!
            val evaluate = parcel.readInt()
            val optionListSize = parcel.readInt()
            val listData = mutableListOf<EvaOptionBean>()
            // An empty list writes 0, so this loop runs zero times and yields an empty list; a
            // negative count also gives an empty range.
            for (i in 0 until optionListSize) {
                listData.add(EvaOptionBean.createFromParcel(parcel))
            }
            return EvaluationBean(
                id,
                status,
                evaluate,
                listData
            )
        }

        override fun newArray(size: Int): Array<EvaluationBean?> {
            return arrayOfNulls(size)
        }
    }
}
