/*
 * Pairs a file's real path with its file name as one immutable value.
 */
package com.lorvozo.chat.ui.component.file

data class FileDetails(
    val realPath: String,
    val fileName: String
)
