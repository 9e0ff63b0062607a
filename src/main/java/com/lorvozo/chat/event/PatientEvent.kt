package com.lorvozo.chat.event

/**
 * Description: 更新患者列表，切换tab
 */
class PatientEvent(val tabIndex: Int)
