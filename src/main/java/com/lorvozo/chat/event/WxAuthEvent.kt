package com.lorvozo.chat.event

import com.misanix.common.bean.wx.WxAuthBean

/**
 * Description: 微信授权事件
 */
class WxAuthEvent(val bean: WxAuthBean)
