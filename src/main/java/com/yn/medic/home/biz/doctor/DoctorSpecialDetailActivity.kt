/*
 * Shows one doctor's profile page, keyed by the IM id passed in the intent as "doctor_im_key".
 * From that id it builds the two tab fragments and adds a separate introduction fragment to
 * flIntroduce. It also starts an asynchronous friendship check and asks DoctorSInfoPresenter for
 * expert details, which come back through getExpertInfo. The message button then depends on two
 * pieces of shared state: the stored user role and the contact returned by the friendship check.
 */
package com.yn.medic.home.biz.doctor

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.util.NumUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils
import com.tencent.qcloud.tuikit.tuicontact.presenter.AddMorePresenter
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ActivityDoctorSpecialDetailBinding
import com.yn.medic.home.biz.doctor.fragment.ExpertContentFragment
import com.yn.medic.home.biz.doctor.fragment.ExpertIntroduceFragment
import com.yn.medic.home.biz.mvp.contract.DoctorSInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorSInfoPresenter

class DoctorSpecialDetailActivity :
    BaseSupperActivity<DoctorSInfoPresenter, ActivityDoctorSpecialDetailBinding>(),
    DoctorSInfoContract.View {
    /**
     * Tab labels, in the same order the fragments are added (introduction first, content second);
     * the size also sets the pager's offscreen limit.
     */
    private val titles = arrayOf("简介", "内容")
    /**
     * Used only for the friendship lookup, and created on the first checkFriend call.
     */
    private val presenter: AddMorePresenter by lazy {
        AddMorePresenter()
    }
    private var mDoctorInfo: ExpertBean? = null
    /**
     * Stays null until the friendship check succeeds; while null, tapping the message button only
     * shows a toast.
     */
    private var mContactInfo: ContactItemBean? = null
    /**
     * Starts as visitor until initViewEvents reads the stored role; compared against enum names,
     * not enum values.
     */
    private var userRole: String = UserRole.VISITOR.name
    override fun getBinding(): ActivityDoctorSpecialDetailBinding =
        ActivityDoctorSpecialDetailBinding.inflate(layoutInflater)

    override fun createPresenter(): DoctorSInfoPresenter = DoctorSInfoPresenter(this)

    private val fragments = mutableListOf<Fragment>()
    private val requestOptions: RequestOptions by lazy {
        RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
    }

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener {
                finish()
            }
            tvMessage.setOnClickListener {
                switchFriend()
            }
            // With two titles, a limit of 2 keeps both pages in memory when switching tabs.
            this.mViewPager.offscreenPageLimit = titles.size
            mTabLayout.setViewPager(this@run.mViewPager, titles, this@DoctorSpecialDetailActivity, fragments)
            mTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        }

        // Everything hangs on this extra: without it no fragments are added, no friendship check
        // runs and no expert info is requested.
        intent.getStringExtra("doctor_im_key")?.let {
            fragments.add(ExpertIntroduceFragment.newInstance(it))
            fragments.add(ExpertContentFragment.newInstance(it))
            doctorExpertIntroduce(it)
            mPresenter?.asyncExpertInfo(it)
        }
        userRole = SpMMKVUtils.getString("user_role")
    }

    private val mOnTabSelectListener: OnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Moves the pager to match the tapped tab; reselecting a tab does nothing.
            mBinding?.mViewPager?.currentItem = position
        }

        override fun onTabReselect(position: Int) {
        }
    }

    private fun doctorExpertIntroduce(imNumber: String) {
        // The friendship result arrives asynchronously, so the button label may update after the
        // fragment is shown.
        checkFriend(imNumber)
        val transaction = supportFragmentManager.beginTransaction()
        // This introduction fragment goes into the flIntroduce container and is a separate
        // instance from the one in the pager.
        transaction.add(
            R.id.flIntroduce,
            ExpertIntroduceFragment.newInstance(
                imNumber
            ),
            ExpertIntroduceFragment.javaClass.name
        )
        transaction.commit()
    }

    /**
     * 专家信息
     */
    override fun getExpertInfo(item: ExpertBean) {
        mDoctorInfo = item
        mBinding?.run {
            tvName.text = item.nameFormat
            tvContent.setContent(item.intro)
            tvAccount.text = String.format("小信号：%s", item.imNumber)
            // Each count is run through NumUtils.numberFilter, then a space and a suffix are
            // appended; setDoctorInfoBoldStyle styles everything before that last space.
            val fans = NumUtils.numberFilter(item.fanscount) + " 粉丝"
            val praise = NumUtils.numberFilter(item.likecount) + " 获赞"
            setDoctorInfoBoldStyle(fans, tvFans)
            setDoctorInfoBoldStyle(praise, tvPraise)
            // The default doctor image is shown while loading and if loading fails.
            Glide.with(ivPhoto).load(item.photo).apply(requestOptions).into(ivPhoto)
        }
    }

    private fun checkFriend(imNumber: String) {
        // Stores the contact and sets the button label to "发消息" for a friend or "添加好友" otherwise.
        val checkFriendShipResult: (ContactItemBean) -> Unit = {
            mContactInfo = it
            mBinding?.tvMessage?.text = if (it.isFriend) "发消息" else "添加好友"
        }
        presenter.checkFriend(
            imNumber,
            object : IUIKitCallback<ContactItemBean>() {
                override fun onSuccess(data: ContactItemBean) {
                    checkFriendShipResult.invoke(data)
                }

                // A failed lookup leaves the label unchanged and mContactInfo null.
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
    }

    /**
     * 消息按钮：游客需先完善信息，好友直接聊天，否则打开好友资料
     */
    private fun switchFriend() {
        // Visitors get a completion dialog whatever the friendship status.
        if (userRole == UserRole.VISITOR.name) {
            val dialog = TUIKitDialog(this@DoctorSpecialDetailActivity).builder()
            dialog
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("请完善基本信息后，使用该功能")
            dialog.setNegativeButton(
                "取消"
            ) {
                dialog.dismiss()
            }

            dialog.setPositiveButton(
                "去完善"
            ) {
                // Opens the page registered as "PatientBasicActivity" with the stored chat_number;
                // when it returns, the role is read again so the next tap is re-evaluated.
                TUICore.startActivityForResult(
                    this@DoctorSpecialDetailActivity, "PatientBasicActivity",
                    bundleOf(
                        "patient_im_key" to SpMMKVUtils.getString(
                            "chat_number"
                        )
                    )
                ) {
                    userRole = SpMMKVUtils.getString("user_role")
                }
            }

            dialog.show()
            // Stops visitors from reaching the chat or profile branch.
            return
        }
        // Friends go straight to chat by id and nickName; non-friends open FriendProfileActivity
        // with this ContactItemBean under "content". A null contact falls through to the toast.
        mContactInfo?.run {
            if (isFriend) {
                ContactStartChatUtils.startChatActivity(id, nickName)
            } else {
                startActivity(
                    Intent(
                        this@DoctorSpecialDetailActivity,
                        FriendProfileActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(
                        bundleOf().apply {
                            putSerializable("content", this@run)
                        }
                    )
                )
            }
        } ?: ToastUtils.showShort("该账号暂不支持添加")
    }

    private fun setDoctorInfoBoldStyle(str: String, tv: AppCompatTextView) {
        val spannableString = SpannableString(str)
        // For "128 粉丝" the last space is at index 3, so "128" becomes bold at 15dp and the suffix
        // keeps the view's style; both callers always include a space.
        str.lastIndexOf(" ").let {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                it,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(15, true),
                0,
                it,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // The spans only take effect because the SpannableString, not the plain string, is set on
        // the view.
        tv.text = spannableString
    }

}
