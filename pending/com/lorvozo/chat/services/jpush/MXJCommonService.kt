/*
 * Extends the JPush JCommonService without overriding or adding any members.
 */
package com.lorvozo.chat.services.jpush

import cn.jpush.android.service.JCommonService

class MXJCommonService : JCommonService()
