package com.yn.medic.home.biz.reserve.event

// 通知预约列表页面刷新数据
class ReserveTabEvent
