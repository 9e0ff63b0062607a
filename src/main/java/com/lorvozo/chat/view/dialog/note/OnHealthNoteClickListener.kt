/*
 * Callback through which the note dialog hands a completed health note to its host.
 */
package com.lorvozo.chat.view.dialog.note

import com.misanix.common.bean.discover.note.HealthNoteBean

interface OnHealthNoteClickListener {
    fun onSubmitHealthNote(item: HealthNoteBean)
}
