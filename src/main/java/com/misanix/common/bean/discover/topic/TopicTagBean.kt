/*
 * Holds a topic tag with display and count fields; rows nests further tags of the same type and
 * defaults to empty.
 */
package com.misanix.common.bean.discover.topic

data class TopicTagBean(
    val count: Int = 0,
    val rows: List<TopicTagBean> = ArrayList(),
    val id: Int = 0,
    val title: String = "",
    val sort: Int = 0,
    val typeName: String = "",

    val type: String = "",
    val thermal: String = "",//热点
    val quoteCount: Int = 0,
    val browseCount: Int = 0
)
