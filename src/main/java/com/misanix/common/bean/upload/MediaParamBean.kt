/*
 * Parcelable media URL and pixel size, exposed to the image viewer as a Photo.
 */
package com.misanix.common.bean.upload

import android.os.Parcelable
import com.github.iielse.imageviewer.core.Photo
import kotlinx.parcelize.Parcelize

/**
 * 媒体文件参数
 * To encapsulate media files parameter.
 */
@Parcelize
data class MediaParamBean(val url: String = "", val height: Int = 0, val width: Int = 0
) : Parcelable, Photo {

    /**
     * Equal URLs give equal ids, while distinct URLs may still collide on hash.
     */
    override fun id(): Long = url.hashCode().toLong()
    override fun itemType(): Int = 1
}
