/*
 * Shows a two-column search screen for discover notes and pages through the results. Submitting a
 * query or pulling to refresh resets pageIndex to 1 and asks the presenter for that page. The
 * presenter answers through getNoteDiscover or onFailData, which fill the adapter and decide
 * whether the load-more footer stays active. Tapping a card opens the image or video detail
 * screen, tapping the avatar opens a profile screen chosen by the author's role, and tapping
 * praise updates the item at once before sending the change to the presenter.
 */
package com.yn.medic.discover.biz.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.DiscoverAdapter
import com.yn.medic.discover.biz.databinding.ActivityNoteSearchBinding
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.mvp.contract.NoteSearchContract
import com.yn.medic.discover.biz.mvp.presenter.NoteSearchPresenter

class NoteSearchActivity : BaseSupperActivity<NoteSearchPresenter, ActivityNoteSearchBinding>(),
    NoteSearchContract.View {

    /**
     * The trimmed query taken when a search is submitted; load-more pages reuse it, so text typed
     * afterwards without submitting does not change the results of later pages.
     */
    private var searchNote: String = ""
    /**
     * The next page to request; it is set back to 1 on refresh and goes up only in
     * getNoteDiscover, while rows are still missing.
     */
    private var pageIndex: Int = 1;
    private val mAdapter by lazy { DiscoverAdapter() }
    private val mViewEmpty by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }

    /**
     * Stays at the visitor role until initViewEvents reads the stored value; it is read again
     * after the profile screen returns.
     */
    private var userRole: String = UserRole.VISITOR.name



    override fun getBinding(): ActivityNoteSearchBinding {
        return ActivityNoteSearchBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoteSearchPresenter {
        return NoteSearchPresenter(this);
    }

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { toDiscoverPage() }
            ivClose.setOnClickListener {
                etContent.text?.clear()
            }
            tvSearch.clickWithTrigger { toNoteSearch() }
            // Hide the clear button while the input is empty
            etContent.textWatcher {
                onTextChanged { sequence, _, _, _ ->
                    ivClose.gone(sequence.toString().isEmpty())
                }
            }
            etContent.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toNoteSearch()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // The refresh layout's own load-more is turned off because paging runs through the
            // adapter's loadMoreModule.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener { onRefreshData() }
            rcvNote.setAdapter(mAdapter)
        }

        mBinding?.rcvNote?.let { rcvNote ->
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            (rcvNote.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            (rcvNote.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (rcvNote.itemAnimator as DefaultItemAnimator).changeDuration = 0
            // Two vertical columns of cards with uneven heights; padding set here is in pixels.
            rcvNote.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rcvNote.setPadding(5, 5, 5, 5)
            rcvNote.addItemDecoration(StaggeredSpacesItemDecoration(5))
        }

        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // The footer's load request and its retry both go to onLoadMoreData.
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, pos -> toNoteDetail(pos) }
            setOnItemChildClickListener { _, v, pos -> toItemChildClick(v, pos) }
        }

        // Read from storage under the key "user_role"; a tap on praise checks it.
        userRole = SpMMKVUtils.getString("user_role")
    }

    private fun toNoteSearch() {
        this.hideKeyboard()
        // Trimming turns a query of only spaces into an empty search.
        searchNote = mBinding?.etContent?.text.toString().trim()
        onRefreshData()
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more is turned off while page 1 is loading, so a footer request cannot mix with the
        // refresh; getNoteDiscover turns it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter?.asyncNote(pageIndex, "search", this.searchNote)
    }

    private fun onLoadMoreData() {
        // Uses the pageIndex that getNoteDiscover already moved forward after the last page
        // arrived.
        mPresenter?.asyncNote(pageIndex, "search", this.searchNote)
    }

    /**
     * 返回动画
     */
    private fun toDiscoverPage() {
        // Plays the reverse shared-element transition when there is one, and otherwise just
        // finishes.
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * 笔记详情
     */
    private fun toNoteDetail(position: Int) {
        val noteBean = mAdapter.getItem(position);
        val info = bundleOf()
        info.putInt("discover_note_key", noteBean.id)
        // Any type other than "IMAGE" opens the video detail screen.
        if (noteBean.type == "IMAGE") {
            TUICore.startActivity(this, "NoteImageDetailActivity", info)
        } else {
            TUICore.startActivity(this, "NoteVideoDetailActivity", info)
        }
    }

    private fun toItemChildClick(v: View, position: Int) {
        val noteBean = mAdapter.getItem(position)
        fun onTvPraise() {
            // The item is updated before the request is sent. isLike goes from 0 to 1 and from any
            // other value to 0. The count then moves by one according to isLikeFormat: for
            // example, a count of 3 becomes 4 when it reads true and 2 when it reads false.
            noteBean.isLike = if (noteBean.isLike == 0) 1 else 0
            noteBean.countLike = if (noteBean.isLikeFormat) noteBean.countLike + 1 else noteBean.countLike - 1
            val drawableRes = if (noteBean.isLikeFormat) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor
            mAdapter.switchViewState(
                v.findViewById(R.id.tvPraise), drawableRes, noteBean.countLike
            )
            mPresenter?.asyncNotePraise(noteBean.id, noteBean.userId, noteBean.isLikeFormat)
        }
        fun onIvAvatar() {
            val info = bundleOf()
            info.putString("doctor_im_key", noteBean.imNumber)
            // A role other than these four opens nothing.
            if (noteBean.userRole == UserRole.HOSPITAL.name) {
                startActivity(Intent(this, HospitalDetailActivity::class.java).putExtras(info))
            } else if (noteBean.userRole == UserRole.DOCTOR.name) {
                TUICore.startActivity("DoctorDetailActivity", info)
            } else if (noteBean.userRole == UserRole.EXPERT.name) {
                TUICore.startActivity("DoctorSpecialDetailActivity", info)
            } else if (noteBean.userRole == UserRole.CNDOCTOR.name) {
                startActivity(Intent(this, FamousDoctorDetailActivity::class.java).putExtras(info))
            }
        }
        when (v.id) {
            R.id.ivAvatar -> onIvAvatar()
            R.id.tvPraise -> {
                // Visitors get a dialog instead of a praise. Its positive button opens the
                // basic-info screen, and the role is read again when that screen returns, so a
                // later tap can praise.
                if (this.userRole == UserRole.VISITOR.name) {
                    val dialog = TUIKitDialog(this).builder()
                    dialog.setCancelable(true).setCancelOutside(true).setTitle("请完善基本信息后，使用该功能")
                    dialog.setNegativeButton("取消") { dialog.dismiss() }
                    dialog.setPositiveButton("去完善") {
                        val bundle = Bundle()
                        bundle.putString("patient_im_key", TUILogin.getLoginUser())
                        TUICore.startActivityForResult(
                            this, "PatientBasicActivity", bundle
                        ) {
                            this.userRole = SpMMKVUtils.getString("user_role")
                        }
                    }
                    dialog.show()
                    // Returns early so a visitor's tap neither changes the count nor reaches the
                    // presenter.
                    return;
                }
                onTvPraise()
            }
        }
    }

    override fun getNoteDiscover(item: NoteBean) {
        mBinding?.mRefreshLayout?.finishRefresh()
        val mAdapter = mAdapter
        when (pageIndex) {
            // Page 1 replaces the list. Later pages append only when they bring rows.
            1 -> mAdapter.setNewInstance(item.rows.toMutableList())
            else -> {
                if (item.rows.isNotEmpty()) mAdapter.addData(item.rows)
            }
        }
        // Example: with count 25, page 1 gives 20 rows, so load-more stays on and pageIndex
        // becomes 2. Page 2 then gives 5 rows, 25 is not less than 25, and the footer is marked as
        // the end.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) pageIndex++
        else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        // Called on both branches so the footer leaves its loading state.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * The refresh spinner stops and the load-more footer shows a retry state. The list and
     * pageIndex are left as they were.
     */
    override fun onFailData() {
        mBinding?.mRefreshLayout?.finishRefresh()
        // Load-more is turned on here even after a failed refresh. The footer's retry then calls
        // onLoadMoreData with the same pageIndex, which is 1 when the failed request was a
        // refresh.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreFail()
    }


    private val layoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

}
