/*
 * Lists the accounts the user follows, page by page, through MineFollowPresenter. Pull-to-refresh
 * reloads page 1, and the adapter's load-more module fetches later pages. Results come back
 * through getNoteDiscover, failures through onFailData, and both stop the refresh spinner. Tapping
 * a row opens a detail screen chosen by the item's role. Child views unfollow, copy the account
 * number or open the same detail screen. An unfollow stores the row in mPosition so that the
 * disableFocus callback can remove that row.
 */
package com.lorvozo.chat.ui.profile

import android.content.ClipData
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.core.ext.getClipboardManager
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.lorvozo.chat.R
import com.lorvozo.chat.adapter.MineFollowAdapter
import com.lorvozo.chat.databinding.ActivityMineFollowBinding
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.presenter.MineFollowPresenter
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity

class MineFollowActivity : BaseSupperActivity<MineFollowPresenter, ActivityMineFollowBinding>(),
    InteractiveContract.FocusView {
    private val mAdapter by lazy { MineFollowAdapter() }

    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    private var pageIndex = 1

    /**
     * Row whose child view was tapped last. disableFocus removes the row at this index, so it must
     * still point at the unfollowed item when that callback arrives.
     */
    private var mPosition = 0

    override fun getBinding(): ActivityMineFollowBinding =
        ActivityMineFollowBinding.inflate(layoutInflater)

    override fun createPresenter(): MineFollowPresenter = MineFollowPresenter(this)

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }

            // The refresh layout's own load-more is turned off because paging is driven by the
            // adapter's loadMoreModule.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener { onRefreshData() }
            rcvNote.adapter = mAdapter
        }

        mAdapter.apply {
            val viewEmpty = mViewEmpty.root
            setEmptyView(viewEmpty)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, position -> toItemClick(position) }
            setOnItemChildClickListener { _, v, position ->
                toItemChildClick(v, position)
            }
        }
        // Loads the first page as soon as the listeners are in place.
        onRefreshData()
    }

    override fun disableFocus() {
        mAdapter.removeAt(mPosition)
    }

    private fun toItemChildClick(v: View, position: Int) {
        mPosition = position
        val item = mAdapter.getItem(position)
        when (v.id) {
            //取消关注
            R.id.tvFocus -> {
                mPresenter?.asyncNoteFollow(item.imNumber, item.role, 0)
            }
            //复制账号
            R.id.tvAccount -> copyAccount(item.imNumber)
            R.id.ivAvatar -> toItemClick(position)
        }
    }

    //复制账号
    private fun copyAccount(imNumber: String) {
        val data = ClipData.newPlainText("ChatNumber", imNumber)
        getClipboardManager(this)?.setPrimaryClip(data)
        ToastUtils.showShort("复制成功")
    }

    //点击跳转详情
    private fun toItemClick(position: Int) {
        val item = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putString("doctor_im_key", item.imNumber)
        // A role that matches no branch opens nothing. Hospital and famous-doctor screens are
        // started directly, while doctor and expert screens are started by name through TUICore.
        // Every branch passes the IM number under "doctor_im_key".
        when (item.role) {
            UserRole.HOSPITAL.name -> {
                val intent = Intent(this, HospitalDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            UserRole.DOCTOR.name -> TUICore.startActivity(
                "DoctorDetailActivity",
                bundle
            )

            UserRole.EXPERT.name -> TUICore.startActivity(
                "DoctorSpecialDetailActivity",
                bundle
            )

            UserRole.CNDOCTOR.name -> {
                val intent = Intent(this, FamousDoctorDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    private fun onRefreshData() {
        // Resetting to 1 makes getNoteDiscover replace the list rather than append to it.
        pageIndex = 1
        mPresenter?.asyncMineFollow(pageIndex)
    }

    private fun onLoadMoreData() {
        // The page counter advances before the request; a failed request steps it back, so
        // the next load-more retries that page.
        pageIndex++
        mPresenter?.asyncMineFollow(pageIndex)
    }

    override fun getNoteDiscover(item: NoteUserBean) {
        mBinding?.mRefreshLayout?.finishRefresh()
        // Page 1 replaces the whole list, so an empty first page shows mViewEmpty. A later page
        // appends its rows, but an empty later page ends paging. For example, if pages 1 and 2
        // have rows and page 3 is empty, loadMoreEnd is called and load-more is switched off.
        if (pageIndex == 1) {
            mAdapter.setList(item.rows)
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(true)
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        // Clears the loading state after every successful response, whichever branch ran.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun onFailData() {
        mBinding?.mRefreshLayout?.finishRefresh()
        // Only a failed load-more changes pageIndex; a failed refresh just stops the spinner. For
        // example, a failure while fetching page 3 sets the counter back to 2.
        if (mAdapter.loadMoreModule.isLoading) {
            pageIndex--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
