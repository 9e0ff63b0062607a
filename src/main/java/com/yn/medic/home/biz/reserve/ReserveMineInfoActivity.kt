/*
 * Shows the caller's own reservation, identified by the id passed in the intent. After the
 * presenter loads it, an enabled reservation is shown by a ReserveInfoFragment inside llContainer.
 * Otherwise an empty view carrying a status message is added there. Leaving by the back button or
 * by the hardware back key posts a ReserveTabEvent before finishing.
 */
package com.yn.medic.home.biz.reserve

import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ActivityReserveMineInfoBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveMineInfoPresenter
import com.yn.medic.home.biz.reserve.event.ReserveTabEvent
import com.yn.medic.home.biz.reserve.fragment.ReserveInfoFragment
import org.greenrobot.eventbus.EventBus

class ReserveMineInfoActivity : BaseSupperActivity<ReserveMineInfoPresenter, ActivityReserveMineInfoBinding>(),
    ReserveContract.MineInfoView {
    /**
     * This view is styled in initViewEvents and is attached to llContainer only when the
     * reservation is not enabled.
     */
    private val emptyView: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }

    private var reserveId: Int = 0

    override fun getBinding(): ActivityReserveMineInfoBinding =
        ActivityReserveMineInfoBinding.inflate(layoutInflater)

    override fun createPresenter(): ReserveMineInfoPresenter = ReserveMineInfoPresenter(this)

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finishReserveMineResult() }
        }

        val emptyViewDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_reserve_review)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        // If the icon cannot be loaded, the empty view keeps its default text size, color and
        // drawable.
        if (emptyViewDrawable != null) {
            emptyView.tvContent.run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#222222"))
                setCompoundDrawablesWithIntrinsicBounds(null, emptyViewDrawable, null, null)
            }
        }

        // A missing extra gives 0, and that value is still sent to the presenter.
        reserveId = intent.getIntExtra("reserve_id_key", 0)

        mPresenter?.asyncMineReserveInfo(reserveId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the same path as the back button, so the event is posted.
        // Returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishReserveMineResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishReserveMineResult(){
        EventBus.getDefault().post(ReserveTabEvent())

        finish()
    }

    override fun getReserveSignResult(item: ScanBean) {

    }

    override fun getMineReserveInfo(item: ReserveOrderBean) {
        reserveState(item)
    }

    override fun getMineReserveInfoFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    private fun reserveState(item: ReserveOrderBean) {
        // An enable value of 1 shows the full details; any other value shows only a status
        // message.
        if (item.enable == 1) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.llContainer, ReserveInfoFragment.newInstance(item))
                commit()
            }
        } else {
            // pendingApproval and Passed share one message and Failed has its own. Any other
            // status leaves the text empty, but the empty view is still added.
            val msg = when (item.status) {
                "pendingApproval", "Passed" -> {
                    "您的预约%s".format("已取消")
                }
                "Failed" -> {
                    "您的预约%s".format("信息审核未通过")
                }
                else -> {
                    ""
                }
            }

            emptyView.tvContent.text = msg

            mBinding?.llContainer?.addView(emptyView.root)
        }
    }

    override fun onDestroy() {
        // Detaches whatever was added to llContainer, either the fragment's view or the empty
        // view, before the base class tears the activity down.
        mBinding?.llContainer?.removeAllViews()

        super.onDestroy()
    }
}
