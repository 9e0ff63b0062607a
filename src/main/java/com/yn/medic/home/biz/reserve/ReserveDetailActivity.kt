/*
 * Shows one reservation activity as a header of its details above a paged list of its term
 * entries, all loaded through the presenter. initViewEvents wires the listeners, reads the
 * reservation id from the intent and starts an automatic refresh. The refresh listener asks the
 * presenter for the details and for page one of the terms, and the results come back through the
 * InfoView callbacks. mReserveBean is set only when the details arrive, so sharing and collecting
 * do nothing until then. EventBus events on the main thread reload the list or pass chat share
 * results on to the presenter.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.ReserveTermAdapter
import com.yn.medic.home.biz.databinding.ActivityReserveInfoBinding
import com.yn.medic.home.biz.databinding.ViewReserveInfoHeaderBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveInfoPresenter
import com.yn.medic.home.biz.reserve.event.ReserveEvent
import com.yn.medic.home.biz.view.ReserveShareDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReserveDetailActivity : BaseSupperActivity<ReserveInfoPresenter, ActivityReserveInfoBinding>(),
    ReserveContract.InfoView{

    /**
     * Assigned only in getReserveInfo, so any read must follow that callback or check
     * isInitialized first.
     */
    private lateinit var mReserveBean: ReserveBean

    /**
     * Holds the next term page to request; it is reset to 1 on refresh and raised only after a
     * page that leaves more items to load.
     */
    private var pageIndex = 1
    /**
     * No code in this class assigns it, so it stays 0 and is passed to the share dialog and
     * compared with chat events as is.
     */
    private var fromType = 0
    private var reserveId = 0

    private val mReserveShareDialog by lazy { ReserveShareDialog(this) }

    private val mAdapter by lazy { ReserveTermAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    /**
     * The header is inflated once and attached to the adapter in initViewEvents, so getReserveInfo
     * writes into the same views that the list shows.
     */
    private val reserveHeader by lazy { ViewReserveInfoHeaderBinding.inflate(layoutInflater) }
    //头像选项
    private val requestOptions by lazy {
        RequestOptions().fallback(R.mipmap.ic_doctor_default)
            .placeholder(R.mipmap.ic_doctor_default).error(R.mipmap.ic_doctor_default)
    }

    override fun getBinding(): ActivityReserveInfoBinding{
        return ActivityReserveInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReserveInfoPresenter {
        return ReserveInfoPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.let {
            it.ibBack.setOnClickListener { finish() }
            it.refreshLayout.let {refreshLayout ->
                refreshLayout.setOnRefreshListener { initReserveActiveInfo() }
                // Paging is driven by the adapter's load-more module instead of the refresh
                // layout, which handles only pull-to-refresh.
                refreshLayout.setEnableLoadMore(false)
            }
            it.rcvReserve.adapter = mAdapter
        }
        reserveHeader.run {
            tvShare.setOnClickListener { toShareReserve() }
            tvCollect.setOnClickListener { toCollectReserve() }
        }
        mAdapter.run {
            setEmptyView(mViewEmpty.root)
            addHeaderView(reserveHeader.root)
            loadMoreModule.let {
                it.loadMoreView = CustomLoadMoreView()
                it.setOnLoadMoreListener { onLoadMoreData() }
            }
            setOnItemClickListener { _, _, position ->
                toReserveTermInfo(position)
            }
        }
        // The id must be read before autoRefresh, because the refresh listener passes reserveId to
        // the presenter. A missing extra leaves it at 0.
        reserveId = intent.getIntExtra("reserve_id_key", reserveId)
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * 预约活动详情
     */
    private fun initReserveActiveInfo() {
        mPresenter?.asyncReserveInfo(reserveId)
        onRefreshData() //刷新预约签到
    }

    /**
     * 预约分享
     */
    private fun toShareReserve() {
        if (!::mReserveBean.isInitialized) return
        mReserveShareDialog.setReserveInfo(mReserveBean, fromType).show()
    }

    /**
     * 收藏预约
     */
    private fun toCollectReserve() {
        if (!::mReserveBean.isInitialized) return
        mPresenter?.asyncReserveCollect(mReserveBean)
    }

    //查看预约签到详情
    private fun toReserveTermInfo(position: Int) {
        val infoBean = mAdapter.getItem(position)
        // Entries with status 2 are left in the list, but tapping them does not open the detail
        // screen.
        if (infoBean.status == 2) return //状态为2时不进入详情
        val bundle = bundleOf("reserve_info_key" to infoBean)
        startActivity(Intent(this, ReserveTermInfoActivity::class.java).putExtras(bundle))
    }

    /**
     * 刷新预约活动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshReserve(event: ReserveEvent) {
        onRefreshData()
    }

    /**
     * IM回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteChatEvent(event: ChatEvent){
        // Chat events whose from value differs from fromType are ignored. A sendType of 2 shares
        // to WeChat, and any other value shares into the given app chat or group.
        if (fromType != event.from) return
        if (event.sendType == 2){
            mPresenter?.asyncShareWx(mReserveBean.id)
        }else {
            mPresenter?.asyncShareApp(mReserveBean.id, event.chatId, event.isGroup, event.content)
        }
    }

    //刷新数据
    private fun onRefreshData() {
        // Resetting to page 1 makes getReserveTerms replace the list instead of appending to it.
        // Turning load-more off stops a scroll from requesting another page while the refresh is
        // running.
        pageIndex = 1
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter?.asyncReserveTerm(reserveId, pageIndex)
    }

    //加载更多数据
    private fun onLoadMoreData() {
        mPresenter?.asyncReserveTerm(reserveId, pageIndex)
    }

    override fun isRegisterEventBus() = true //EventBus注册

    //预约活动取消成功
    override fun reserveCanceled() {
        ToastUtils.showShort("预约取消成功")
        onRefreshData()
    }

    /**
     * Only stops the refresh spinner, and the list keeps whatever it last showed.
     */
    override fun refreshFail() {
        mBinding?.refreshLayout?.finishRefresh()
    }
    //预约详情
    override fun getReserveInfo(item: ReserveBean) {
        mReserveBean = item
        reserveHeader.let {
            it.tvTitle.text = item.title
            it.tvTime.text = "${item.startTime}-${item.endTime}"
            it.tvSponsor.text = item.sponsor //发起单位
            it.tvAddress.text = item.address
            it.tvIntroduce.setContent(item.intro) //活动介绍
            Glide.with(it.ivPhoto).load(item.thumbimg).apply(requestOptions).into(it.ivPhoto)
        }
        updateReserveCollectState(item.isFavoriteFormat())
    }

    //分享成功
    override fun reserveShareResult() {
        ToastUtils.showShort("分享成功")
    }

    override fun switchReserveCollect(isCollect: Boolean) {
        updateReserveCollectState(isCollect)
    }

    private fun updateReserveCollectState(isCollect: Boolean) {
        // Keeps the bean's isFavorite value as 1 or 0 in step with the icon, so the bean later
        // passed to asyncReserveCollect matches what the user sees.
        mReserveBean.isFavorite = if (isCollect) 1 else 0
        val drawable = ContextCompat.getDrawable(this, if (isCollect){
            R.mipmap.ic_reserve_collect_pre
        }else R.mipmap.ic_reserve_collect)
        drawable?.let {
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size before it is placed above the text.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            reserveHeader.tvCollect.setCompoundDrawables(null, it, null, null)
        }
    }

    //获取签到信息
    override fun getReserveTerms(item: ReserveTermBean) {
        mBinding?.refreshLayout?.finishRefresh()
        mAdapter.let {
            if (pageIndex == 1) it.setNewInstance(item.rows.toMutableList())
            else if (item.rows.isNotEmpty()) it.addData(item.rows)
            // Load-more stays on while fewer items are shown than the server total. For example,
            // with a count of 25 and pages of 10, page one shows 10 of 25 and pageIndex becomes 2,
            // and page two shows 20 of 25 and pageIndex becomes 3. Page three adds 5 to make 25,
            // which is not below the count, so loadMoreEnd is called and paging stops.
            it.loadMoreModule.isEnableLoadMore = "${it.data.size}".toInt() < item.count
            if (it.loadMoreModule.isEnableLoadMore){
                pageIndex++
            }else it.loadMoreModule.loadMoreEnd(true)
                .also { _ -> it.loadMoreModule.isEnableLoadMore = false }
            it.loadMoreModule.loadMoreComplete()
        }
    }
}
