package com.lorvozo.chat.event

/**
 * Description: 切换主页tab
 */
class TabEvent(val index: Int)
