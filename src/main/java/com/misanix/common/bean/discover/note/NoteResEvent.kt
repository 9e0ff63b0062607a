package com.misanix.common.bean.discover.note

/**
 * EventBus event posted on a long press on a photo in the viewer; the subscriber offers to save it.
 */
class NoteResEvent(val url: String)
