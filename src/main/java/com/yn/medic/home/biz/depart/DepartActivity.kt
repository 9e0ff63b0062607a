/*
 * Shows a hospital's departments as a parent list with an optional child list, plus keyword search
 * and links to detail and intro screens. initViewEvents reads the hospital from the intent and
 * asks the presenter for all of its departments. Results come back through getSearchDeparts for
 * parents and getDeparts for children. The first parent result is kept in nativeDepartData as the
 * full list, so later filtered results and clicks can map positions back to it through departIndex
 * and isSearchDepart. Selecting a linked parent asks the presenter for its children, which replace
 * the child list.
 */
package com.yn.medic.home.biz.depart

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.inputFilter
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.core.ext.visible
import com.yn.medic.home.biz.adapter.DepartChildAdapter
import com.yn.medic.home.biz.adapter.DepartSysAdapter
import com.yn.medic.home.biz.databinding.ActivityDepartHomeBinding
import com.yn.medic.home.biz.home.IntroType
import com.yn.medic.home.biz.hospital.HospitalIntroActivity
import com.yn.medic.home.biz.mvp.contract.DepartContract
import com.yn.medic.home.biz.mvp.presenter.DepartParentPresenter

class DepartActivity :
    BaseSupperActivity<DepartParentPresenter, ActivityDepartHomeBinding>(),
    DepartContract.View {

    private var departIndex: Int = 0 //类型：int，默认值：0，父级科室索引

    /**
     * Set by any keyword search; parent clicks then remap the clicked position into
     * nativeDepartData.
     */
    private var isSearchDepart: Boolean = false
    private var mHospitalBean: HospitalBean? = null
    /**
     * Stays true until the first search result arrives, so only that result is copied into
     * nativeDepartData.
     */
    private var isLoadDeparted: Boolean = true

    /**
     * Full parent list from the first load; positions in it are what depart_index_key carries in
     * and out.
     */
    private val nativeDepartData: MutableList<DepartBean> = mutableListOf()
    override fun createPresenter(): DepartParentPresenter = DepartParentPresenter(this)

    override fun getBinding(): ActivityDepartHomeBinding =
        ActivityDepartHomeBinding.inflate(layoutInflater)

    private val mDepartChildAdapter by lazy { DepartChildAdapter() }
    private val mDepartSysAdapter by lazy { DepartSysAdapter(this) }

    private val requestOptions by lazy {
        RequestOptions().placeholder(com.misanix.common.R.mipmap.ic_launcher)
            .error(com.misanix.common.R.mipmap.ic_launcher)
            .fallback(com.misanix.common.R.mipmap.ic_launcher)
    }

    override fun initViewEvents() {

        val mBinding = this.mBinding

        mBinding?.apply {

            tvHome.clickWithTrigger { finish() }

            ibBack.setOnClickListener { finish() }

            rcvDepartSys.adapter = mDepartSysAdapter
            rcvDepartChild.adapter = mDepartChildAdapter
            etContent.filters = arrayOf(inputFilter)
        }

        mBinding?.etContent?.apply {

            setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                return@OnEditorActionListener toSearchDepart(actionId)
            })

            textWatcher {
                afterTextChanged { toInputSearchDepart(it) }
            }
        }

        mDepartSysAdapter.setOnItemClickListener { _, _, position ->
            toParentDepartDetail(position)
        }

        mDepartChildAdapter.setOnItemClickListener { _, _, position ->
            toChildDepartDetail(position)
        }

        // The typed getParcelableExtra overload exists only from API 33, so older devices use the
        // generic form.
        val tHospitalBean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("hospital_info_key", HospitalBean::class.java)
        } else {
            intent.getParcelableExtra<HospitalBean>("hospital_info_key")
        }

        tHospitalBean?.let { h ->

            mHospitalBean = h

            // The first request has no keyword, so its result becomes the full list cached in
            // getSearchDeparts.
            mPresenter?.syncSearch(h.id)

            mBinding?.apply {

                tvTitle.text = h.name
                tvLevel.text = h.hierarchy

                tvHonor.clickWithTrigger { toHospitalViewer(h, tvHonor, IntroType.honor) }
                tvFeature.clickWithTrigger { toHospitalViewer(h, tvFeature, IntroType.feature) }
                tvHospital.clickWithTrigger { toHospitalViewer(h, tvHospital, IntroType.content) }

                Glide.with(ivPhoto).load(h.thumbimg).apply(requestOptions).into(ivPhoto)

                //科室不联动时隐藏二级科室列表
                rcvDepartChild.gone(h.departmentGanged.not())

                // The empty view keeps this text until getSearchDeparts hides it; onFailData shows
                // it again.
                emptyView.tvContent.text = "数据加载中..."
            }
        }

        // Index into the full list of the parent to select once results arrive; it stays 0 when
        // the extra is absent.
        departIndex = intent.getIntExtra("depart_index_key", departIndex)

        ImmersionBar.with(this)
            .statusBarColor(com.yn.medic.home.biz.R.color.cB2B2E4)
            .navigationBarColor(com.yn.medic.home.biz.R.color.cF6F6F6)
            .init()
    }

    /**
     * Runs after every edit, so clearing the field searches again with an empty keyword.
     */
    private fun toInputSearchDepart(it: Editable?) {
        isSearchDepart = true
        mHospitalBean?.let { h -> mPresenter?.syncSearch(h.id, it.toString().trim()) }
    }

    private fun toSearchDepart(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            mHospitalBean?.let {
                isSearchDepart = true
                mPresenter?.syncSearch(it.id, mBinding?.etContent?.text.toString().trim())
            }
        }

        // Returning true only for the search action leaves every other editor action to default
        // handling.
        return actionId == EditorInfo.IME_ACTION_SEARCH
    }

    /**
     * The parent to select is the row equal to nativeDepartData[departIndex]. For example, if
     * departIndex is 3 and the filtered list lacks that item, indexOfFirst gives -1, which is
     * coerced to 0, so the first row is selected.
     */
    override fun getSearchDeparts(list: List<DepartBean>) {
        if (isLoadDeparted) {
            isLoadDeparted = false
            nativeDepartData.clear()
            nativeDepartData.addAll(list)
        }
        mBinding?.emptyView?.root?.gone()
        mDepartSysAdapter.setNewInstance(list.toMutableList())
        if (list.isEmpty()) ToastUtils.showShort("未找到关科室")
        else selectParentItemDepart(
            list.indexOfFirst { it == nativeDepartData.getOrNull(departIndex) }.coerceAtLeast(0)
        )
    }

    /**
     * A failure only reveals the empty view; both adapters keep their current items.
     */
    override fun onFailData() {
        mBinding?.emptyView?.root?.visible()
    }

    /**
     * setSelectItem returns the item at position. Only a linked parent (departmentGanged) requests
     * children, and those come back through getDeparts.
     */
    private fun selectParentItemDepart(position: Int) {
        val item = mDepartSysAdapter.setSelectItem(position)
        if (item.departmentGanged) mPresenter?.syncDepart(
            item.id,
            item.hId,
        )
    }

    /**
     * Marks the row selected but, unlike selectParentItemDepart, requests no children before
     * opening the detail screen.
     */
    private fun toParentDepartDetail(position: Int) {

        mDepartSysAdapter.setSelectItem(position)

        val item = mDepartSysAdapter.getItem(position)

        //父级科室索引
        var departIndex = position

        // This local departIndex shadows the field, which stays unchanged. During a search the
        // clicked row is remapped to its place in nativeDepartData: a row at filtered position 0
        // that is fifth in the full list sends 4. If the item is not found there, the filtered
        // position is sent.
        if (isSearchDepart) {
            val fIndex = nativeDepartData.indexOf(item)
            if (fIndex != -1) departIndex = nativeDepartData.indexOf(item)
        }

        val bundleOf = bundleOf()
        bundleOf.putInt("depart_pid_key", item.id)
        bundleOf.putInt("depart_index_key", departIndex)
        bundleOf.putString("depart_type_key", "stairdep")
        bundleOf.putParcelable("hospital_info_key", mHospitalBean)
        val intent = Intent(this, DepartDetailActivity::class.java)
        intent.putExtras(bundleOf)
        startActivity(intent)
    }

    private fun toChildDepartDetail(position: Int) {
        // No child detail opens before the hospital is known.
        val h = mHospitalBean ?: return
        val item = mDepartChildAdapter.getItem(position)
        val bundleOf = bundleOf()
        bundleOf.putInt("depart_pid_key", item.id)
        bundleOf.putString("depart_type_key", "seconddep")
        bundleOf.putParcelable("hospital_info_key", h)
        val intent = Intent(this, DepartDetailActivity::class.java)
        intent.putExtras(bundleOf)
        startActivity(intent)
    }

    private fun toHospitalViewer(
        hospitalBean: HospitalBean,
        view: View,
        type: IntroType,
    ) {
        val bundleOf = bundleOf()
        bundleOf.putInt("intro_hid_key", hospitalBean.id)
        bundleOf.putString("intro_type_key", type.toString())
        // The intro screen's title is the label of the clicked text view.
        bundleOf.putString("intro_title_key", (view as AppCompatTextView).text.toString())
        val intent = Intent(this, HospitalIntroActivity::class.java)
        intent.putExtras(bundleOf)
        startActivity(intent)
    }

    /**
     * Each call replaces the whole child list with the presenter's result.
     */
    override fun getDeparts(list: List<DepartBean>) = mDepartChildAdapter.setNewInstance(list.toMutableList())
}
