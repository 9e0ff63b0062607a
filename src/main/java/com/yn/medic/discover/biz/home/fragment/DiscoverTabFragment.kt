/*
 * Shows the child channels of one discover tab as a tab strip over a pager of DiscoverFragment
 * pages. initView reads the tab code from the arguments. initData then builds the tabs from the
 * MMKV cache for that code, or asks MainDiscoverPresenter to fetch them; the presenter reports
 * back through getHomeDiscover or getDiscoverChannelFail. getHomeDiscover rebuilds the pages and
 * rewrites the cache only when the list's signature has changed.
 */
package com.yn.medic.discover.biz.home.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.discover.biz.adapter.FragmentLazyStateAdapter
import com.yn.medic.discover.biz.databinding.FragmentDiscoverTabBinding
import com.yn.medic.discover.biz.mvp.contract.MainDiscoverContract
import com.yn.medic.discover.biz.mvp.presenter.MainDiscoverPresenter

class DiscoverTabFragment : BaseSupperFragment<FragmentDiscoverTabBinding>(),
    MainDiscoverContract.View {

    companion object {
        fun newInstance(code: String): DiscoverTabFragment {
            val bundle = bundleOf()
            bundle.putString("discover_tab_key", code)
            return DiscoverTabFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays null until initView runs. While it is null, the cache keys end in "null" and
     * loadChildTabData does nothing.
     */
    private var mTabCode: String? = null

    //缓存渠道菜单
    private val channelChildren by lazy {
        // Read once, on first access. Later writes by cacheChannel or getDiscoverChannelFail do
        // not change this value for this fragment instance.
        SpMMKVUtils.getString("channel_children$mTabCode")
    }

    //缓存渠道数据
    private val channelChildData by lazy {
        SpMMKVUtils.getString("channel_child_data$mTabCode")
    }
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    private val mPresenter by lazy {
        MainDiscoverPresenter(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            getString("discover_tab_key")?.let { mTabCode = it }
        }
    }

    override fun initData() {
        //是否有缓存
        if (channelChildren.isEmpty()) {
            loadChildTabData()
        } else {
            val cacheData = mutableListOf<MenuDiscoverBean>()
            channelChildDataList().forEach {
                cacheData.add(MenuDiscoverBean(it.title, it.type, it.code))
            }
            if (cacheData.isNotEmpty()) {
                getHomeDiscover(cacheData)
            } else {
                // A signature with no usable data is treated as a broken cache. Both keys are
                // cleared together so they stay consistent, and the list is fetched again.
                SpMMKVUtils.put("channel_child_data$mTabCode", "")
                SpMMKVUtils.put("channel_children$mTabCode", "")
                loadChildTabData()
            }
        }
    }

    private fun channelChildDataList(): MutableList<MenuDiscoverBean> {
        // An empty string gives an empty list without parsing. The TypeToken keeps the generic
        // List type for Gson.
        return if (channelChildData.isEmpty()) {
            mutableListOf()
        } else {
            val type = object : TypeToken<List<MenuDiscoverBean>>() {}.type
            val list = GsonUtils.fromJson<List<MenuDiscoverBean>>(channelChildData, type)
            list.toMutableList()
        }
    }

    private fun loadChildTabData() {
        mTabCode?.apply {
            mPresenter.asyncParentTab(this)
        }

    }

    override fun getHomeDiscover(list: MutableList<MenuDiscoverBean>) {
        // Both lists are cleared first, so repeated calls replace the tabs instead of appending
        // duplicates.
        titles.clear()
        fragments.clear()
        list.forEach {
            titles.add(it.title)
            fragments.add(DiscoverFragment.newInstance(it.type))
        }
        mBinding.apply {
            mViewPager.offscreenPageLimit = titles.size
            mViewPager.adapter = FragmentLazyStateAdapter(childFragmentManager, fragments)
            mTabLayout.setViewPager(mViewPager, titles.toTypedArray())
            mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        }
        cacheChannel(list)
    }

    override fun getDiscoverChannelFail(msg: String) {
        SpMMKVUtils.put("channel_child_data$mTabCode", "")
        SpMMKVUtils.put("channel_children$mTabCode", "")
    }

    //缓存
    private fun cacheChannel(result: MutableList<MenuDiscoverBean>) {
        // The signature joins title, type and code of each item in order. For example, an item
        // titled News with type 1 and code a contributes News1a.
        val sb = StringBuilder()
        result.forEach {
            sb.append(it.title)
                .append(it.type)
                .append(it.code)
        }
        // Storage is written only when the signature differs from the one read on first access.
        if (channelChildren != sb.toString()) {
            SpMMKVUtils.put("channel_child_data$mTabCode", GsonUtils.toJson(result))
            SpMMKVUtils.put("channel_children$mTabCode", sb.toString())
        }
    }

    private val mOnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // A tab tap moves the pager to the same position.
            mBinding.mViewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {

        }
    }
}
