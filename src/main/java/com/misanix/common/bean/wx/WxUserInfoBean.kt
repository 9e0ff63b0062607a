/*
 * Parcelable user profile of ids, nickname, location and avatar URL; strings default empty and sex
 * defaults to 0, neither documented code.
 */
package com.misanix.common.bean.wx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WxUserInfoBean(
    val openid:String="",
    val nickname:String="",
    val sex:Int=0,//普通用户性别，1为男性，2为女性
    val province:String="",
    val city:String="",
    val country:String="",
    val headimgurl:String="",
    val unionid:String="",
    val privilege:List<String> = arrayListOf(),
):Parcelable
