/*
 * An EditText that finds #topic tokens, tracks them with their offsets in mTopicList, and colours
 * every occurrence with foreground spans. Each text change runs afterInputText, which rebuilds the
 * list from the regex and handles deletions. A deletion next to a topic selects the whole topic
 * and gives it the background colour. Otherwise afterInputText schedules refreshEditTextUI, either
 * at once or 300 ms after the last change. Moving the cursor into a topic jumps it past the topic
 * and reports it to the listener. Callers can insert or rename topics, and getTopics returns them
 * without their leading '#'.
 */
package com.yn.medic.discover.biz.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.util.BackgroundTasks
import com.yn.medic.discover.biz.R
import java.util.regex.Pattern

/**
 * 话题支持输入前，选中内容添加样式改成背景色
 * 输入后 选中修改样式，不改背景色
 */
class TopicEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * Callbacks come only from onSelectionChanged; while this is null, cursor moves report
     * nothing.
     */
    private var mOnTopicEnterListener: OnTopicEnterListener? = null

    fun setOnTopicEnterListener(listener: OnTopicEnterListener) {
        this.mOnTopicEnterListener = listener
    }

    /**
     * These defaults are replaced by the styled attributes in init. The foreground colour is used
     * for topic spans and the background colour for the deletion highlight.
     */
    private var mForegroundColor = Color.parseColor("#FF8C00")
    private var mBackgroundColor = Color.parseColor("#FFDEAD")

    /**
     * Cleared and refilled from regex matches on every accepted text change. Because of that, the
     * only entries that last are ones the regex can find again in the text. start and end are
     * offsets at the time of the match.
     */
    private val mTopicList = mutableListOf<TopicNoteBean>()

    /**
     * '#' followed by one or more CJK characters, Latin letters or digits. Each match becomes one
     * TopicNoteBean.
     */
    private val inputRegex = "#([\\u4e00-\\u9fa5a-zA-Z0-9]+d{0,20})"
    /**
     * Only set at the end of afterInputText, so the early returns in its deletion branch leave the
     * previous length in place.
     */
    private var preTextLength: Int = 0  //用于记录没有变化之前输入框的长度

    /**
     * When true, every change repaints synchronously. resetTopicData sets it and
     * disableDirectRefresh clears it.
     */
    private var isDirectRefresh = false // 是否直接刷新
    /**
     * Posts the debounced repaint on the main looper. inputRunnable keeps the pending task so that
     * a newer change can cancel it.
     */
    private var inputHandler: Handler
    private var inputRunnable: Runnable? = null

    /**
     * Reads both colours before registering the text watcher, so the first afterInputText already
     * sees them.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopicEditText)
        mForegroundColor = typedArray.getColor(
            R.styleable.TopicEditText_tet_foreground_color,
            mForegroundColor
        )
        mBackgroundColor = typedArray.getColor(
            R.styleable.TopicEditText_tet_background_color,
            mBackgroundColor
        )
        typedArray.recycle()
        init()
        inputHandler = Handler(Looper.getMainLooper())
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // 父类构造期间也会回调，此时列表尚未初始化
        if (mTopicList.isNullOrEmpty()) {
            mOnTopicEnterListener?.onTopicRemove()
            return
        }
        // 选中话题回调监听--->返回话题内容 在内容中的坐标index
        var index = 0
        var topic = ""
        mTopicList.forEachIndexed { i, t ->
            topic = t.topicText
            val tagLength = text.toString().length
            var indexed = index
            while (true) {
                index = text.toString().indexOf(topic, indexed)
                indexed = index + topic.length
                if (index != -1) {
                    // The cursor counts as inside when it is after the '#' and no further than the
                    // end. For example, with "ab #tag x" and "#tag" at 3..7, selStart 5 passes 4
                    // <= 5 <= 7.
                    if (index + 1 <= selStart && selStart <= indexed) {
                        // If the topic ends the text, the cursor goes to its end. Otherwise it
                        // goes one character further, past the separator (8 in the example).
                        if (indexed + 1 > tagLength) {
                            setSelection(indexed)
                        } else {
                            setSelection(indexed + 1)
                        }
                        val selectedTopic = topic
                        // After 300 ms the listener gets the topic, its list position and its
                        // 1-based line, measured from the original selStart.
                        BackgroundTasks.getInstance().postDelayed({
                            val line = layout.getLineForOffset(selStart) + 1
                            mOnTopicEnterListener?.onTopicEnter(selectedTopic, i, line)
                        }, 300L)
                    } else {
                        //说明选中区间不在话题内
                        mOnTopicEnterListener?.onTopicRemove()
                        // Searches for the next occurrence of the same topic, starting after this
                        // one.
                        continue
                    }
                }
                break
            }
        }
    }

    /**
     * 输入框输入回调监听
     */
    private fun init() {
        textWatcher {
            afterTextChanged { editable -> editable?.let { afterInputText(it) } }
        }
    }

    //判断是否有重复话题
    private fun checkHasDuplicate(str: String): Boolean {
        // Counts every '#' followed by non-whitespace. For example, "#a x #a" yields 2 items but 1
        // distinct, which returns true. afterInputText then stops without rebuilding the list or
        // repainting.
        val items = "#\\S+d{0,20}".toRegex()
            .findAll(str)
            .map { it.value }
            .toList()
        return items.size != items.distinct().size
    }

    internal fun afterInputText(mEditable: Editable) {
        val enterText = mEditable.toString()
        if (checkHasDuplicate(enterText)) return
        //1.有话题再判断
        val mContent = text
        val mContentSize = enterText.length
        // Matches run over the live Editable, while substrings are taken from its snapshot; both
        // have the same content here.
        val matcher = Pattern.compile(inputRegex).matcher(mContent)
        val mBackgroundColorSpan = BackgroundColorSpan(mBackgroundColor)
        mTopicList.clear()
        while (matcher.find()) {
            val inputTopic = enterText.substring(matcher.start(), matcher.end())
            val json = inputTopic.trim()
            mTopicList.add(
                TopicNoteBean(
                    topicText = json,
                    start = matcher.start(),
                    end = matcher.end()
                )
            )
        }

        //1.2 删除> 1 >判断是删除哪里
        if (mContentSize < preTextLength) {
            // Reached only when the text is shorter than at the last accepted change, which means
            // a deletion happened.
            var mSelectionStart = selectionStart
            val mSelectionEnd = selectionEnd
            //1.3、2--->光标前一个字符是#时加背景色
            if (text!!.isNotEmpty() && text.toString().contains("#") && mSelectionStart > 0) {
                // If the character just before the cursor is '#', that single character gets the
                // background colour.
                if (mSelectionStart <= text!!.length && text.toString()[mSelectionStart - 1].toString()
                        .contains("#")
                ) {
                    mContent?.setSpan(
                        mBackgroundColorSpan,
                        mSelectionStart - 1,
                        mSelectionStart,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            if (mSelectionStart != mSelectionEnd) {  //1.3.2.1、选中部分删除--->通过选择删除话题内容 eg： kk#千岁#
                val mSelectText = text.toString().substring(mSelectionStart, mSelectionEnd)
                // Drops topics whose text equals the selected text exactly. It then returns with
                // no repaint.
                val listIterator: MutableIterator<TopicNoteBean> = mTopicList.iterator()
                while (listIterator.hasNext()) {
                    val topic = listIterator.next()
                    if (topic.topicText == mSelectText) {
                        listIterator.remove()
                    }
                }
                return
            }
            // 1.3.2.2、删除点 在话题内容中移除话题匹配全文中已有的#--- lk稀奥全tttt你 #死了# lkiuu #分厘毫丝#
            var index = 0
            // Walks the topics in order, searching each one after the previous match. If the
            // cursor lies within [index, index+length] and is not at 0, the whole topic is
            // selected and highlighted, so the next delete removes it whole. For example, "hi #tag
            // x" with the cursor at 5 selects 3..7.
            mTopicList.forEach {
                val topic = it.topicText
                index = text.toString().indexOf(topic, index)
                if (index != -1) {
                    if (mSelectionStart != 0 && mSelectionStart >= index && mSelectionStart <= index + topic.length) {
                        setSelection(index, index + topic.length)
                        mContent?.setSpan(
                            mBackgroundColorSpan,
                            index,
                            index + topic.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        return
                    }
                    index += topic.length
                }
            }
        }
        preTextLength = mContentSize
        //3、是否直接刷新（direct）
        if (isDirectRefresh) {
            // 直接刷新
            refreshEditTextUI(mContent.toString())
        } else {
            // 延迟刷新 300ms
            inputRunnable?.let { inputHandler.removeCallbacks(it) }
            // Debounce: each change cancels the pending repaint, so only the change 300 ms after
            // the last keystroke repaints.
            inputRunnable = Runnable {
                refreshEditTextUI(mContent.toString())
            }
            inputHandler.postDelayed(inputRunnable!!, 300)
        }
    }

    /**
     * The next change repaints synchronously until disableDirectRefresh is called.
     */
    fun resetTopicData() {
        mTopicList.clear()
        isDirectRefresh = true
    }

    fun disableDirectRefresh() {
        isDirectRefresh = false
    }

    // 刷新Item UI
    private fun refreshEditTextUI(content: String) {
        // Spans are set on the live Editable, while positions come from the content snapshot.
        // Spans are added here and never removed.
        val mContent = text ?: return
        val index = mContent.length
        if (mTopicList.isEmpty()) return
        // 对每个话题进行搜索修改Span
        mTopicList.forEach {
            val keyword = it.topicText
            var positionIndex = 0
            //循环添加话题span
            while (positionIndex < index) {
                val startZw = content.indexOf(keyword, positionIndex)
                if (startZw == -1) break
                mContent.setSpan(
                    ForegroundColorSpan(mForegroundColor),
                    startZw,
                    startZw + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                positionIndex = startZw + keyword.length
            }
        }
        // The last entry is the newest match or insertion. A text over 21 characters ('#' plus 20)
        // is cut to 21, and end becomes start+22. For example, '#' plus 25 letters keeps '#' plus
        // the first 20.
        val topicBean = mTopicList.last()
        if (topicBean.topicText.length > 21) {
            //最新添加的话题大于20字符
            val topic = topicBean.topicText.substring(0, 21)
            topicBean.topicText = topic
            topicBean.end = topicBean.start + 22
            //更新数据
            mTopicList[mTopicList.lastIndex] = topicBean
            // The fixed colour covers everything after the cut topic's new end.
            mContent.setSpan(
                ForegroundColorSpan(Color.parseColor("#222222")),
                topicBean.end,
                mContent.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Replacing the text fires the watcher again, so the list is rebuilt from the
            // shortened text.
            setReplaceThan20Topic(topicBean.topicText, mTopicList.lastIndex)
        }
    }

    /**
     * 设置替换20个字符话题
     */
    private fun setReplaceThan20Topic(topic: String, position: Int) {
        // Replaces [start, end) with topic plus a space and moves the cursor by the length
        // difference. For example, start 0, end 22 and a 21-character topic gives a 22-character
        // insert and a shift of 0.
        if (text.toString().isEmpty()) return
        val mContent = text
        val topicBean = mTopicList[position]
        topicBean.topicText = topic
        val start = topicBean.start
        val end = topicBean.end
        val selectionStart = selectionStart
        if (selectionStart >= 0 && start >= 0 && end >= 0) {
            val inputContent = "${topic} "
            var differLength = inputContent.length - (end - start)
            mContent?.replace(start, end, inputContent)
            //不能让光标切断style
            setSelection(selectionStart + differLength)
        }
    }

    /**
     * 从选择话题列表中获取修改名称
     * @param topic 新的名字
     * @param position 需要替换的@name对象
     */
    fun setReplaceTopic(topic: String, position: Int) {
        if (text.toString().isEmpty()) return
        val mContent = text
        val topicBean = mTopicList[position]
        topicBean.topicText = topic
        val start = topicBean.start
        val end = topicBean.end
        val selectionStart = selectionStart
        if (selectionStart >= 0 && start >= 0 && end >= 0) {
            //替换后自动生成form--->#话题+空格
            val inputContent = "#${topic} "
            var differLength = inputContent.length - (end - start)
            mContent?.replace(start, end, inputContent)
            //不能让光标切断style
            setSelection(selectionStart + differLength)
        }
    }


    /**
     * 插入话题
     */
    fun setInsertTopic(topic: TopicNoteBean) {
        // Changes the caller's bean to rule + text + space, adds it to the list and inserts it at
        // the cursor. For example, rule "#" with text "cold" inserts "#cold " at 5, and the cursor
        // moves to 11. If the rule or text is empty, nothing happens.
        val insertRule = topic.topicRule
        var selfInsertContent = topic.topicText
        if (insertRule.isEmpty() || selfInsertContent.isEmpty()) return
        selfInsertContent = insertRule + selfInsertContent + " "
        topic.topicText = selfInsertContent
        mTopicList.add(topic)

        val selectionStart = selectionStart
        val mText = text
        if (selectionStart >= 0) {
            // The insert fires afterInputText, which rebuilds mTopicList from the regex.
            mText?.insert(selectionStart, selfInsertContent)
            //不能让光标切断style
            setSelection(selectionStart + selfInsertContent.length)
        }
    }


    /**
     * 获取所有设置话题
     */
    fun getTopics(): MutableList<TopicNoteBean> {
        // When the list has topics, returns new copies with the first '#' removed, so "#cold "
        // becomes "cold ". When it is empty, returns the internal list itself.
        if (mTopicList.isEmpty()) {
            mTopicList.clear()
        } else {
            val mutableList = mutableListOf<TopicNoteBean>() //复制一份
            mTopicList.forEach {
                mutableList.add(it.copy(topicText = it.topicText.replaceFirst("#", "", false)))
            }
            return mutableList
        }
        return mTopicList
    }

    /**
     * onTopicEnter gets the topic text, its list position and its 1-based line. onTopicRemove is
     * called when the list is empty or the cursor is outside an occurrence.
     */
    interface OnTopicEnterListener {
        /**
         * 点击话题回调
         */
        fun onTopicEnter(topic: String, index: Int, lines: Int)

        /**
         * 未选中话题
         */
        fun onTopicRemove()
    }
}
