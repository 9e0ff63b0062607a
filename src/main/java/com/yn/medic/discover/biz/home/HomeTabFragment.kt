/*
 * Builds a home screen whose tab strip and pager pages come from a channel list, either requested
 * through the presenter or rebuilt from a JSON copy cached in MMKV. initData picks the source:
 * with no cached signature it asks the presenter, and otherwise it parses the cached list,
 * refetching when that list has more than three entries or is empty. getHomeDiscover, the contract
 * View callback, turns each entry into a page fragment, wires pager and tabs, and then caches the
 * list. The publish button's visibility is refreshed from the logged-in user's profile on every
 * pause and resume.
 */
package com.yn.medic.discover.biz.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.blankj.utilcode.util.GsonUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.yn.medic.discover.biz.adapter.FragmentLazyStateAdapter
import com.yn.medic.discover.biz.databinding.FragmentHomeTabBinding
import com.yn.medic.discover.biz.home.fragment.DiscoverFragment
import com.yn.medic.discover.biz.home.fragment.DiscoverTabFragment
import com.yn.medic.discover.biz.home.fragment.DoctorFragment
import com.yn.medic.discover.biz.mvp.contract.MainDiscoverContract
import com.yn.medic.discover.biz.mvp.presenter.MainDiscoverPresenter
import com.tencent.qcloud.tuicore.TUICore
import androidx.fragment.app.Fragment

class HomeTabFragment : BaseSupperFragment<FragmentHomeTabBinding>(), MainDiscoverContract.View {
    private val titles = arrayListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    /**
     * Read once, on first access, per fragment instance, so later MMKV writes in cacheChannel do
     * not change it; cacheChannel compares against this first value.
     */
    private val channelParent: String by lazy {
        SpMMKVUtils.getString("channel_parent")
    }
    private val channelParentData: String by lazy {
        SpMMKVUtils.getString("channel_parent_data")
    }
    private val addMorePresenter: AddMorePresenter by lazy {
        AddMorePresenter()
    }

    private val mPresenter: MainDiscoverPresenter by lazy {
        MainDiscoverPresenter(this)
    }

    /**
     * Selecting a tab moves the pager to the same index; reselecting does nothing.
     */
    private val mOnTabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            mBinding.mViewPager.currentItem = position
        }

        override fun onTabReselect(position: Int) {

        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.ivSearch.clickWithTrigger {
            toNoteSearch()
        }

        // Sizes the placeholder bar to the status bar height.
        val layoutParams = mBinding.viewBar.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(mContext)
        mBinding.viewBar.layoutParams = layoutParams

        mBinding.fbPush.setOnClickListener {
            activity?.let {
                TUICore.startActivity(it, "NotePushActivity", null)
            }
        }
    }

    override fun initData() {
        if (channelParent.isEmpty()) {
            mPresenter.asyncParentTab()
        } else {
            val home = mutableListOf<MenuDiscoverBean>()
            // Each rebuilt entry keeps title, type and code; when hasChild is set, one placeholder
            // child carrying the title is added, because getHomeDiscover only checks whether
            // children is empty.
            channelParentDataList().forEach {
                val children = mutableListOf<MenuDiscoverBean>()
                if (it.hasChild) {
                    children.add(MenuDiscoverBean(it.title))
                }
                home.add(MenuDiscoverBean(it.title, it.type, it.code, children = children))
            }

            // With four or more cached entries, the cache is not shown and the list is requested
            // again.
            if (home.size > 3) {
                //先清除tab获取新数据
                home.clear()
                mPresenter.asyncParentTab()
                return
            }

            if (home.isNotEmpty())
                getHomeDiscover(home)
            else {
                // An empty parsed list clears both keys, so a later initData also goes to the
                // presenter.
                SpMMKVUtils.put("channel_parent_data", "")
                SpMMKVUtils.put("channel_parent", "")
                mPresenter.asyncParentTab()
            }
        }
    }

    private fun channelParentDataList(): MutableList<MenuDiscoverBean> {
        if (channelParentData.isEmpty())
            return mutableListOf()
        // An empty stored string gives an empty list; otherwise the JSON array is parsed through a
        // TypeToken and copied into a mutable list.
        return GsonUtils.fromJson<List<MenuDiscoverBean>>(channelParentData,
            object : TypeToken<List<MenuDiscoverBean>>() {}.type).toMutableList()
    }

    override fun onPause() {
        super.onPause()
        checkPublish()
    }

    override fun onResume() {
        super.onResume()
        checkPublish()
    }

    private fun toNoteSearch() {
        activity?.let { activity ->
            val intent = Intent(activity, NoteSearchActivity::class.java)
            val options = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // The search screen opens with the fade animations only if the options bundle is
            // non-null.
            options.toBundle()?.let {
                activity.startActivity(intent, it)
            }
        }
    }

    private fun checkPublish() {
        addMorePresenter.getUserInfo(
            V2TIMManager.getInstance().loginUser,
            object : IUIKitCallback<ContactItemBean>() {
                override fun onSuccess(data: ContactItemBean?) {
                    // A null profile leaves the button as it was.
                    data?.let {
                        mBinding.fbPush.gone(!it.isPublish)
                    }
                }
            })
    }

    override fun getHomeDiscover(list: MutableList<MenuDiscoverBean>) {
        // An empty list keeps the current pages and caches nothing.
        if (list.isEmpty())
            return
        titles.clear()
        fragments.clear()
        list.forEach {
            titles.add(it.title)
            // A "doctor" type gets a DoctorFragment, an entry with children gets a
            // DiscoverTabFragment keyed by code, and any other entry gets a DiscoverFragment by
            // type; code must be non-null when children is not empty.
            if (it.type == "doctor")
                fragments.add(DoctorFragment.newInstance(it.type!!))
            else if (it.children.isEmpty())
                fragments.add(DiscoverFragment.newInstance(it.type))
            else
                fragments.add(DiscoverTabFragment.newInstance(it.code!!))
        }
        // Wiring is skipped when the fragment has no activity, but cacheChannel below still runs.
        activity?.let {
            // A limit equal to the tab count keeps every page alive once created.
            mBinding.mViewPager.offscreenPageLimit = titles.size
            mBinding.mViewPager.adapter = FragmentLazyStateAdapter(childFragmentManager, fragments)
            mBinding.mTabLayout.setViewPager(mBinding.mViewPager, titles.toTypedArray())
            mBinding.mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
            // Posting defers selecting the second page until queued view work has run.
            mBinding.mViewPager.post {
                mBinding.mViewPager.currentItem = 1
            }

        }

        cacheChannel(list)
    }

    /**
     * Clearing both keys makes the next initData request the list again.
     */
    override fun getDiscoverChannelFail(msg: String) {
        SpMMKVUtils.put("channel_parent_data", "")
        SpMMKVUtils.put("channel_parent", "")
    }

    private fun cacheChannel(result: List<MenuDiscoverBean>) {
        // The signature concatenates title, type and code of each entry; for example,
        // ("A","x","1") and ("B","y","2") give "Ax1By2", and a null field appends "null". The list
        // is stored only when this signature differs from the one read at startup.
        if (result.isEmpty())
            return
        val sb = StringBuilder()
        result.forEach {
            sb.append(it.title)
            sb.append(it.type)
            sb.append(it.code)
        }
        val localChannel = sb.toString()
        if (channelParent != localChannel) {
            SpMMKVUtils.put("channel_parent_data", GsonUtils.toJson(result))
            SpMMKVUtils.put("channel_parent", localChannel)
        }
    }
}
