/*
 * Shows a hospital's detail page. The key from the launching intent drives two loads: a presenter
 * request for hospital info, and a FamousDoctorContentFragment built from the same key and placed
 * in the page. The presenter answers through getHospitalInfo, which fills the bound views. The fan
 * and like counts go through setDoctorInfoBoldStyle, which makes the number part of each label
 * bold and larger.
 */
package com.yn.medic.discover.biz.doctor

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.util.NumUtils
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.ActivityHospitalDetailBinding
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorContentFragment
import com.yn.medic.discover.biz.mvp.contract.HospitalContract
import com.yn.medic.discover.biz.mvp.presenter.HospitalPresenter

class HospitalDetailActivity : BaseSupperActivity<HospitalPresenter, ActivityHospitalDetailBinding>(), HospitalContract.View {

    /**
     * Built lazily, once, on the first photo load. The default doctor image covers the null,
     * failed and still-loading cases, and the memory cache is skipped for every load.
     */
    private val photoOptions: RequestOptions by lazy { RequestOptions()
        .fallback(R.mipmap.ic_doctor_default)
        .error(R.mipmap.ic_doctor_default)
        .placeholder(R.mipmap.ic_doctor_default)
        .skipMemoryCache(true)
    }

    override fun getBinding() = ActivityHospitalDetailBinding.inflate(layoutInflater)

    override fun createPresenter(): HospitalPresenter {
        return HospitalPresenter(this@HospitalDetailActivity)
    }

    override fun initViewEvents() {
        mBinding?.ibBack?.setOnClickListener { finish() }

        // If the "doctor_im_key" extra is missing, neither the request nor the fragment is
        // started, so the page keeps its layout defaults.
        intent.getStringExtra("doctor_im_key")?.let {
            mPresenter?.getHospitalInfo(it)


            // The fragment goes into flContent under a fixed tag. It is added only when no instance
            // with that tag exists, so a restored one is kept.
            if (supportFragmentManager.findFragmentByTag("FamousDoctorContentFragment") == null) supportFragmentManager.beginTransaction().apply {
                add(R.id.flContent, FamousDoctorContentFragment.newInstance(it), "FamousDoctorContentFragment")
            }.commit()
        }
    }

    /**
     * Called by the presenter with the loaded hospital. The intro goes through setContent, while
     * the other fields are plain text.
     */
    override fun getHospitalInfo(it: HospitalBean) {
        mBinding?.run {
            tvName.text = it.name
            tvLevel.text = it.hierarchy
            tvContent.setContent(it.intro)

            // The label is built as "<filtered count> 粉丝", so the text always holds a space, and
            // the styling helper splits on that space.
            setDoctorInfoBoldStyle("${ NumUtils.numberFilter(it.fanscount) } 粉丝", tvFans)
            setDoctorInfoBoldStyle("${ NumUtils.numberFilter(it.likecount) } 获赞", tvPraise)
            Glide.with(ivPhoto).load(it.thumbimg).apply(photoOptions).into(ivPhoto)
        }
    }

    private fun setDoctorInfoBoldStyle(text: String, tv: AppCompatTextView) {
        SpannableString(text).apply {
            // The index of the last space ends the styled range. For "12 粉丝" it is 2, so only "12"
            // is styled.
            val _start = text.lastIndexOf(" ")
            setSpan(StyleSpan(Typeface.BOLD), 0, _start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // The true flag makes 15 a dp size rather than raw pixels.
            setSpan(AbsoluteSizeSpan(15, true), 0, _start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tv.text = this
        }
    }
}
