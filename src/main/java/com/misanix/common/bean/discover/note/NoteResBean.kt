/*
 * Parcelable media item that also acts as an image-viewer Photo and a banner entry. Its url
 * supplies the banner image and, through VideoUtils, decides the viewer item type.
 */
package com.misanix.common.bean.discover.note

import android.os.Parcelable
import com.github.iielse.imageviewer.core.Photo
import com.misanix.common.util.VideoUtils
import com.stx.xhb.androidx.entity.BaseBannerInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteResBean(
        val id: Int = 0,
        var url: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val type: String = "") : Parcelable, Photo, BaseBannerInfo {

        override fun id(): Long {
                return id.toLong()
        }

        override fun itemType(): Int {
                // Returns 3 when VideoUtils judges the url a video source and 1 otherwise,
                // whatever the type field holds.
                return if (VideoUtils.isVideoSource(url)) 3  else 1
        }



        override fun getXBannerUrl(): String {
                return url
        }

        override fun getXBannerTitle(): String? {
                return ""
        }

}
