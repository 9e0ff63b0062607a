/*
 * Shows a hospital's doctors under a two-tab drop-down menu, with a department filter panel, a
 * sort panel and a keyword search box. The launch extras give the hospital, plus an optional
 * parent department id and index. Once a hospital is present, the presenter loads parent
 * departments, and getDepartParent either selects one or waits for the user. Every selection,
 * search submit and pull-to-refresh goes through onRefreshData, which resets to page 1; load-more
 * reuses the current page. getDepartDoctor replaces or appends rows and advances pageIndex while
 * fewer rows are shown than the reported count.
 */
package com.yn.medic.home.biz.doctor

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.getInputFilter
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.widget.decoration.LayoutItemDecoration
import com.misanix.common.widget.drop.DropDownMenu
import com.yn.medic.home.biz.adapter.DepartChildrenAdapter
import com.yn.medic.home.biz.adapter.DepartDoctorAdapter
import com.yn.medic.home.biz.adapter.DepartParentAdapter
import com.yn.medic.home.biz.adapter.ListDropSortAdapter
import com.yn.medic.home.biz.databinding.ActivityDoctorBinding
import com.yn.medic.home.biz.databinding.ViewDoctorFliterMenuBinding
import com.yn.medic.home.biz.databinding.ViewDoctorListBinding
import com.yn.medic.home.biz.databinding.ViewDoctorSortBinding
import com.yn.medic.home.biz.mvp.contract.DoctorDepartContract
import com.yn.medic.home.biz.mvp.presenter.DoctorPresenter

/**
 * description: 医生
 */
class DoctorActivity : BaseSupperActivity<DoctorPresenter, ActivityDoctorBinding>(), DoctorDepartContract.View {
    /**
     * Panels are added in the same order as headers: filter panel first, sort panel second.
     */
    private val popupViews: MutableList<View> = ArrayList()
    private val headers: MutableList<String> = mutableListOf("全部科室", "综合排序")
    private val childAdapter: DepartChildrenAdapter by lazy { DepartChildrenAdapter() }
    private val parentAdapter: DepartParentAdapter by lazy { DepartParentAdapter() }
    private val sortAdapter: ListDropSortAdapter by lazy { ListDropSortAdapter() }
    private val mAdapter: DepartDoctorAdapter by lazy { DepartDoctorAdapter() }
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    //Binding
    private val mSortBinding: ViewDoctorSortBinding by lazy { ViewDoctorSortBinding.inflate(layoutInflater) }
    private val mDoctorBinding: ViewDoctorListBinding by lazy { ViewDoctorListBinding.inflate(layoutInflater) }
    private val mFilterBinding: ViewDoctorFliterMenuBinding by lazy { ViewDoctorFliterMenuBinding.inflate(layoutInflater) }

    /**
     * Zero means no department was passed in; a non-zero value changes auto-selection and which
     * child position is sent.
     */
    private var departId = 0
    /**
     * Index into the parent list from the extras; for non-ganged hospitals it is shifted by one
     * once the all-departments entry is inserted.
     */
    private var defaultIndex = 0
    /**
     * One-based page number, reset to 1 on refresh and incremented in getDepartDoctor while more
     * rows remain.
     */
    private var pageIndex = 1
    /**
     * Assigned only when the hospital extra is present; without it, initData requests nothing and
     * toRefreshOrLoadFilterDoctor returns early.
     */
    private lateinit var mHospitalBean: HospitalBean
    /**
     * Captured at refresh time, so load-more pages keep the keyword of their first page even if
     * the text has changed since.
     */
    private var nameKeyWord = ""

    /**
     * Darkens the navigation bar while a menu panel is open and restores it on close.
     */
    private val mOnSwitchMenuTabListener = object : DropDownMenu.OnSwitchMenuTabListener {
        override fun onTabMenuClick() {
            mImmersionBar.navigationBarColor(com.yn.medic.home.biz.R.color.c88888888).init()
        }

        override fun onTabMenuClose() {
            mImmersionBar.navigationBarColor(com.yn.medic.home.biz.R.color.cFAFAFA).init()
        }
    }

    override fun createPresenter() = DoctorPresenter(this)

    override fun getBinding(): ActivityDoctorBinding = ActivityDoctorBinding.inflate(layoutInflater)

    /**
     * initData runs last, after the adapters, listeners and drop-down menu are attached, so the
     * presenter's results have views to fill.
     */
    override fun initViewEvents() {
        mBinding?.etContent?.filters = arrayOf(getInputFilter())
        mSortBinding.rcvSort.adapter = sortAdapter
        mFilterBinding.rcvParent.adapter = parentAdapter
        mFilterBinding.rcvChild.adapter = childAdapter
        // The two sort entries; sortAdapter.selectOption() later supplies the two sort values sent
        // with each doctor request.
        sortAdapter.setNewInstance(mutableListOf("综合排序", "级别"))
        parentAdapter.setOnItemClickListener { _, _, position ->
            departParentSelectOptions(position)
        }
        childAdapter.setOnItemClickListener { _, _, position ->
            departChildSelectOptions(position)
        }
        sortAdapter.setOnItemClickListener { _, _, position ->
            departSortSelectOptions(position)
        }

        setConfigPopDropMenu()
        mImmersionBar.statusBarColor(com.yn.medic.home.biz.R.color.cB2B2E4)
            .navigationBarColor(com.yn.medic.home.biz.R.color.cF6F6F6).init()

        initData()
    }

    /**
     * Closes any open panel before the base class tears the activity down.
     */
    override fun onDestroy() {
        mBinding?.dropDownMenu?.closeMenu()
        super.onDestroy()
    }

    private fun initData() {
        intent.run {
            departId = getIntExtra(
                "depart_pid_key",
                departId
            )
            defaultIndex = getIntExtra(
                "depart_index_key",
                defaultIndex
            )
            // API 33 and above use the typed overload; older versions use the reified form.
            val bean = if (Build.VERSION.SDK_INT >= 33) {
                getParcelableExtra("hospital_info_key", HospitalBean::class.java)
            } else {
                getParcelableExtra<HospitalBean>("hospital_info_key")
            }
            // A missing extra leaves mHospitalBean uninitialized, so no data is loaded.
            bean?.run { mHospitalBean = this }
        }

        if (::mHospitalBean.isInitialized) {
            mPresenter?.asyncDepartParent(mHospitalBean.id)
            mFilterBinding.run {
                // When the hospital is not ganged, the divider and child list are passed true and
                // hidden, leaving only parent departments.
                viewLine.gone(!mHospitalBean.departmentGanged)
                rcvChild.gone(!mHospitalBean.departmentGanged)
            }
        }
    }

    /**配置弹窗**/
    private fun setConfigPopDropMenu() {
        popupViews.add(mFilterBinding.root)
        popupViews.add(mSortBinding.root)
        mDoctorBinding.apply {
            // Paging comes from the adapter's loadMoreModule rather than from the refresh layout.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                onRefreshData()
            }
            rcvDoctor.addItemDecoration(LayoutItemDecoration())
            rcvDoctor.adapter = mAdapter
            mAdapter.loadMoreModule.run {
                setOnLoadMoreListener {
                    toRefreshOrLoadFilterDoctor()
                }
            }
            mAdapter.setOnItemClickListener { _, _, position ->
                toDoctorInfo(position)
            }
        }
        mBinding?.run {
            ibBack.setOnClickListener {
                finish()
            }
            // The doctor list view becomes the content shown beneath the menu tabs.
            dropDownMenu.setDropDownMenu(headers, popupViews, mDoctorBinding.root)
            dropDownMenu.setOnSwitchMenuTabListener(mOnSwitchMenuTabListener)
            etContent?.run {
                setOnEditorActionListener { _, actionId, _ -> loadKeyBoardSearchDoctor(actionId) }
            }
        }
    }

    /**
     * 打开医生详情
     * @param position
     */
    private fun toDoctorInfo(position: Int) {
        mAdapter.getItem(position).run {
            startActivity(
                Intent(this@DoctorActivity, DoctorDetailActivity::class.java)
                    .putExtras(bundleOf("doctor_im_key" to imNumber))
            )
        }
    }

    /**
     * 科室父数据
     * @param list
     */
    override fun getDepartParent(list: MutableList<DepartBean>) {
        // A non-empty list for a non-ganged hospital gets an all-departments entry at index 0;
        // ganged lists and empty lists stay as they are.
        if (list.isNotEmpty() && !mHospitalBean.departmentGanged) {
            list.add(0, DepartBean(name = "全部科室"))
        }
        parentAdapter.setNewInstance(list)

        // Ganged hospitals get no automatic selection unless a department was passed in (更多医生):
        // then that parent is checked and its doctors load.
        if (mHospitalBean.departmentGanged) {
            if (departId != 0) {
                // No entry is inserted for ganged hospitals, so defaultIndex is used unshifted.
                mBinding?.dropDownMenu?.setIndexTabText(0, parentAdapter.setCheckItem(defaultIndex).name)
                onRefreshData()
            }
        } else {
            // Example: departId 5 with defaultIndex 2 selects position 3, matching the original
            // entry after the insert; with no departId, position 0, the all-departments entry, is
            // selected.
            defaultIndex = (if (departId != 0) defaultIndex + 1 else 0)
            departParentSelectOptions(defaultIndex)
        }
    }

    /**
     * 选择科室
     * @param position
     */
    private fun departParentSelectOptions(position: Int) {
        val bean = parentAdapter.setCheckItem(position)
        // A ganged parent only fetches its children and leaves the panel open; the doctor list
        // refreshes when a child is chosen.
        if (bean.departmentGanged) {
            mPresenter?.asyncDepartChild(bean.hId, bean.id)
        } else {
            mBinding?.run {
                // A positive defaultIndex writes the name to tab 0 explicitly; otherwise
                // setTabText is used.
                if (defaultIndex > 0) {
                    dropDownMenu.setIndexTabText(0, bean.name)
                } else {
                    dropDownMenu.setTabText(bean.name)
                }
                dropDownMenu.closeMenu()
                onRefreshData()
            }
        }
    }

    /**
     * 科室子数据
     * @param list
     */
    override fun getDepartChild(list: MutableList<DepartBean>) {
        // Index 0 of the child list is always the all-departments entry, even if the fetched list
        // is empty.
        list.add(0, DepartBean(name = "全部科室"))
        childAdapter.setNewInstance(list)
    }

    /**
     * 子科室选择
     * @param position
     */
    private fun departChildSelectOptions(position: Int) {
        childAdapter.setCheckItem(position)
        mBinding?.run {
            // The child's name is read after setCheckItem, at the same position.
            dropDownMenu.setTabText(childAdapter.getItem(position).name)
            dropDownMenu.closeMenu()
            onRefreshData()
        }
    }

    /**
     * 科室排序
     * @param position
     */
    private fun departSortSelectOptions(position: Int) {
        sortAdapter.setCheckItem(position)
        mBinding?.run {
            dropDownMenu.setTabText(sortAdapter.getItem(position))
            dropDownMenu.closeMenu()
            onRefreshData()
        }
    }

    /**
     * Returns true only for the search action, consuming it; other editor actions are passed on.
     */
    private fun loadKeyBoardSearchDoctor(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            onRefreshData()
            return true
        }
        return false
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more stays off while page 1 is loading; getDepartDoctor turns it back on if more
        // rows remain.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        nameKeyWord = mBinding?.etContent?.text.toString()
        toRefreshOrLoadFilterDoctor()
    }

    private fun toRefreshOrLoadFilterDoctor() {
        // The return exits the whole function, not only this block.
        run {
            if (!::mHospitalBean.isInitialized) {
                return
            }
            // Checked positions, not department ids, are sent; the sort pair is passed with index
            // 1 before index 0.
            val response = parentAdapter.getCheckItemPosition()
            val department = childAdapter.getCheckItemPosition()
            val selectOption = sortAdapter.selectOption()
            if (departId == 0) {
                mPresenter?.asyncDoctor(
                    mHospitalBean.id,
                    pageIndex,
                    nameKeyWord,
                    response,
                    department,
                    selectOption[1],
                    selectOption[0]
                )
            } else {
                // The child position is replaced by 0 only when a department was passed in and the
                // hospital is not ganged; every other case sends the checked child position.
                if (mHospitalBean.departmentGanged) {
                    mPresenter?.asyncDoctor(
                        mHospitalBean.id,
                        pageIndex,
                        nameKeyWord,
                        response,
                        department,
                        selectOption[1],
                        selectOption[0]
                    )
                } else {
                    mPresenter?.asyncDoctor(
                        mHospitalBean.id,
                        pageIndex,
                        nameKeyWord,
                        response,
                        0,
                        selectOption[1],
                        selectOption[0]
                    )
                }
            }
        }
    }

    /**
     * 获取科室医生
     * @param item
     */
    override fun getDepartDoctor(item: DoctorBean) {
        // Ends the pull-to-refresh animation on every response, page 1 or later.
        mDoctorBinding.refreshLayout.finishRefresh()

        mAdapter.run {
            // Page 1 replaces the list and shows the empty view when there are no rows; later
            // pages append only non-empty results.
            if (pageIndex == 1) {
                setNewInstance(item.rows.toMutableList())
                mDoctorBinding.emptyView.root.gone(item.rows.isNotEmpty())
            } else {
                if (item.rows.isNotEmpty()) {
                    addData(item.rows)
                }
            }

            // Example: a count of 25 at 10 rows per page gives 10, then 20, each below 25, so
            // pageIndex moves to 2 and then 3; after page 3 there are 25 rows, so loading ends.
            loadMoreModule.isEnableLoadMore = data.size < item.count
            if (loadMoreModule.isEnableLoadMore) {
                pageIndex++
            } else {
                // The true argument is passed to loadMoreEnd before load-more is disabled again.
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }

            // Called on every response to clear the load-more loading state.
            loadMoreModule.loadMoreComplete()
        }
    }
}
