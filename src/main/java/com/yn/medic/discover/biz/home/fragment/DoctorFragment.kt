/*
 * Shows a two-column staggered list of doctor entries for one category given at creation, fetching
 * it page by page through NoteDoctorPresenter. initData reads the category and requests page 1.
 * Pull-to-refresh restarts at page 1, and the adapter's load-more footer asks for the next page.
 * Results come back through the DoctorView callbacks getNoteDoctor and onFailData. These share
 * pageIndex with the request methods to decide whether to replace, append, stop paging or roll
 * back. Tapping an entry opens a doctor detail screen keyed by that entry's IM number.
 */
package com.yn.medic.discover.biz.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.yn.medic.discover.biz.adapter.DiscoverDoctorAdapter
import com.yn.medic.discover.biz.databinding.FragmentHomeDoctorBinding
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract
import com.yn.medic.discover.biz.mvp.presenter.NoteDoctorPresenter

class DoctorFragment : BaseSupperFragment<FragmentHomeDoctorBinding>(), DiscoverHomeContract.DoctorView {

    /**
     * Category sent with every page request; it is set only from the fragment argument in
     * initData.
     */
    private var typeNote = ""
    /**
     * One-based page number of the latest request: refresh resets it to 1, load-more raises it
     * before asking, and a failed later page lowers it again, so after page 3 fails it is back to
     * 2.
     */
    private var pageIndex = 1
    private val mAdapter by lazy { DiscoverDoctorAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    private val layoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
    private val mPresenter by lazy { NoteDoctorPresenter(this) }

    companion object {
        /**
         * Stores the category under the argument key that initData reads; a fragment built without
         * that key makes no request.
         */
        fun newInstance(type: String): DoctorFragment {
            val args = bundleOf()
            args.putString("parent_type_key", type)
            val fragment = DoctorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter's load-more module set up below.
        mBinding.mRefreshLayout.setEnableLoadMore(false)
        mBinding.mRefreshLayout.setOnRefreshListener { onRefreshData() }
        mBinding.rcvNote.adapter = mAdapter
        mBinding.rcvNote.apply {
            this@DoctorFragment.layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).changeDuration = 0
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setPadding(5, 5, 5, 5)
            addItemDecoration(StaggeredSpacesItemDecoration(5))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@DoctorFragment.layoutManager.invalidateSpanAssignments()
                }
            })
        }

        mAdapter.apply {
            // Shown when the adapter holds no rows, for example after page 1 comes back empty.
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, position -> toNoteDetail(position) }
        }
    }

    private fun onRefreshData() {
        // Restarting at page 1 makes getNoteDoctor replace the list instead of appending to it.
        pageIndex = 1;
        mPresenter.asyncDoctorNote(pageIndex, typeNote)
    }

    private fun onLoadMoreData() {
        // Raised before the request so that the callbacks judge the result by the page that was
        // asked for.
        pageIndex++
        mPresenter.asyncDoctorNote(pageIndex, typeNote)
    }

    override fun initData() {
        pageIndex = 1
        // Without the argument, typeNote is not set and no request is made.
        arguments?.getString("parent_type_key")?.let {
            typeNote = it
            onRefreshData()
        }
    }

    override fun getNoteDoctor(item: NoteDoctorBean) {
        mBinding.mRefreshLayout.finishRefresh()
        mAdapter.apply {
            // Page 1 replaces the whole list, and a later page with rows is appended. An empty
            // later page means there is no more data, so the footer is ended and load-more is
            // switched off. For example, page 2 with rows is added, while an empty page 3 stops
            // paging.
            if (pageIndex == 1) setList(item.rows)
            else
                if (item.rows.isNotEmpty()) addData(item.rows)
                else {
                    loadMoreModule.loadMoreEnd(true)
                    loadMoreModule.isEnableLoadMore = false
                }
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * The refresh spinner is stopped here. A failed later page rolls pageIndex back and marks the
     * load-more footer as failed.
     */
    override fun onFailData() {
        mBinding.mRefreshLayout.finishRefresh()
        // A failed first page changes neither pageIndex nor the rows already shown.
        if (pageIndex > 1) {
            pageIndex--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun toNoteDetail(position: Int) {
        // The position comes from the adapter's click callback, so it indexes the adapter's
        // current data.
        val item = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putString("doctor_im_key", item.imNumber)
        // If the fragment is no longer attached to an activity, the tap does nothing.
        activity?.let {
            val intent = Intent(it, FamousDoctorDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
