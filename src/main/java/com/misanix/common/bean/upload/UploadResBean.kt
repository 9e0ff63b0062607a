/*
 * Parcelable result of a file upload, holding path, object name, media type code and a size array;
 * equals and hashCode are written by hand so the array is compared by content.
 */
package com.misanix.common.bean.upload

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 上传文件URL返回结果Bean
 * To encapsulate the response bean of uploading file URL.
 */
@Parcelize
data class UploadResBean(
    val path: String,
    val objectName: String,
    val mediaType: Int,  //媒体文件类型  //0|图片 //1|视频
    val fileSize: IntArray = intArrayOf(2)
 ) : Parcelable {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadResBean

        if (path != other.path) return false
        if (objectName != other.objectName) return false
        if (mediaType != other.mediaType) return false
        if (!fileSize.contentEquals(other.fileSize)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + objectName.hashCode()
        result = 31 * result + mediaType
        // contentHashCode agrees with contentEquals, so results that are equal also hash alike in
        // sets and maps.
        result = 31 * result + fileSize.contentHashCode()
        return result
    }

    companion object {

        /**
         * 媒体文件类型
         */
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        /**
         * TYPE_AVATAR adds a third mediaType code beyond the image and video pair noted on the
         * field.
         */
        const val TYPE_AVATAR = 2
    }
}
