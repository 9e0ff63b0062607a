/*
 * Shows one account's notes in a two-column staggered list, using the key from the fragment
 * arguments to page through them with the presenter. initData requests page 1, and results come
 * back through onFamousContent or onFailData. pageIndex is shared by refresh, load-more and the
 * result handler: refresh resets it to 1, and each page that leaves items still to load advances
 * it. Tapping a note opens its image or video detail screen. Tapping an avatar opens a profile
 * screen chosen by the author's role, and tapping praise is blocked for visitors until they fill
 * in basic info.
 */
package com.yn.medic.discover.biz.doctor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.DiscoverAdapter
import com.yn.medic.discover.biz.databinding.FragmentFamousDoctorContentBinding
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.presenter.ContentDoctorPresenter

class FamousDoctorContentFragment : BaseSupperFragment<FragmentFamousDoctorContentBinding>(),
    DiscoverHomeContract.ContentView {

    /**
     * Stays empty if the arguments carry no key, and is sent to the presenter as it is on every
     * refresh or load-more.
     */
    private var imNumber: String = ""
    /**
     * Holds the next page to request, not the last one loaded, so onLoadMoreData can send it
     * unchanged.
     */
    private var pageIndex: Int = 1
    /**
     * Starts as visitor and is replaced in initView. It changes again only when the profile screen
     * returns.
     */
    private var userRole = UserRole.VISITOR.name

    internal val mAdapter by lazy { DiscoverAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    internal val mPresenter: ContentDoctorPresenter by lazy { ContentDoctorPresenter(this) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paging at the bottom comes from the adapter's load-more module, so the refresh layout
        // only handles pull-to-refresh.
        mBinding.mRefreshLayout.setEnableLoadMore(false)
        mBinding.mRefreshLayout.setOnRefreshListener { onRefreshData() }
        mBinding.rcvNote.adapter = mAdapter
        val mRvNote = mBinding.rcvNote

        // Change animations are turned off and their duration set to zero, so rebinding a changed
        // item, such as after a praise, redraws it without a cross-fade.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        (mRvNote.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false
        (mRvNote.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        (mRvNote.itemAnimator as DefaultItemAnimator?)!!.changeDuration = 0
        mRvNote.layoutManager = layoutManager
        mRvNote.setPadding(5, 5, 5, 5)
        mRvNote.addItemDecoration(StaggeredSpacesItemDecoration(5))
        mRvNote.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With gap handling off, the layout manager does not rebalance its columns by
                // itself, so span assignments are cleared on every scroll event.
                layoutManager.invalidateSpanAssignments()
            }
        })
        // The empty-note view is shown whenever the adapter has no data, including before the
        // first page arrives.
        mAdapter.setEmptyView(mViewEmpty.root)
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
        mAdapter.setOnItemClickListener { _, _, position -> toItemFamousDoctor(position) }
        mAdapter.setOnItemChildClickListener { _, view, position -> toItemChildClick(view, position) }

        // Read once here, and the praise gate in toItemChildClick uses this cached value.
        userRole = SpMMKVUtils.getString("user_role")
    }

    override fun initData() {
        // Without the key, no request is made and the list stays empty until a pull-to-refresh.
        arguments?.getString("doctor_im_key")?.let {
            imNumber = it
            mPresenter.asyncFamousNote(pageIndex, imNumber)
        }
    }

    private fun toItemFamousDoctor(position: Int) {
        val item = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putInt("discover_note_key", item.id)
        bundle.putInt("discover_note_type_key", 0)
        // Only the exact value "IMAGE" opens the image screen. Any other type opens the video
        // screen.
        if (item.type == "IMAGE") {
            activity?.let {
                TUICore.startActivity(it, "NoteImageDetailActivity", bundle)
            }
        } else {
            activity?.let {
                TUICore.startActivity(it, "NoteVideoDetailActivity", bundle)
            }
        }
    }

    private fun toItemChildClick(view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // Wrapping the call in a lambda defers the praise until the role check below has passed.
        val mPraise = {
            mPresenter.asyncUserPraise(item, view)
        }
        if (view.id == R.id.ivAvatar) {
            val bundle = bundleOf()
            bundle.putString("doctor_im_key", item.imNumber)
            // An author whose role is none of these four does nothing on an avatar tap. Hospital
            // and this fragment's own doctor type use explicit intents, while the other two are
            // started by name through TUICore.
            if (item.userRole == UserRole.HOSPITAL.name) {
                activity?.let {
                    val intent = Intent(it, HospitalDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else if (item.userRole == UserRole.DOCTOR.name) {
                TUICore.startActivity("DoctorDetailActivity", bundle)
            } else if (item.userRole == UserRole.EXPERT.name) {
                TUICore.startActivity("DoctorSpecialDetailActivity", bundle)
            } else if (item.userRole == UserRole.CNDOCTOR.name) {
                activity?.let {
                    val intent = Intent(it, FamousDoctorDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        } else if (view.id == R.id.tvPraise) {
            // Visitors have to complete their basic info before they can praise
            if (userRole == UserRole.VISITOR.name) {
                // Built on each praise tap by a visitor. Cancelling only dismisses the dialog, and
                // confirming opens the basic-info screen.
                val dialog = TUIKitDialog(mContext).builder()
                dialog.setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("请完善基本信息后，使用该功能")
                dialog.setNegativeButton("取消") { dialog.dismiss() }
                dialog.setPositiveButton("去完善") {
                    val bundle = Bundle()
                    bundle.putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
                    // The role is re-read on return so a completed profile allows praising
                    // without reopening the screen.
                    TUICore.startActivityForResult(this, "PatientBasicActivity", bundle) {
                        userRole = SpMMKVUtils.getString("user_role")
                    }
                }
                dialog.show()
            } else { mPraise.invoke() }
        }
    }

    private fun onRefreshData() {
        // Resetting to 1 makes onFamousContent replace the list instead of appending. Load-more is
        // switched off so it cannot fire while the refresh is running.
        pageIndex = 1
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncFamousNote(pageIndex, imNumber)
    }

    private fun onLoadMoreData() {
        mPresenter.asyncFamousNote(pageIndex, imNumber)
    }

    override fun onFamousContent(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()
        // A first page replaces everything, so a refresh drops older pages. A later page that
        // comes back empty adds nothing.
        if (pageIndex == 1) {
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }
        // Example: count 25 and 10 rows loaded gives 10 < 25, so load-more stays on and pageIndex
        // becomes 2. When 25 rows are loaded, the list ends.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex++
        } else {
            // Passing true to loadMoreEnd hides the end-of-list footer.
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * A failure stops the refresh spinner and shows the load-more retry footer; the list and
     * pageIndex are left as they were.
     */
    override fun onFailData() {
        mBinding.mRefreshLayout.finishRefresh()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreFail()
    }

    companion object {
        /**
         * Stores the key under the same name initData reads, so a fragment made here loads its
         * first page at once.
         */
        fun newInstance(imNumber: String): FamousDoctorContentFragment {
            val bundle = bundleOf()
            bundle.putString("doctor_im_key", imNumber)
            val fragment = FamousDoctorContentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
