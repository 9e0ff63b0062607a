package com.misanix.common.bean.discover.note

/**
 * 帖子类型
 */
enum class NoteType(val value:Int) {
    TYPE_TEXT(0),       //文本或者帖子
    TYPE_VIDEO(1),      //视频
    TYPE_IMAGE(2),      //图片
    /**
     * Value 3 marks images shown large, not video.
     */
    TYPE_IMAGE_LARGE(3),      //图片,要展示大图
    /**
     * -1 lies outside the 0–3 range of the real types.
     */
    TYPE_NONE(-1);
}
