/*
 * Shows a paged list of interactive messages that can be filtered by type, and opens a note's
 * detail screen when a row is tapped. initViewEvents wires the views and requests the first page.
 * Each response arrives in getInterActiveMsg, which replaces or extends the list and decides
 * whether another page exists. pageIndex and typeStr are shared by refresh, load-more and the
 * filter popup, so every request uses the current page and filter. The back key goes through
 * toBackMain, which also opens MainActivity through TUICore when the screen came from an offline
 * chat message.
 */
package com.lorvozo.chat.ui.profile.interactive

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.getScreenHeight
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.misanix.common.widget.pop.PopupWindowManager
import com.yn.medic.discover.biz.adapter.InteractiveFilterAdapter
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.mvp.presenter.InteractiveMsgPresenter
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.adapter.InteractiveMsgAdapter
import com.yn.medic.discover.biz.databinding.ActivityInteractiveMessageBinding
import com.yn.medic.discover.biz.databinding.ViewInteractiveFilterBinding
import com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteVideoDetailActivity

/**
 * 互动消息列表
 */
class InteractiveMsgActivity :
    BaseSupperActivity<InteractiveMsgPresenter,ActivityInteractiveMessageBinding>(),
    InteractiveContract.MsgView {
    //是否由离线消息进入
    private var isOfflineMsg = false
    /**
     * Next page to request. Refresh resets it to 1, and it is only advanced after a response shows
     * that more rows remain, so a value of 1 in the callback means the list is replaced.
     */
    private var pageIndex = 1
    /**
     * Filter code sent with every request. A filter selection replaces it with the chosen option's
     * code.
     */
    private var typeStr:String = ""
    private val mAdapter by lazy { InteractiveMsgAdapter() }
    //筛选adapter
    private val mFilterAdapter by lazy { InteractiveFilterAdapter() }
    /**
     * Filter options, in the order they appear in the popup. The first option is built without a
     * code argument.
     */
    private val actives = mutableListOf(
        ActiveOptBean(R.mipmap.ic_msg_filter_all,"全部消息"),
        ActiveOptBean(R.mipmap.ic_msg_filter_praise,"点赞","like"),
        ActiveOptBean(R.mipmap.ic_msg_filter_comment,"评论","comment")
    )
    private val mViewEmpty by lazy {ViewEmptyNoteBinding.inflate(layoutInflater)}

    override fun getBinding(): ActivityInteractiveMessageBinding {
        return ActivityInteractiveMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InteractiveMsgPresenter {
        return InteractiveMsgPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            tvMore.clickWithTrigger { showFilterInteractive() }
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener {onRefreshData()  }
            rcvNode.adapter = mAdapter
        }
        mAdapter.run {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {onLoadMoreData() }
            setOnItemClickListener{_,_,position->toNoteItemAction(position) }
        }
        mFilterAdapter.setNewInstance(actives)
        // The first page is requested before the offline flag is read. That flag only affects back
        // navigation.
        mPresenter?.asyncActiveMsg(pageIndex,typeStr)

        // The flag keeps its false default unless the launching intent carries the extra.
        if(intent.hasExtra("offline_chat")){
            isOfflineMsg = intent.getBooleanExtra("offline_chat",isOfflineMsg)
        }

    }

    private fun toBackMain(){
        if(isOfflineMsg){
            //离线消息进入时返回应用首页
            TUICore.startActivity("MainActivity")
        }
        finish()
    }

    private fun toNoteItemAction(position:Int){
        val bean = mAdapter.getItem(position)
        //关注消息不进入详情
        if (bean.type == "follow")return

        // A note with NEnable equal to zero has been removed, so a toast is shown instead of
        // opening a detail screen.
        if (bean.NEnable == 0) {
            ToastUtils.showShort("此作品已删除")
            return
        }
        // The note id is passed under "discover_note_key". A noteType of "IMAGE" opens the image
        // screen, and any other value opens the video screen.
        val bundle = bundleOf()
        bundle.putInt("discover_note_key", bean.noteId)
        if (bean.noteType == "IMAGE") {
            val intent = Intent(this, NoteImageDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val intent = Intent(this, NoteVideoDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    //筛选过滤
    private fun showFilterInteractive() {
        val bindingFilter = ViewInteractiveFilterBinding.inflate(LayoutInflater.from(this))
        bindingFilter.rcvFilter.adapter = mFilterAdapter
        mBinding?.ivArrow?.animate()?.rotation(180f)
        val bgColor = Color.parseColor("#50000000")
        val screenHeight = getScreenHeight(this)
        // For example, a 2340-pixel screen with a 160-pixel toolbar gives a 2180-pixel popup. The
        // !! throws if the binding is null.
        val windowHeight = screenHeight - mBinding!!.mToolbar.height
        //筛选
        mFilterAdapter.setOnItemClickListener { _, _, position ->
            mFilterAdapter.setOptionIndex(position)
            val bean = mFilterAdapter.getItem(position)
            typeStr = bean.code
            mBinding?.tvMore?.text = bean.name
            mBinding?.ivArrow?.animate()?.rotation(0f)
            PopupWindowManager.getInstance().close()
            onRefreshData()
        }

       //筛选弹窗，高度为屏幕高度减去toolbar高度
        PopupWindowManager.getInstance().init(bindingFilter.root, getScreenWidth(this),windowHeight)
            .setBackgroundDrawable(bgColor)
            .showAsDropDown(mBinding!!.mToolbar,0,mBinding!!.mToolbar.bottom)
    }

    private fun onRefreshData(){
        pageIndex = 1
        // Load-more is turned off while page 1 reloads, so a load-more request cannot run
        // alongside the reset page.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter?.asyncActiveMsg(pageIndex,typeStr)
    }

    private fun onLoadMoreData(){
        // Uses the pageIndex that the previous response already advanced.
        mPresenter?.asyncActiveMsg(pageIndex,typeStr)
    }



    override fun getInterActiveMsg(item: InteractiveMsgBean) {
        mBinding?.mRefreshLayout?.finishRefresh()
        // Page 1 replaces the whole list. Later pages are appended only when they contain rows.
        if(pageIndex==1){
            mAdapter.setNewInstance(item.rows.toMutableList())
        }else{
            if(item.rows.isNotEmpty()){
                mAdapter.addData(item.rows)
            }
        }

        // More pages are assumed while the loaded rows are fewer than the server's count. For
        // example, 20 rows against a count of 25 keeps load-more on and moves pageIndex from 3 to
        // 4. At 25 rows, loadMoreEnd marks the end of the list.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            pageIndex++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }


    /**
     * The back key is consumed by returning true, so only toBackMain decides where to go and
     * finishes the screen. Other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
           toBackMain()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
