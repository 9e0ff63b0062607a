/*
 * Extends the JPush JPushMessageReceiver without overriding any of its callbacks.
 */
package com.lorvozo.chat.services.jpush

import cn.jpush.android.service.JPushMessageReceiver

class MXSDKJPushReceiver : JPushMessageReceiver() {

}
