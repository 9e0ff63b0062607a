/*
 * Shows a paged list of topics; tapping one opens its detail screen. A refresh resets pageIndex to
 * 1 and asks the presenter for that page. The presenter answers through getTopic, which replaces
 * or appends the rows and advances pageIndex, so the next load-more asks for the following page.
 */
package com.yn.medic.discover.biz.topic

import android.content.Intent
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.discover.biz.adapter.TopicAdapter
import com.yn.medic.discover.biz.databinding.ActivityTopicNoteBinding
import com.yn.medic.discover.biz.mvp.contract.NoteTopicContract
import com.yn.medic.discover.biz.mvp.presenter.TopicNotePresenter

/**
 * 话题列表
 */
class TopicNoteActivity: BaseSupperActivity<TopicNotePresenter, ActivityTopicNoteBinding>(),
    NoteTopicContract.View {

    override fun getBinding(): ActivityTopicNoteBinding = ActivityTopicNoteBinding.inflate(layoutInflater)

    override fun createPresenter(): TopicNotePresenter = TopicNotePresenter(this)

    private val mAdapter by lazy { TopicAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    /**
     * The next page to request. It is set to 1 on refresh and raised by one after every getTopic
     * response.
     */
    private var pageIndex = 1

    override fun initViewEvents()
    {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            // Paging at the bottom is left to the adapter's load-more module; this layout only
            // handles pull-to-refresh.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener {
                onRefreshData()
            }
            rcvTopic.adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(mViewEmpty.root)

            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                // Asks for whatever page pageIndex holds, which getTopic has already moved past
                // the last page received.
                mPresenter?.asyncTopic(pageIndex)
            }

            setOnItemClickListener { adapter, view, position ->
                toTopicInfoAction(position)
            }
        }

        onRefreshData()
    }

    private fun toTopicInfoAction(position: Int) {
        val item = mAdapter.getItem(position)
        val bundle = bundleOf()
        // TopicNoteDetailActivity reads the title back under this same key.
        bundle.putString("discover_topic_title_key", item.title)
        val intent = Intent(this, TopicNoteDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onRefreshData()
    {
        pageIndex = 1
        mPresenter?.asyncTopic(pageIndex)
    }

    /**
     * 获取话题列表
     */
    override fun getTopic(item: TopicTagBean)
    {
        mBinding?.mRefreshLayout?.finishRefresh()

        mAdapter.run {
            // pageIndex is still 1 only for the first response after a refresh. For example, a
            // refresh shows page 1 and sets the index to 2; a load-more then appends page 2 and
            // sets it to 3.
            if (pageIndex == 1) {
                setList(item.rows)
                loadMoreModule.isEnableLoadMore = true
            }
            else {
                if (item.rows.isNotEmpty()) addData(item.rows)
                else {
                    // An empty later page marks the end, so load-more stays off until the next
                    // first-page response turns it on again.
                    loadMoreModule.loadMoreEnd(true)
                    loadMoreModule.isEnableLoadMore = false
                }
            }

            pageIndex++
            loadMoreModule.loadMoreComplete()
        }
    }

}
