package com.yn.medic.home.biz.event

//主页首页切换简单事件
class CategoryEvent(val type: Int)
