package com.lorvozo.chat.event

/**
 * Description: 违规处理成功
 */
class ViolationEvent
