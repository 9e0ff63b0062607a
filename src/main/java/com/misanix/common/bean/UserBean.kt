/*
 * Holds a user's profile and account flags as a Parcelable value; each field defaults to empty,
 * zero or false, so a no-argument constructor gives a blank user.
 */
package com.misanix.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBean(
    val id: Int = 0,
    val name: String = "",
    val nickName: String = "",
    val avatarUrl: String = "",
    val phone: String = "",
    val imNumber: String = "",
    val role: String = "",
    val gender: Int = 0,
    val confirm: Boolean = false,
    val unionid: String = "",
    val isAuthenticated: Boolean = false,
) : Parcelable
