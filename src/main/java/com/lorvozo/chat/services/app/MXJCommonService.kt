package com.lorvozo.chat.services.app

import cn.jpush.android.service.JCommonService

/**
 * 描述：JPush SDK 启动服务定义
 */
class MXJCommonService : JCommonService() {}
