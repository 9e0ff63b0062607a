/*
 * Shows the details of one reservation order and lets the user sign in by scanning a code.
 * initData takes the order from the arguments and renders it through reserveInfo, which also keeps
 * it in orderBean. The sign button starts a scan, and the scanned result goes through
 * ScanCodeManager. The extracted code is then sent to the presenter, which reports back through
 * getReserveSignResult. On success the order is fetched again by id and re-rendered through
 * getMineReserveInfo.
 */
package com.yn.medic.home.biz.reserve.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.util.DateUtils
import com.misanix.common.util.StringUtils
import com.tencent.qcloud.tuikit.timcommon.bean.ScanCodeManager
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.databinding.FragmentReserveInfoBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveMineInfoPresenter
import java.text.SimpleDateFormat
import kotlin.text.substringBefore
import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager

/**
 * 预约签到Fragment
 */
class ReserveInfoFragment: BaseSupperFragment<FragmentReserveInfoBinding>(),
    ReserveContract.MineInfoView {

    /**
     * Only reserveInfo assigns this. getReserveSignResult reads its id, so an order must have been
     * shown before a sign result arrives.
     */
    private lateinit var orderBean: ReserveOrderBean
    private val mPresenter by lazy { ReserveMineInfoPresenter(this) }

    companion object {
        fun newInstance(item: ReserveOrderBean): ReserveInfoFragment {
            val bundle = Bundle()
            // The order travels as a Parcelable under "reserve_info_key", and initData reads it
            // back.
            bundle.putParcelable("reserve_info_key", item)
            val fragment = ReserveInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.btnSign.clickWithTrigger {
            toScanCodeReserveSign()
        }
    }

    override fun initData() {
        arguments?.let {
            // API 33 and later use the typed overload, while older versions use the deprecated
            // one. If the bean is null, nothing is rendered and orderBean stays unassigned.
            val bean = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("reserve_info_key", ReserveOrderBean::class.java)
            } else {
                // 不得不屏蔽警告
                @Suppress("DEPRECATION")
                it.getParcelable("reserve_info_key")
            }
            bean?.apply {
                reserveInfo(this)
            }
        }
    }

    override fun getMineReserveInfo(item: ReserveOrderBean) {
        reserveInfo(item)
    }

    override fun getMineReserveInfoFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    private fun reserveInfo(item: ReserveOrderBean) {
        orderBean = item
        mBinding.run {
            ltName.text = item.username
            ltPhone.text = StringUtils.settingPhone(item.phone)
            ltState.text = item.statusFormat
            ltSignTime.text = item.signinTime
            // The sign-time row is hidden when signinTime is empty.
            llSignTime.gone(item.signinTime.isEmpty())
            tvReserveAct.text = item.title
            ltProject.text = item.name
            ltTime.text = item.date
            ltAddress.text = item.address
            ltOrder.text = item.orderID
            // Only the text before the first space is kept, which is parsed as yyyy.MM.dd. If
            // there is no space, substringBefore returns the whole string.
            val dateFormat = item.date.substringBefore(" ")
            val time = DateUtils.string2Milliseconds(dateFormat, SimpleDateFormat("yyyy.MM.dd"))
            // The button stays visible only when status is exactly "Passed" and
            // DateUtils.isSameDateTime accepts the parsed time.
            btnSign.gone(item.status != "Passed" || !DateUtils.isSameDateTime(time))
        }
    }

    override fun getReserveSignResult(item: ScanBean) {
        // Only the "Success" type hides the button and reloads the order, but the message dialog
        // is shown for every type.
        if (item.type == "Success") {
            mBinding.btnSign.gone()
            // 重新刷新数据
            mPresenter.asyncMineReserveInfo(orderBean.id)
        }
        // Back and outside touches cannot close this dialog, so only the positive button dismisses
        // it.
        val dialog = TUIKitDialog(mContext).builder()
        dialog.setTitle(item.msg)
            .setCancelable(false)
            .setCancelOutside(false)
        dialog.setPositiveButton {
            dialog.dismiss()
        }.show()
    }

    /**
     * 扫码预约签到
     */
    private fun toScanCodeReserveSign() {
        // The code that ScanCodeManager extracts from the raw scan result is what gets sent to
        // asyncReserveSign.
        QrManager.getInstance().init(
            QrConfig.Builder()
                // 设置扫描线样式
                .setScanLineStyle(1)
                // 是否开启双模识别能力
                .setDoubleEngine(true)
                // 设置扫码类型
                .setScanType(1)
                .setScanViewType(1)
        .create())
        .startScan(activity, "医小信") { result ->
            ScanCodeManager.getInstance().scanCodeResultInfo(result) { code ->
                mPresenter.asyncReserveSign(code)
            }
        }
    }
}
