package com.lorvozo.chat.services.app

import cn.jpush.android.service.JPushMessageReceiver

/**
 * 接收 JPush SDK 各项消息的接收器
 */
class MXSDKJPushReceiver : JPushMessageReceiver() {}
