package com.lorvozo.chat.event

/**
 * Description: 刷新profile页面
 */
class ProfileEvent(val imNumber: String)
