/*
 * Shows one doctor's notes in a two-column staggered grid with pull-to-refresh and paging, and
 * handles taps on a note, its avatar and its like button. newInstance puts the IM number into the
 * arguments; initData reads it and asks the presenter for page 1. The presenter answers through
 * onDoctorContent or onFailData, which fill the adapter and move pageIndex forward. Refresh and
 * load-more reuse the stored imNumber, so they depend on initData having found it. Liking is
 * refused to visitors, whose role is read from storage at setup and read again when the basic-info
 * screen returns.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DiscoverHomeDoctorAdapter
import com.yn.medic.home.biz.databinding.FragmentExpertContentBinding
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorHomeContentPresenter

class ExpertContentFragment : BaseSupperFragment<FragmentExpertContentBinding>(), DoctorInfoContract.ContentView {

    /**
     * Page to request next: reset to 1 on refresh and raised only after a response shows that more
     * rows remain.
     */
    private var pageIndex: Int = 1

    /**
     * Stays empty if the arguments lack "doctor_im_key"; refresh and load-more still send it as it
     * is.
     */
    private var imNumber: String = ""

    private var userRole: String = UserRole.VISITOR.name

    private val mAdapter by lazy { DiscoverHomeDoctorAdapter() }

    private val mPresenter by lazy { DoctorHomeContentPresenter(this) }

    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    /**
     * Two columns, vertical; initView sets its gap strategy, and the scroll listener calls
     * invalidateSpanAssignments on this instance.
     */
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.mRefreshLayout.apply {
            // Paging is driven by the adapter's loadMoreModule, not by the refresh layout.
            setEnableLoadMore(false)
            setOnRefreshListener { onRefreshData() }
        }
        //笔记业务
        mBinding.rcvNote.apply {
            adapter = mAdapter
            mBinding.rcvNote.run {
                this@ExpertContentFragment.layoutManager.apply {
                    // The casts assume the RecyclerView still has its default DefaultItemAnimator;
                    // turning off change animations and setting a zero change duration stop a
                    // changed item from cross-fading.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    (this@run.itemAnimator as DefaultItemAnimator).apply { supportsChangeAnimations = false }
                    (this@run.itemAnimator as SimpleItemAnimator).apply { supportsChangeAnimations = false }
                    (this@run.itemAnimator as DefaultItemAnimator).apply { changeDuration = 0 }
                }
            }
        }
        mBinding.rcvNote.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The 5 px padding adds to the 5 px spacing that the item decoration adds.
            setPadding(5, 5, 5, 5)
            addItemDecoration(StaggeredSpacesItemDecoration(5))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@ExpertContentFragment.layoutManager.invalidateSpanAssignments()
                }
            })
        }
        mAdapter.apply {
            val root: FrameLayout = mViewEmpty.root
            // Shown in place of the list whenever the adapter holds no rows.
            setEmptyView(root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, position -> toItemFamousDoctor(position) }
            setOnItemChildClickListener { _, v, position -> toItemChildClick(v, position) }
        }
        //初始化用户角色
        userRole = SpMMKVUtils.getString("user_role")
    }

    override fun initData() {
        arguments?.let {
            // If the key is missing, no request is made and the list stays empty.
            it.getString("doctor_im_key")?.let { number ->
                imNumber = number
                mPresenter.asyncDoctorNote(pageIndex, number)
            }
        }
    }

    /**
     * A type of "IMAGE" opens the image detail screen; every other value, null included, opens the
     * video detail screen.
     */
    private fun toItemFamousDoctor(position: Int) {
        val itemEntity = mAdapter.getItem(position)
        val params = Bundle().apply {
            putInt("discover_note_key", itemEntity.id)
            putInt("discover_note_type_key", 0)
        }
        if (itemEntity.type == "IMAGE") {
            TUICore.startActivity("NoteImageDetailActivity", params)
        } else {
            TUICore.startActivity("NoteVideoDetailActivity", params)
        }
    }

    private fun toItemChildClick(v: View, position: Int) {
        val item = mAdapter.getItem(position)

        // Flips isLike between 0 and 1, then moves the count according to isLikeFormat read after
        // the flip; for example, if it reads true, a count of 5 becomes 6.
        fun toUserPraiseItemAction() {
            //标记点赞
            item.isLike = if (item.isLike == 0) 1 else 0
            item.countLike = if (item.isLikeFormat) item.countLike + 1 else item.countLike - 1
            //点赞按钮状态设置
            val iconPraise = if (item.isLikeFormat) R.mipmap.ic_discover_home_praise_pre else R.mipmap.ic_discover_home_praise
            with(mAdapter) {
                // Updates the tapped view in place instead of notifying the adapter, so the row is
                // not rebound; the !! throws if the view has no tvPraise child.
                switchViewState(v.findViewById<AppCompatTextView>(R.id.tvPraise)!!, iconPraise, item.countLike)
            }
            //向服务端发起点赞请求
            mPresenter.asyncNotePraise(item.id, item.userId, item.isLikeFormat)
        }

        if (v.id == R.id.ivAvatar) {
            val params = Bundle().apply { putString("doctor_im_key", item.imNumber) }
            // Roles not matched here open nothing.
            when (item.userRole) {
                UserRole.HOSPITAL.name -> TUICore.startActivity("HospitalDetailActivity", params)
                UserRole.DOCTOR.name -> TUICore.startActivity("DoctorDetailActivity", params)
                UserRole.EXPERT.name -> TUICore.startActivity("DoctorSpecialDetailActivity", params)
                UserRole.CNDOCTOR.name -> TUICore.startActivity("FamousDoctorDetailActivity", params)
            }
        } else if (v.id == R.id.tvPraise) {
            if (this.userRole == UserRole.VISITOR.name) {
                val dialog = TUIKitDialog(mContext).builder()
                dialog.setCancelable(true).setCancelOutside(true)
                dialog.setTitle("请完善基本信息后，使用该功能")
                dialog.setNegativeButton("取消") { dialog.dismiss() }
                dialog.setPositiveButton("去完善") {
                    val bundle = Bundle().apply { putString("patient_im_key", SpMMKVUtils.getString("chat_number")) }
                    // Reading user_role again in the result callback lets the next tap see a role
                    // that was just completed.
                    TUICore.startActivityForResult(activity, "PatientBasicActivity", bundle) { userRole = SpMMKVUtils.getString("user_role") }
                }
                dialog.show()
                return
            }
            toUserPraiseItemAction()
        }
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more is switched off so it cannot fire while page 1 is being fetched;
        // onDoctorContent or onFailData switches it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncDoctorNote(pageIndex, imNumber)
    }

    private fun onLoadMoreData() {
        // pageIndex was already advanced by the previous onDoctorContent, so this requests the
        // next unseen page.
        mPresenter.asyncDoctorNote(pageIndex, imNumber)
    }

    override fun onDoctorContent(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()
        with(mAdapter) {
            // Page 1 replaces all rows, including after a refresh; later pages append only when
            // they bring rows.
            if (pageIndex == 1) setNewInstance(item.rows.toMutableList()) else if (item.rows.isNotEmpty()) addData(item.rows)
            // For example, with count 25 and 20 rows shown, load-more stays on and pageIndex goes
            // from 2 to 3; once 25 rows are shown, loadMoreEnd(true) ends paging without showing
            // the end footer.
            loadMoreModule.isEnableLoadMore = data.size < item.count
            if (loadMoreModule.isEnableLoadMore) pageIndex++ else {
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
            loadMoreModule.loadMoreComplete()
        }
    }

    override fun onFailData() {
        mBinding.mRefreshLayout.finishRefresh()
        // pageIndex is left unchanged, so a retry from the failed footer asks for the same page
        // again.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreFail()
    }

    companion object {
        /**
         * Keeps the IM number in the arguments, where initData looks for it.
         */
        fun newInstance(imNumber: String) = ExpertContentFragment().apply { arguments = bundleOf("doctor_im_key" to imNumber) }
    }
}
