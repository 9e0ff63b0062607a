/*
 * Shows a doctor's detail page keyed by the doctor_im_key extra. At startup that key builds two
 * tab fragments, starts an IM friend check through AddMorePresenter and requests doctor info
 * through FamousDoctorPresenter. The presenter answers through getDoctorInfo, which fills the
 * header. The friend check fills mContactInfo and labels the message button. switchFriend combines
 * that contact with the stored userRole when the button is tapped.
 */
package com.yn.medic.discover.biz.doctor

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.util.NumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.ActivityFamousDoctorDetailBinding
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorContentFragment
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorIntroFragment
import com.yn.medic.discover.biz.mvp.contract.FamousDoctorContract
import com.yn.medic.discover.biz.mvp.presenter.FamousDoctorPresenter

/**
 * 名医馆详情界面
 */
class FamousDoctorDetailActivity : BaseSupperActivity<FamousDoctorPresenter, ActivityFamousDoctorDetailBinding>(),
    FamousDoctorContract.View {
    /**
     * Set only by a successful friend check. Null means the check failed, is pending or never ran,
     * and switchFriend then shows a toast to non-visitors.
     */
    private var mContactInfo: ContactItemBean? = null
    private var mDoctorInfo: NoteDoctorBean? = null
    /**
     * Starts as the visitor role, so the visitor dialog is the default until the stored role is
     * read in initViewEvents.
     */
    private var userRole = UserRole.VISITOR.name


    /**
     * Tab order must match the order fragments are added in initViewEvents: intro first, content
     * second.
     */
    private val titles = arrayOf("简介", "内容")
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val presenter: AddMorePresenter by lazy {
        AddMorePresenter()
    }

    /**
     * The same default image serves as placeholder while loading and as fallback when loading
     * fails.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions().centerCrop().placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
    }

    override fun getBinding(): ActivityFamousDoctorDetailBinding {
        return ActivityFamousDoctorDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FamousDoctorPresenter {
        return FamousDoctorPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            tvMessage.setOnClickListener { switchFriend() }
            // With two pages, a limit of two keeps both fragments alive when switching tabs.
            mViewPager.offscreenPageLimit = titles.size
            mTabLayout.setViewPager(mViewPager, titles, this@FamousDoctorDetailActivity, fragments)
            mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        }

        // The fragments, the friend check and the info request all use this one key. Without the
        // extra, none of them run.
        intent.getStringExtra("doctor_im_key")?.let {
            fragments.add(FamousDoctorIntroFragment.newInstance(it))
            fragments.add(FamousDoctorContentFragment.newInstance(it))

            checkFriend(it)
            mPresenter?.asyncDoctorInfo(it)
        }
        userRole = SpMMKVUtils.getString("user_role")
    }

    private val mOnTabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            mBinding?.mViewPager?.currentItem = position
        }

        override fun onTabReselect(position: Int) {}
    }

    /**
     * Called back by the presenter after asyncDoctorInfo. If numberFilter yields "128" for
     * fanscount, the label becomes "128 粉丝" with only "128" styled.
     */
    override fun getDoctorInfo(item: NoteDoctorBean) {
        mDoctorInfo = item

        mBinding?.apply {
            tvName.text = item.nameFormat
            tvContent.setContent(item.intro)
            tvAccount.text = String.format("小信号：%s", item.imNumber)

            val fans = NumUtils.numberFilter(item.fanscount) + " 粉丝"
            setDoctorInfoBoldStyle(fans, tvFans)

            val praise = NumUtils.numberFilter(item.likecount) + " 获赞"
            setDoctorInfoBoldStyle(praise, tvPraise)

            Glide.with(ivPhoto).load(item.photo).apply(requestOptions).into(ivPhoto)
        }
    }

    private fun checkFriend(imNumber: String) {
        // onError leaves mContactInfo and the button label unchanged.
        presenter.checkFriend(imNumber, object : IUIKitCallback<ContactItemBean>() {
            override fun onSuccess(data: ContactItemBean) {
                mContactInfo = data
                mBinding?.tvMessage?.text = if (data.isFriend) "发消息" else "添加好友"
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }

        })
    }

    /**
     * Visitors are sent to complete their basic info first. Other users chat directly when already
     * friends, open the friend profile page otherwise, and get a toast when no contact was loaded.
     */
    private fun switchFriend() {
        if (userRole == UserRole.VISITOR.name) {
            val mDialog: TUIKitDialog = TUIKitDialog(this).builder()
            mDialog.setCancelable(true).setCancelOutside(true)
            mDialog.setTitle("请完善基本信息后，使用该功能")
            mDialog.setNegativeButton("取消") { v -> mDialog.dismiss() }

            mDialog.setPositiveButton("去完善") {
                TUICore.startActivityForResult(
                    this,
                    "PatientBasicActivity",
                    Bundle().apply {
                        putString("patient_im_key", SpMMKVUtils.getString("chat_number"))
                    },
                    object : ActivityResultCallback<ActivityResult> {
                        override fun onActivityResult(data: ActivityResult) {
                            // Re-reads the role when the basic-info screen returns, so the next
                            // tap skips this dialog if the stored role changed.
                            userRole = SpMMKVUtils.getString("user_role")
                        }
                    }
                )
            }
            mDialog.show()
        } else {
            if (mContactInfo == null) {
                ToastUtils.showShort("该账号暂不支持添加")
            } else {
                if (mContactInfo?.isFriend == true) {
                    ContactStartChatUtils.startChatActivity(mContactInfo?.id, mContactInfo?.nickName)
                } else {
                    mContactInfo?.let {
                        val intent = Intent(this, FriendProfileActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The whole ContactItemBean is passed as a Serializable under "content"
                        // for the profile page.
                        intent.putExtras(bundleOf().apply { putSerializable("content", it) })
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Bolds the part before the last space, the number, and sets it to 15dp. For "128 粉丝" the last
     * space is at index 3, so both spans cover "128". Both callers append a suffix starting with a
     * space, so i is never -1.
     */
    private fun setDoctorInfoBoldStyle(text: String, tv: AppCompatTextView) {
        val spStr = SpannableString(text)
        val i = text.lastIndexOf(" ")
        spStr.setSpan(StyleSpan(Typeface.BOLD), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spStr.setSpan(AbsoluteSizeSpan(15, true), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv.text = spStr
    }

    override fun onFailData() {

    }
}
