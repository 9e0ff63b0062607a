/*
 * Holds one note record and, through count and rows, a page of nested notes, and turns its raw
 * server codes into display labels, flags and an adapter item type. Several checks compare the
 * note's user id and chat number with values stored in SpMMKVUtils. Each check also has a property
 * form. The type travels between components as a Parcelable: writeToParcel writes every field in a
 * fixed order, and the private Parcel constructor, which CREATOR calls, reads them back in that
 * same order.
 */
package com.misanix.common.bean.discover.note

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.misanix.common.util.spmm.SpMMKVUtils

/**
 * count and rows let this type carry a page of notes, each row itself a NoteBean. A single note
 * keeps them at their defaults, 0 and an empty list.
 */
data class NoteBean(
    val count: Int = 0,
    val rows: MutableList<NoteBean> = mutableListOf(),
    var id: Int = 0,
    val userId: Int = 0,
    val imNumber: String = "",
    val userRole: String = "",
    var name: String = "",
    val avatarUrl: String = "",
    var type: String = "",
    var title: String = "",
    val content: String = "",
    val topic: String = "",
    var topStatus: Int = 0,
    var onlySee: Int = 0,
    val systemTop: Int = 0,
    val enable: Int = 0,
    val createdAt: Long = 0L,
    val countBrowse: Int = 0,
    var isFollow: Int = 0,
    var cover: String = "",
    val isAuthor: Int = 0,
    var isLike: Int = 0,
    var isCollect: Int = 0,
    var countLike: Int = 0,
    var countComment: Int = 0,
    var countCollect: Int = 0,
    var countShare: Int = 0,
    var resource: MutableList<NoteResBean> = mutableListOf(),
    var webUrl: String = "",
    val auditResult: String = "",
    val auditStatus: String = ""
) : MultiItemEntity, Parcelable {

    fun getRoleFormat(): String {
        // Any role not matched above, including an empty one, falls back to the last label.
        return when (userRole) {
            "DOCTOR" -> "医生"
            "CNDOCTOR" -> "中医"
            "HOSPITAL" -> "院方"
            "USER" -> "用户"
            else -> "专家"
        }
    }

    override val itemType: Int get() {
        // The multi-item adapter uses itemType to pick a layout. Any type other than TEXT, IMAGE
        // or VIDEO, including an empty one, maps to TYPE_IMAGE_LARGE.
        return when (type) {
            "TEXT" -> NoteType.TYPE_TEXT.value
            "IMAGE" -> NoteType.TYPE_IMAGE.value
            "VIDEO" -> NoteType.TYPE_VIDEO.value
            else -> NoteType.TYPE_IMAGE_LARGE.value
        }
    }

    /**
     * Topics are comma separated: "a,b" gives ["a","b"], "a" gives ["a"], and an empty topic gives
     * an empty list. split keeps empty pieces, so "a," gives ["a",""].
     */
    fun topicToList(): List<String> {
        return if (topic.isEmpty()) {
            emptyList()
        } else if (topic.contains(",")) {
            topic.split(",")
        } else {
            arrayListOf(topic)
        }
    }

    fun isAuthorFormat(): Boolean {
        // The flags are stored as ints, and only exactly 1 counts as true, so 0, 2 or -1 all give
        // false.
        return isAuthor == 1
    }

    fun isLikeFormat(): Boolean {
        return isLike == 1
    }

    /** The same as isLikeFormat(), for the callers that read it as a property. */
    val isLikeFormat: Boolean @JvmName("likeFormat") get() = isLike == 1

    fun isFollowFormat(): Boolean {
        return isFollow == 1
    }

    fun isCollectFormat(): Boolean {
        return isCollect == 1
    }

    /**
     * 作者本人或当前登录用户时为 true
     */
    fun getDisableFollow(): Boolean {
        // The stored id defaults to 0 when no user_id is saved.
        return isAuthorFormat() || userId == SpMMKVUtils.getInt("user_id", 0)
    }

    /**
     * 可见范围的显示文字
     */
    fun getOnlySeeFormat(): String {
        // Only 0 gives the first label; every other value gives the second.
        return if (onlySee == 0) {
            "仅我可见"
        } else {
            "所有人可见"
        }
    }

    /**
     * 置顶操作的显示文字
     */
    fun getTopStatusFormat(): String {
        // Any non-zero topStatus shows the cancel label.
        return if (topStatus == 0) {
            "置顶"
        } else {
            "取消置顶"
        }
    }

    fun isSelf(): Boolean {
        // Compares imNumber with the chat_number saved in SpMMKVUtils, which defaults to an empty
        // string.
        return imNumber == SpMMKVUtils.getString("chat_number", "")
    }

    fun isReviewPass(): Boolean {
        // An empty auditStatus also counts as passed. A status other than pass, block or reviewing
        // makes all three review checks return false.
        return auditStatus == "pass" || auditStatus == ""
    }

    fun isReviewUnPass(): Boolean {
        return auditStatus == "block"
    }

    fun isReviewing(): Boolean {
        return auditStatus == "reviewing"
    }

    /** Property forms of the checks above and writable short names, as the detail screens read them. */
    val isCollectFormat: Boolean @JvmName("collectFormat") get() = isCollect == 1
    val isFollowFormat: Boolean @JvmName("followFormat") get() = isFollow == 1
    val isAuthorFormat: Boolean @JvmName("authorFormat") get() = isAuthor == 1
    val isSelf: Boolean @JvmName("selfFlag") get() = isSelf()
    val isReviewing: Boolean @JvmName("reviewingFlag") get() = isReviewing()
    val isReviewUnPass: Boolean @JvmName("reviewUnPassFlag") get() = isReviewUnPass()
    val disableFollow: Boolean @JvmName("disableFollowFlag") get() = getDisableFollow()
    val onlySeeFormat: String @JvmName("onlySeeText") get() = getOnlySeeFormat()
    val topStatusFormat: String @JvmName("topStatusText") get() = getTopStatusFormat()
    /**
     * These read and write the is* fields directly, so setting like = 1 makes isLikeFormat true.
     */
    var like: Int get() = isLike; @JvmName("put_like") set(value) { isLike = value }
    var collect: Int get() = isCollect; @JvmName("put_collect") set(value) { isCollect = value }
    var follow: Int get() = isFollow; @JvmName("put_follow") set(value) { isFollow = value }

    /**
     * Each read takes the next value from the parcel, so this argument order must match the write
     * order in writeToParcel field for field. Adding or moving a field in only one of the two
     * shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<NoteBean>().apply {
            // A size prefix comes first, then that many nested notes, each read recursively
            // through CREATOR.
            val rowsSize = parcel.readInt()
            for (i in 0 until rowsSize) {
                add(CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<NoteResBean>().apply {
            val resourceSize = parcel.readInt()
            for (i in 0 until resourceSize) {
                // Resources are rebuilt with the creator returned by kotlinx.parcelize's
                // parcelableCreator for NoteResBean.
                add(kotlinx.parcelize.parcelableCreator<NoteResBean>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // The size goes before the elements so the reader knows how many to read. Each row writes
        // its own nested lists in turn.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(imNumber)
        parcel.writeString(userRole)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(topic)
        parcel.writeInt(topStatus)
        parcel.writeInt(onlySee)
        parcel.writeInt(systemTop)
        parcel.writeInt(enable)
        parcel.writeLong(createdAt)
        parcel.writeInt(countBrowse)
        parcel.writeInt(isFollow)
        parcel.writeString(cover)
        parcel.writeInt(isAuthor)
        parcel.writeInt(isLike)
        parcel.writeInt(isCollect)
        parcel.writeInt(countLike)
        parcel.writeInt(countComment)
        parcel.writeInt(countCollect)
        parcel.writeInt(countShare)
        // Resources use the same size-then-elements layout that the constructor reads.
        parcel.writeInt(resource.size)
        resource.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(webUrl)
        parcel.writeString(auditResult)
        parcel.writeString(auditStatus)
    }

    /**
     * 0 declares no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteBean> {
        override fun createFromParcel(parcel: Parcel): NoteBean {
            return NoteBean(parcel)
        }

        /**
         * Parcel uses newArray when it reads arrays of NoteBean. Its slots start out null.
         */
        override fun newArray(size: Int): Array<NoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
