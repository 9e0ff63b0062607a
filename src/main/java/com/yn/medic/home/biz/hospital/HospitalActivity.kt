/*
 * Shows a hospital list under a drop-down menu with three filter tabs: area, level and sort. Each
 * tab's popup is a RecyclerView backed by a ListDropDownAdapter. Tapping an entry marks it
 * checked, changes the tab's text and closes the menu. The hospital RecyclerView is passed to the
 * menu as its content view. Opening and closing a tab switches the navigation bar color through
 * one shared ImmersionBar instance, and back always closes the menu before the default back
 * handling.
 */
package com.yn.medic.home.biz.hospital

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.widget.drop.DropDownMenu
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.HospitalAdapter
import com.yn.medic.home.biz.adapter.ListDropDownAdapter
import com.yn.medic.home.biz.databinding.ActivityHomeHospitalBinding
import com.yn.medic.home.biz.mvp.contract.HospitalContract
import com.yn.medic.home.biz.mvp.presenter.HospitalPresenter

class HospitalActivity :
    BaseSupperActivity<HospitalPresenter, ActivityHomeHospitalBinding>(),
    HospitalContract.View {

    /**
     * Popup views in tab order; position i belongs to headers[i].
     */
    private val popupViews: MutableList<View> = ArrayList()

    /**
     * Default tab titles, one per tab; toItemAction reads them by tab index to restore a title.
     */
    private val headers = mutableListOf("全部地区", "全部医院", "综合排序")

    /**
     * The first entry matches headers[0], so choosing it brings the tab back to its default title.
     */
    private val areaList = mutableListOf(
        "全部地区",
        "浦东新区",
        "徐汇",
        "普陀",
        "长宁",
        "虹口",
        "杨浦",
        "黄浦",
        "静安"
    )
    private val areaAdapter by lazy { ListDropDownAdapter(areaList) }

    private val levelList = mutableListOf(
        "全部医院",
        "一级",
        "二级",
        "三级",
    )
    private val levelAdapter by lazy { ListDropDownAdapter(levelList) }

    private val sortList = mutableListOf(
        "综合排序",
        "距离",
        "级别",
        "知名度",
    )
    private val sortAdapter by lazy { ListDropDownAdapter(sortList) }

    private val mAdapter by lazy { HospitalAdapter() }

    /**
     * One shared instance, so later calls change only the navigation bar color and keep the status
     * bar setting.
     */
    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getBinding(): ActivityHomeHospitalBinding {
        return ActivityHomeHospitalBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HospitalPresenter {
        return HospitalPresenter(this)
    }

    override fun initViewEvents() {
        mImmersionBar
            .statusBarColor(R.color.cB2B2E4)
            .navigationBarColor(R.color.cFAFAFA)
            .init()

        // Kept outside the apply blocks, where this refers to the new RecyclerView and not the
        // activity.
        val context: Context = this

        val view1: RecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = areaAdapter
            // Tab index 0 here must match where view1 sits in popupViews.
            areaAdapter.setOnItemClickListener { adapter, view, position ->
                toItemAction(areaAdapter, 0, position)
            }
        }
        val view2: RecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = levelAdapter
            levelAdapter.setOnItemClickListener { adapter, view, position ->
                toItemAction(levelAdapter, 1, position)
            }
        }
        val view3: RecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
            sortAdapter.setOnItemClickListener { adapter, view, position ->
                toItemAction(sortAdapter, 2, position)
            }
        }

        // The content shown under the menu, passed as the third argument of setDropDownMenu.
        val listView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            setBackgroundResource(R.drawable.shape_corner_normal5_white)

            val lp = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A dp_14 margin on both sides insets the rounded white list from the screen edges.
            lp.leftMargin = resources.getDimensionPixelOffset(com.misanix.common.R.dimen.dp_14)
            lp.rightMargin = resources.getDimensionPixelOffset(com.misanix.common.R.dimen.dp_14)
            layoutParams = lp

            adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, view, position -> }
        }

        // The order of these adds sets the tab order that the indices 0, 1 and 2 in toItemAction
        // depend on.
        popupViews.add(view1)
        popupViews.add(view2)
        popupViews.add(view3)

        mBinding?.run {
            ibBack.setOnClickListener { onBackPressed() }
            dropDownMenu.setDropDownMenu(headers, popupViews, listView)
            dropDownMenu.setOnSwitchMenuTabListener(mOnSwitchMenuTabListener)
        }

    }

    /**
     * Casts back to ListDropDownAdapter, so passing any other adapter throws ClassCastException;
     * all three callers pass their own ListDropDownAdapter.
     */
    private fun toItemAction(adapter: BaseQuickAdapter<*, *>, currentIndex: Int, position: Int) {

        val mAdapter: ListDropDownAdapter = adapter as ListDropDownAdapter
        mAdapter.apply {
            setCheckItem(position)

            mBinding?.run {
                // The first entry ("all") shows the tab's default header
                dropDownMenu.setTabText(if (position == 0) headers[currentIndex] else getItem(position) as String)
                dropDownMenu.closeMenu()
            }

        }
    }

    /**
     * The navigation bar darkens while a popup is open, and closing restores the same color that
     * initViewEvents sets.
     */
    private val mOnSwitchMenuTabListener = object : DropDownMenu.OnSwitchMenuTabListener {
        override fun onTabMenuClick() {
            mImmersionBar
                .navigationBarColor(R.color.c88888888)
                .init()
        }

        override fun onTabMenuClose() {
            mImmersionBar
                .navigationBarColor(R.color.cFAFAFA)
                .init()
        }
    }

    override fun onBackPressed() {
        mBinding?.run {
            // The menu closes first, but super still runs, so one back press both closes an open
            // menu and leaves the screen.
            dropDownMenu.closeMenu()
        }

        super.onBackPressed()
    }
}
