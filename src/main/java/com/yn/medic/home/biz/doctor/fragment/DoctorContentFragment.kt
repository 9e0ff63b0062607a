/*
 * Shows one doctor's published notes in a two-column staggered list with pull-to-refresh and paged
 * loading, keyed by the IM number given to newInstance. initData, refresh and load-more ask
 * DoctorHomeContentPresenter for a page, and it answers through onDoctorContent or onFailData.
 * pageIndex and imNumber are the state shared between those request methods and the callbacks.
 * Taps open note detail or author screens by TUICore route names. A like tap updates the card at
 * once and then sends the like through the presenter, but only when the stored role is not
 * visitor.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.AuditResult
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.SpanUtil
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.full.StaggeredSpacesItemDecoration
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DiscoverHomeDoctorAdapter
import com.yn.medic.home.biz.databinding.FragmentDoctorContentBinding
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorHomeContentPresenter

class DoctorContentFragment : BaseSupperFragment<FragmentDoctorContentBinding>(),DoctorInfoContract.ContentView{

    companion object{
        /**
         * The IM number is stored under "doctor_im_key", the same key initData reads back, so both
         * must change together.
         */
        fun newInstance(imNumber:String):DoctorContentFragment{
            return DoctorContentFragment().apply {
                val args = bundleOf().apply {
                    putString("doctor_im_key",imNumber)
                }
                arguments = args
            }
        }
    }

    /**
     * The next page to request. It is 1 for a fresh list and only advances in onDoctorContent when
     * more rows remain.
     */
    private var pageIndex = 1

    private var imNumber = ""

    /**
     * Starts as visitor until initView reads the stored role, so a like tap before that point is
     * treated as a visitor's.
     */
    private var userRole:String = UserRole.VISITOR.name

    private val mAdapter:DiscoverHomeDoctorAdapter by lazy {
        DiscoverHomeDoctorAdapter()
    }

    private val mViewEmpty : ViewEmptyNoteBinding by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }

    private val layoutManager:StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    private val mPresenter: DoctorHomeContentPresenter by lazy {
        DoctorHomeContentPresenter(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.mRefreshLayout
            .apply {
                // Paging is driven by the adapter's loadMoreModule, so the refresh layout only
                // handles pull-to-refresh.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    onRefreshData()
                }
            }
        mBinding.rcvNote.apply {
            adapter = mAdapter
            this@DoctorContentFragment.layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            (this.itemAnimator as DefaultItemAnimator) .setSupportsChangeAnimations(false)
            (this.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            (this.itemAnimator as DefaultItemAnimator) .changeDuration = 0
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setPadding(5,5,5,5)
            addItemDecoration(StaggeredSpacesItemDecoration(5))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@DoctorContentFragment.layoutManager.invalidateSpanAssignments()
                }
            })
        }
        // The empty view shows whenever the adapter holds no rows, including after a first page
        // with zero rows.
        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.apply {
                loadMoreView = CustomLoadMoreView()
                setOnLoadMoreListener {
                    onLoadMoreData()
                }
            }
            setOnItemClickListener { _, _, position ->
                toItemFamousDoctor(position)
            }
            setOnItemChildClickListener { _, view, position ->
                toItemChildClick(view,position)
            }
        }
        // Read once here and again after the profile screen returns, not on every tap.
        userRole = SpMMKVUtils.getString("user_role")
    }

    override fun initData() {
        // With no argument, no request is made and imNumber stays empty, so later refreshes query
        // with an empty number.
        arguments?.getString("doctor_im_key")?.apply {
            imNumber = this
            mPresenter.asyncDoctorNote(pageIndex,imNumber)
        }
    }

    private fun toItemFamousDoctor(position: Int){
        val item = mAdapter.getItem(position)
        val args = bundleOf().apply {
            putInt("discover_note_key",item.id)
            putInt("discover_note_type_key",0)
        }
        // Only the exact type "IMAGE" opens the image detail, and any other value, including null,
        // opens the video detail.
        if(item.type == "IMAGE"){
            TUICore.startActivity("NoteImageDetailActivity",args)
        }else{
            TUICore.startActivity("NoteVideoDetailActivity",args)
        }
    }

    private fun toItemChildClick(view: View, position: Int){
        val item = mAdapter.getItem(position)
        fun updatePraise() {
            // The like state flips first, so isLikeFormat below reports the new state. For
            // example, isLike 0 with countLike 7 becomes isLike 1, and countLike becomes 8 if
            // isLikeFormat then reports true.
            item.isLike = if (item.isLike == 0) 1 else 0
            val changeCount = if (item.isLikeFormat()) item.countLike + 1 else item.countLike - 1
            item.countLike = changeCount
            val drawable = if (item.isLikeFormat())
                R.mipmap.ic_discover_home_praise_pre else R.mipmap.ic_discover_home_praise
            with(mAdapter){
                // The card is redrawn before the request is sent, and nothing shown here restores
                // the count if the request fails.
                switchViewState(view.findViewById<AppCompatTextView>(R.id.tvPraise)!!, drawable, item.countLike)
            }
            mPresenter.asyncNotePraise(item.id,item.userId,item.isLikeFormat())
        }
        when(view.id){
            R.id.ivAvatar -> { //点击头像
                val args = bundleOf().apply {
                    putString("doctor_im_key",item.imNumber)
                }
                // Roles other than these four match no branch, so tapping such an avatar does
                // nothing.
                when(item.userRole){
                    UserRole.HOSPITAL.name -> TUICore.startActivity("HospitalDetailActivity", args)
                    UserRole.DOCTOR.name -> TUICore.startActivity("DoctorDetailActivity", args)
                    UserRole.EXPERT.name -> TUICore.startActivity("DoctorSpecialDetailActivity", args)
                    UserRole.CNDOCTOR.name -> TUICore.startActivity("FamousDoctorDetailActivity", args)
                }
            }
            R.id.tvPraise -> {
                //判断用户身份是否为游客
                if(userRole == UserRole.VISITOR.name){
                    TUIKitDialog(mContext).builder()
                        .apply {
                            setCancelable(true)
                                .setCancelOutside(true)
                                .setTitle("请完善基本信息后，使用该功能")
                            setNegativeButton("取消"){
                                dismiss()
                            }
                            setPositiveButton("去完善"){
                                val args = Bundle().apply {
                                    putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
                                }
                                // The result contents are ignored. The role is simply re-read so
                                // the next like tap uses the updated value.
                                TUICore.startActivityForResult(activity, "PatientBasicActivity", args){
                                    _ ->
                                    userRole = SpMMKVUtils.getString("user_role")
                                }
                            }
                            show()
                        }
                    return
                }
                updatePraise()
            }
        }
    }

    private fun showAuditResultDialog(bean:NoteBean){
        // auditResult is a JSON string inside the bean. Each segment below is added only when its
        // field is non-empty and starts on a new line.
        val auditResult = GsonUtils.fromJson(bean.auditResult, AuditResult::class.java)
        var title = ""
        var content = ""
        var image = ""
        var video = ""
        if(auditResult.title.isNotEmpty()){
            title = "\r\n标题：${auditResult.title}"
        }
        if(auditResult.content.isNotEmpty()){
            content = "\r\n内容：${auditResult.content}"
        }
        if(auditResult.image.isNotEmpty()){
            image = "\r\n图片：${auditResult.image}"
        }
        if(auditResult.video.isNotEmpty()){
            video = "\r\n视频：${auditResult.video}"
        }
        // For image notes the image segment takes the slot of the video segment, so at most three
        // segments are shown.
        if(bean.type == "IMAGE"){
            video = image
        }
        val text = "您发布的作品审核未通过：${title}${content}${video}"
        // The title, content and video segments are passed together with three matching colours,
        // so SpanUtil can colour each segment red inside the text.
        val value = arrayOf(title,content,video)
        val color = Array(3) { "" }
        for (index in 0 until 3) {
            color[index] = "#F62A2A"
        }
        val mAuditResult = SpanUtil.getSpannableStringBuilder(text, value, color)
        TUIKitDialog(mContext).builder()
            .apply {
                setTitle("审核结果")
                setContent(mAuditResult)
                setCancelOutside(false)
                setCancelable(false)
                setPositiveButton("知道了"){
                    dismiss()
                }
                // The dialog is only shown while the activity is attached and not finishing.
                activity?.apply {
                    if (!isFinishing){
                        show()
                    }
                }
            }
    }

    private fun onRefreshData(){
        pageIndex = 1
        // Load-more stays off until the first-page response decides again whether more rows exist.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncDoctorNote(pageIndex,imNumber)
    }

    private fun onLoadMoreData() {
        // It reuses pageIndex, which onDoctorContent already advanced to the next unread page.
        mPresenter.asyncDoctorNote(pageIndex,imNumber)
    }

    override fun onDoctorContent(item: NoteBean) {
        mBinding.mRefreshLayout.finishRefresh()
        with(mAdapter){
            // Page 1 replaces the list and later pages append. An empty later page adds nothing
            // but still reaches the end check.
            if(pageIndex == 1){
                setNewInstance(item.rows.toMutableList())
            }else{
                if(item.rows.isNotEmpty()){
                    addData(item.rows)
                }
            }
            // The total count from the server decides whether more rows exist. With count 25 and
            // 10 rows per page, pageIndex goes 1 to 2 to 3, and after the third page the 25 loaded
            // rows end paging.
            loadMoreModule.isEnableLoadMore = data.size < item.count
            if(loadMoreModule.isEnableLoadMore){
                pageIndex++
            }else{
                // The end state is shown and load-more is switched off, so no further page is
                // requested until a refresh.
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
            loadMoreModule.loadMoreComplete()
        }
    }

    override fun onFailData() {
        // pageIndex is left unchanged, so the next load-more or refresh asks for the same page
        // again.
        mBinding.mRefreshLayout.finishRefresh()
    }
}
