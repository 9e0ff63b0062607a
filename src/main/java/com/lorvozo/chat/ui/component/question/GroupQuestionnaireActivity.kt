/*
 * Lists a group's questionnaires page by page and opens one in GroupQuestionWebActivity.
 * QuestionnairePresenter fetches pages by number and reports each through getQuestionnaire. That
 * callback replaces or appends adapter data and decides whether more pages remain. pageIndex is
 * the state shared by the refresh, load-more and result paths: refresh resets it to 1, and
 * getQuestionnaire advances it only when more items are expected.
 */
package com.lorvozo.chat.ui.component.question

import android.content.Intent
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.lorvozo.chat.adapter.QuestionnaireAdapter
import com.lorvozo.chat.databinding.ActivityGroupQuestionnaireBinding
import com.lorvozo.chat.mvp.contract.QuestionnaireContract
import com.lorvozo.chat.mvp.presenter.QuestionnairePresenter

class GroupQuestionnaireActivity :
    BaseSupperActivity<QuestionnairePresenter, ActivityGroupQuestionnaireBinding>(),
    QuestionnaireContract.View {

    /**
     * Number of the next page to request.
     */
    private var pageIndex = 1
    private val mAdapter: QuestionnaireAdapter by lazy { QuestionnaireAdapter() }
    private var groupId = ""
    private val mViewEmpty: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityGroupQuestionnaireBinding {
        return ActivityGroupQuestionnaireBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): QuestionnairePresenter {
        return QuestionnairePresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener {
                finish()
            }
            rcvQuestion.adapter = mAdapter
            // The refresh layout's own load-more is disabled; paging is driven by the adapter's
            // load-more module instead.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                onRefreshData()
            }
        }
        mViewEmpty.tvContent.text = "暂无问卷数据"
        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                mPresenter?.asyncQuestion(pageIndex)
            }
            setOnItemClickListener { adapter, view, position ->
                toQuestionnaire(position)
            }
        }

        // The first load only starts when a chatId extra is present. groupId is not sent to the
        // presenter and is only forwarded to the web page.
        intent.getStringExtra("chatId")?.let {
            groupId = it
            mPresenter?.asyncQuestion(pageIndex, true)
        }
    }


    private fun onRefreshData() {
        pageIndex = 1
        mPresenter?.asyncQuestion(pageIndex)
    }

    private fun toQuestionnaire(position: Int) {
        val bean = mAdapter.getItem(position)
        val currentTime = System.currentTimeMillis() / 1000
        // endDate is compared with the current time in seconds, and expiry is strict. With endDate
        // 1000, a tap at second 1000 still opens the questionnaire, while a tap at 1001 only shows
        // a toast.
        if (currentTime > bean.endDate) {
            ToastUtils.showShort("答题时间已结束")
            return
        }
        bundleOf().apply {
            putInt("question_id_key", bean.id)
            putString("question_groupid_key", groupId)
            // Passing true makes GroupQuestionWebActivity close without the unsaved-answers
            // prompt. This list also finishes itself, so going back does not return here.
            putBoolean("question_manager_key", true)
        }.let {
            val intent = Intent(this, GroupQuestionWebActivity::class.java)
            intent.putExtras(it)
            startActivity(intent)
            finish()
        }

    }

    override fun getQuestionnaire(item: QuestionnaireBean) {
        mBinding?.apply {
            refreshLayout.finishRefresh()
            // On an empty first page a toast is shown in addition to the adapter's empty view.
            if (pageIndex == 1) {
                if (item.rows.isEmpty()) {
                    ToastUtils.showShort("暂无问卷信息")
                }
            }
        }
        if (pageIndex == 1) {
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }
        // More pages are assumed while loaded rows are fewer than item.count. For example, with
        // count 25 and ten rows per page, pages 1 and 2 leave 10 and 20 rows and advance pageIndex
        // to 2 and 3. Page 3 reaches 25, so loading ends with the end view hidden.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }


}
