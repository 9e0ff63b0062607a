package com.yn.medic.discover.biz.home.detail

/**
 * Holds no fields or methods; only its type tells an instance apart from other objects.
 */
class NoteEvent
