package com.lorvozo.chat.event

/**
 * Description: 审批成功，刷新患者列表通知
 */
class ApproveEvent
