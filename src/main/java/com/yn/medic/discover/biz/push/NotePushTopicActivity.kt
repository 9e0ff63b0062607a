/*
 * Screen for picking topics for a note, with an editable text field that holds inline topics and a
 * paged topic list loaded through NoteTopicPresenter. Topics passed in through the intent seed the
 * field. Tapping a list item adds its title unless the text already contains it. When the screen
 * finishes, the field's topics are returned in the result intent.
 */
package com.yn.medic.discover.biz.push

import android.os.Build
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.showKeyboard
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.discover.biz.adapter.NoteTopicAdapter
import com.yn.medic.discover.biz.databinding.ActivityNotePushTopicBinding
import com.yn.medic.discover.biz.mvp.contract.NotePushContract
import com.yn.medic.discover.biz.mvp.presenter.NoteTopicPresenter
import com.yn.medic.discover.biz.widget.TopicEditText
import com.yn.medic.discover.biz.widget.TopicNoteBean

class NotePushTopicActivity: BaseSupperActivity<NoteTopicPresenter, ActivityNotePushTopicBinding>(), NotePushContract.TopicView {

    /**
     * When true, a tapped topic replaces the one at widgetIndex instead of being inserted. It is
     * cleared on refresh and after each replacement.
     */
    private var isInputText = false
    private var widgetIndex = 0
    /**
     * This is the next page to request. It is reset to 1 on refresh and advances only after a
     * response shows that more rows remain.
     */
    private var pageIndex = 1
    private val mAdapter: NoteTopicAdapter by lazy { NoteTopicAdapter() }

    private val mOnTopicEnterListener = object : TopicEditText.OnTopicEnterListener {
        override fun onTopicEnter(topic: String, index: Int, lines: Int) {
        }

        override fun onTopicRemove() {
        }
    }

    override fun getBinding(): ActivityNotePushTopicBinding {
        return ActivityNotePushTopicBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoteTopicPresenter = NoteTopicPresenter(this)

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener {
                finish()
            }
            // The refresh layout's own load-more is off because the adapter's load-more module
            // handles paging.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener {
                onRefreshData()
            }
            rcvTopic.adapter = mAdapter

            etContent.setOnTopicEnterListener(mOnTopicEnterListener)

            tvTopic.clickWithTrigger {
                // Inserts "#" at the cursor and opens the keyboard so the user can type a topic in
                // place.
                etContent.editableText.insert(etContent.selectionStart, "#")
                showKeyboard(etContent)
            }

        }

        mAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            loadMoreView = CustomLoadMoreView()
            setOnLoadMoreListener {
                onLoadMoreData()
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            topicItemReplace(position)
        }

        // From Android 13 the typed overload is used, and older versions fall back to the untyped
        // one.
        val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("note_push_topic_content_key", TopicNoteBean::class.java)
        } else {
            intent.getParcelableArrayListExtra("note_push_topic_content_key")
        }

        extra?.let {
            mBinding?.etContent?.resetTopicData()
            for (topic in it) {
                mBinding?.etContent?.setInsertTopic(topic)
            }

            mBinding?.etContent?.disableDirectRefresh()
        }

        onRefreshData()
    }

    private fun onRefreshData() {
        isInputText = false
        pageIndex = 1
        mPresenter?.asyncTopic(pageIndex)
        // Load-more stays off until the response decides whether more pages exist, so a load
        // cannot start while the page is being reset.
        mAdapter.loadMoreModule.isEnableLoadMore = false
    }

    private fun onLoadMoreData() {
        mPresenter?.asyncTopic(pageIndex)
    }

    override fun getNoteTopic(item: TopicTagBean) {
        mBinding?.mRefreshLayout?.finishRefresh()

        if (pageIndex == 1) {
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }

        // For example, with count 45 and 20 rows per page, page 1 gives 20 < 45 and pageIndex
        // becomes 2. Page 2 gives 40 < 45 and pageIndex becomes 3. Page 3 adds 5 rows, and because
        // 45 is not below 45, the list ends.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count

        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun topicItemReplace(position: Int) {
        val title = mAdapter.getItem(position).title
        val content = mBinding?.etContent?.text.toString()
        // This is a substring check on the whole text, so the title counts as present even when it
        // appears inside other text.
        if (content.contains(title)) {
            ToastUtils.showShort("已经包含该话题")
            return
        }
        mBinding?.let { v ->
            if (isInputText) {
                isInputText = false
                v.etContent.setReplaceTopic(title, widgetIndex)
            } else {
                val bean = TopicNoteBean()
                bean.topicText = title
                v.etContent.setInsertTopic(bean)
            }
        }
    }

    override fun finish() {
        val content = mBinding?.etContent?.text.toString()
        val topics = mBinding?.etContent?.getTopics()

        val bundle = bundleOf()
        // Empty text returns an empty list. Otherwise getTopics is copied into an ArrayList and
        // must not be null.
        bundle.putParcelableArrayList("note_push_topic_key", if (content.isEmpty()) arrayListOf() else ArrayList(topics!!))
        setResult(RESULT_OK, (intent.putExtra("data", bundle)))

        // The back button also goes through finish, so the result is set before the screen closes.
        super.finish()
    }

}
