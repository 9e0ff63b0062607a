/*
 * Holds a doctor's profile as a Parcelable value whose fields all have defaults: zero, an empty
 * string or an empty list.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 医生详情
 */
@Parcelize
data class DoctorDetailBean(
        val id: Int = 0,
        val hId: Int = 0,
        val name: String = "",
        val goodat: String = "",
        val intro: String = "",
        val phone: String = "",
        val title: String = "",
        val imNumber: String = "",
        val photo: String = "",
        val doctorca: List<DoctorBean> = arrayListOf(),
        val hospital: List<HospitalBean> = arrayListOf(),
        val tag: String = "",
        val fanscount: Int = 0,
        val likecount: Int = 0
)  : Parcelable {
    /**
     * Counts characters, so a six-character name becomes its first five plus two dots, while a
     * name of five or fewer characters is returned unchanged.
     */
    val nameFormat get() = if (name.length > 5) "${name.take(5)}.." else name
}
