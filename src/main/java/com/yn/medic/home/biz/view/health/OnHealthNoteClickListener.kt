/*
 * Defines the callback a view uses to submit a health note item.
 */
package com.yn.medic.home.biz.view.health

import com.misanix.common.bean.discover.note.HealthNoteBean

interface OnHealthNoteClickListener {
    fun onSubmitHealthNote(item: HealthNoteBean)
}
