/*
 * Stores one channel tag as an ObjectBox entity; an id of 0 lets ObjectBox assign a new id when
 * the row is put.
 */
package com.yn.medic.discover.biz.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ChannelBean(
    @Id
    var id: Long = 0,
    var title: String = "",
    var type: String = "",
    var code: String = "",
    var hasChild: Boolean = false,
    val level: Int = 0 // 0、一级标签 ；1、二级标签
)
