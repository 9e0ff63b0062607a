package com.misanix.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 扫码自定义消息体
 * @param isGroup   是否是群聊，true是，false不是
 * @param chatNumber   微信号
 * @param type    消息类型
 * @param data    附带数据
 */
@Parcelize
data class QrCodeBean(
    val isGroup: Boolean = false,//是否是群聊
    val chatNumber: String = "",//微信号
    val type: Int = 0,//消息类型
    val data: String = "",
) : Parcelable
