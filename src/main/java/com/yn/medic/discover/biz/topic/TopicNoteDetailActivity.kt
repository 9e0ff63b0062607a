/*
 * Shows one topic: a header with its title, quote count and browse count, and a DiscoverFragment
 * below it for that topic. The title comes from the launching intent. The presenter is asked for
 * the topic info, which returns through getTopicInfo to fill the header.
 */
package com.yn.medic.discover.biz.topic

import android.content.Intent
import android.view.WindowManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.util.NumUtils
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.ActivityTopicDetailBinding
import com.yn.medic.discover.biz.home.fragment.DiscoverFragment
import com.yn.medic.discover.biz.mvp.contract.NoteTopicContract
import com.yn.medic.discover.biz.mvp.presenter.TopicNoteDetailPresenter

/**
 * 话题文章列表
 */
class TopicNoteDetailActivity: BaseSupperActivity<TopicNoteDetailPresenter, ActivityTopicDetailBinding>(),
    NoteTopicContract.DetailView {

    override fun getBinding(): ActivityTopicDetailBinding = ActivityTopicDetailBinding.inflate(layoutInflater)

    override fun createPresenter(): TopicNoteDetailPresenter = TopicNoteDetailPresenter(this)

    override fun initViewEvents()
    {
        // This flag lets the layout draw under the status bar, so viewBar is sized to the status
        // bar height to act as a spacer. Reassigning layoutParams applies the new height.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            tvMore.clickWithTrigger { toTopicList() }
            val barHeight = this@TopicNoteDetailActivity.statusBarHeight
            viewBar.layoutParams.height = barHeight
            viewBar.layoutParams = viewBar.layoutParams
        }
        // Without a title extra, neither the header nor the fragment is loaded.
        intent.getStringExtra("discover_topic_title_key")?.let { title ->
            mPresenter?.asyncTopicInfo(title)
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = DiscoverFragment.newInstance("topic", topic = title)
            transaction.add(R.id.flContent, fragment, "topic")
            transaction.commit()
        }
    }

    /**
     * Opens the full topic list and finishes this screen, so going back does not return here.
     */
    private fun toTopicList() {
        startActivity(Intent(this, TopicNoteActivity::class.java))
        finish()
    }

    override fun getTopicInfo(item: TopicTagBean) {
        mBinding?.run {
            // The title is shown wrapped in # signs, and both counts pass through
            // NumUtils.numberFilter before display.
            tvTitle.text = "#${item.title}#"
            val quote = "引用${NumUtils.numberFilter(item.quoteCount)}"
            tvQuote.text = quote
            val browse = "浏览 ${NumUtils.numberFilter(item.browseCount)}"
            tvBrowse.text = browse
        }
    }
}
