/*
 * Parcelable doctor profile with empty or zero defaults, where rows nests a list of the same type
 * beside count. nameFormat and doctorTags build display text from name and tag.
 */
package com.misanix.common.bean.discover.note

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteDoctorBean(
        val count: Int = 0,
        val rows: List<NoteDoctorBean> = mutableListOf(),
        val gender: String = "",
        val goodat: String = "",
        val hName: String = "",
        val hierarchy: String = "",
        val id: Int = 0,
        val imNumber: String = "",
        val intro: String = "",
        val name: String = "",
        val nickName: String = "",
        val phone: String = "",
        val photo: String = "",
        val sort: Int = 0,
        val stairdep: String = "",
        val tag: String = "",
        val title: String = "",
        val fanscount: Int = 0,
        val likecount: Int = 0,
        val department: List<String> = arrayListOf()) : Parcelable {

    /**
     * 医生姓名规则：
     * 如果很长，就截取五个加省略号
     */
    val nameFormat: String
        get() = when {
            // Length counts characters, so "ABCDEF" becomes "ABCDE.." while a name of exactly five
            // characters comes back unchanged.
            name.length > 5 -> {
                val substring = name.take(5)
                "$substring.."
            }
            else -> name
        }

    /**
     * 获取医生身上的标签
     */
    fun doctorTags(): MutableList<String> {
        return when {
            tag.contains(",") -> {
                // Empty pieces are kept and nothing is trimmed, so "a,,b" gives three entries, one
                // of them empty.
                val splitTags = tag.split(",")
                splitTags.toMutableList()
            }
            else -> {
                // An empty tag still yields one entry, the empty string, rather than an empty
                // list.
                val onlyOneTag: MutableList<String> = arrayListOf(tag)
                onlyOneTag
            }
        }
    }
}
