/*
 * Parcelable authorization result of tokens and user ids; every field defaults to an empty string.
 */
package com.misanix.common.bean.wx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WxAuthBean(
    val access_token:String="",
    val refresh_token:String="",
    val openid:String="",
    val scope:String="",
    val unionid:String="",
):Parcelable
