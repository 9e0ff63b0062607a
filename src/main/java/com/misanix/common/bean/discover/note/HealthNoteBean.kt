/*
 * Parcelable health record whose rows field can hold a nested list of the same type beside a
 * count.
 */
package com.misanix.common.bean.discover.note

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every constructor property has a default, so Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class HealthNoteBean(
    val count: Int = 0,
    val rows: List<HealthNoteBean> = arrayListOf(),
    val id: Int = 0,
    val userId: Int = 0,
    var time: String = "",
    var imNumber: String = "",
    var bloodPressure: String = "",
    var bloodSugar: String = "",
    var uricAcid: String = "",
    var createdAt: String = "",
    val record: List<String> = arrayListOf(),
) : Parcelable
