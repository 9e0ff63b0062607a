package com.yn.medic.home.biz.health

import com.haibin.calendarview.Calendar

/**
 * Implemented by the fragments so the hosting activity hears each calendar selection and can
 * update its own controls.
 */
interface CalendarSelectListener {
    /**
     * 选中的日期
     * @param calendar 选中的日期
     */
    fun onSelectCalendar(calendar: Calendar)
}
