/*
 * Builds styled text: colors or click handlers on substrings found by search, on an explicit index
 * range, or on each piece of a concatenation. The getSpannedXml variants wrap words in font tags
 * and parse the result with Html.fromHtml. Each call starts from a fresh builder, and the object
 * keeps no state. Color strings go through Color.parseColor, which throws IllegalArgumentException
 * for unparseable values.
 */
package com.misanix.common.util

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * 部分字符串设置颜色及点击事件
 */
object SpanUtil {

    /**
     * For each keyword, only the first occurrence of tag+keyword is made clickable, and the span
     * covers both parts. For example, in "see #terms" with tag "#" and keyword "terms", indexOf
     * gives 4 and the end is 4+1+5=10. Every span calls the same listener. Clicks fire only if the
     * TextView has a movement method such as LinkMovementMethod.
     */
    fun getSpannableStringBuilder(
        text: String,
        textColor: String,
        tag: String,
        texts: List<String>,
        clickListener: View.OnClickListener?
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        texts.forEach { keywords ->
            var startIndex = text.indexOf(tag + keywords)
            var endIndex = startIndex + tag.length + keywords.length
            // A missing match gives -1 and is skipped; an empty tag+keyword gives a zero-length
            // range and is also skipped.
            if (startIndex >= 0 && endIndex > startIndex && endIndex <= text.length) {
                spannableBuilder.setSpan(
                    object : ClickableSpan() {
                        // Draws the match in the given color with no background and no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor(textColor)
                            ds.bgColor = 0
                            ds.linkColor = Color.parseColor(textColor)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            clickListener?.onClick(widget)
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return spannableBuilder
    }

    /**
     * Colors the whole text a fixed dark gray.
     */
    fun getSpannableStringBuilder(text: String): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        spannableBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#222222")),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * entIndex is the exclusive end. For example, "hello" with 2 and 5 colors "llo".
     */
    fun getSpannableStringBuilder(
        text: String,
        color: Int,
        startIndex: Int,
        entIndex: Int
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        // An invalid or empty range returns the text uncolored.
        if (startIndex < 0 || startIndex >= entIndex || entIndex > text.length) return spannableBuilder
        spannableBuilder.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            entIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * Colors the first occurrence of texts[i] with color[i]; empty entries, absent entries and
     * entries without a matching color stay plain.
     */
    fun getSpannableStringBuilder(
        text: String,
        texts: Array<String>,
        color: Array<String>
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        for (i in texts.indices) {
            if (!TextUtils.isEmpty(texts[i]) && text.contains(texts[i]) && color.size > i) {
                val startIndex = text.indexOf(texts[i])
                val endIndex = startIndex + texts[i].length
                if (endIndex > startIndex && endIndex <= text.length) {
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor(color[i])),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableBuilder
    }

    /**
     * Appends the pieces in order and colors each one over its own range. For example,
     * ["ab","cde"] gives spans 0..2 and 2..5. Pieces past the end of color stay plain.
     */
    fun getSpannableStringBuilder(
        text: Array<String>,
        color: IntArray
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()
        for (i in text.indices) {
            val lastLen = spannableBuilder.length
            spannableBuilder.append(text[i])
            if (color.size > i) {
                spannableBuilder.setSpan(
                    ForegroundColorSpan(
                        color[i]
                    ), lastLen, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableBuilder
    }

    /**
     * Every occurrence of keyword is wrapped, and the whole string is then parsed as HTML, so any
     * markup already in text is interpreted as well.
     */
    fun getSpannedXml(
        text: String,
        keyword: String,
        colorValue: String
    ): Spanned {
        val str: String = text.replace(
            keyword,
            "<font color=$colorValue>$keyword</font>"
        )
        return Html.fromHtml(str)
    }

    /**
     * Keywords are replaced one after another on the running string; keywords without a matching
     * color are left out. Null arrays leave the text unchanged before parsing.
     */
    fun getSpannedXml(
        text: String,
        keyword: Array<String>?,
        colorValue: Array<String>?
    ): Spanned {
        var str = text
        if(keyword!=null && colorValue!=null){
            for (i in keyword.indices) {
                if (colorValue.size > i) {
                    str = str.replace(
                        keyword[i],
                        "<font color=${colorValue[i]}>${keyword[i]}</font>"
                    )
                }
            }
        }
        return Html.fromHtml(str)
    }

    /**
     * Builds text only from the keywords, each wrapped in its color; keywords without a color are
     * dropped.
     */
    fun getSpannedXml(
        keyword: Array<String>?,
        colorValue: Array<String>?
    ): Spanned {
        val str = StringBuffer()

        if(keyword!=null && colorValue!=null){
            for (i in keyword.indices) {
                if (colorValue.size > i) {
                    str.append("<font color=${colorValue[i]}>${keyword[i]}</font>")
                }
            }
        }

        return Html.fromHtml(str.toString())
    }
}
