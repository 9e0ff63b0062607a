package com.yn.medic.home.biz.view.timeline

/**
 * 时间轴的一行：时间与内容
 */
data class Trace(val acceptTime: String, val acceptStation: String)
