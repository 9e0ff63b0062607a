/*
 * Loads one complaint by the id in "complaint_id_key" through the presenter. When getComplaintInfo
 * receives the ComplaintBean, it fills the screen with the type, the formatted content and
 * options, a result hint, and a three-column image grid. Tapping a thumbnail opens a full-screen
 * viewer over every image in the adapter, starting at the tapped one. The thumbnail view is
 * registered with SimpleTransformer, and a customizer is applied before show.
 */
package com.yn.medic.home.biz.complaint

import android.view.View
import android.widget.ImageView
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.core.ext.gone
import com.misanix.common.widget.decoration.GridSpacingItemDecoration
import com.misanix.common.widget.scroll.FScrollGridLayoutManager
import com.misanix.common.widget.viewer.SimpleTransformer
import com.yn.medic.home.biz.view.ComplaintImageLoader
import com.misanix.common.widget.viewer.complaint.ComplaintViewerCustomizer
import com.tencent.qcloud.tuikit.tuicallkit.utils.DisplayUtils
import com.yn.medic.home.biz.adapter.ComplaintImageAdapter
import com.yn.medic.home.biz.databinding.ActivityComplaintInfoBinding
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.presenter.ComplaintIPresenter

class ComplaintInfoActivity : BaseSupperActivity<ComplaintIPresenter, ActivityComplaintInfoBinding>(), ComplaintContract.ViewInfo {
    private val mAdapter by lazy { ComplaintImageAdapter() }
    override fun createPresenter(): ComplaintIPresenter = ComplaintIPresenter(this)

    override fun getBinding(): ActivityComplaintInfoBinding = ActivityComplaintInfoBinding.inflate(layoutInflater)

    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            rcvImage.layoutManager = FScrollGridLayoutManager(mContext, 3)
            // The 9dp spacing is converted to pixels for the current density and uses the same 3
            // columns as the layout manager.
            rcvImage.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 9F)))
            rcvImage.adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, v, i ->
            toLook(v, i)
        }

        // A missing extra yields id 0, which is still sent to the presenter.
        val id = intent.getIntExtra("complaint_id_key", 0)
        mPresenter?.asyncInfo(id)
    }

    private fun toLook(v: View, position: Int) {
        val item = mAdapter.getItem(position)
        // The tapped view must be an ImageView or this cast throws. It is stored under the URL's
        // hashCode, so items with equal URLs share one key.
        SimpleTransformer.put(item.url.hashCode().toLong(), v as ImageView)
        val context = v.context
        ImageViewerBuilder(
            context = context,
            loader = ComplaintImageLoader(),
            transformer = SimpleTransformer(),
            dataProvider = SimpleDataProvider(
                item,
                mAdapter.data
            )
        ).apply {
            val customizer = ComplaintViewerCustomizer()
            // The customizer gets the activity, the full image list and the builder before show is
            // called on it.
            customizer.process(this@ComplaintInfoActivity, mAdapter.data, this)
        }.show()
    }

    override fun getComplaintInfo(item: ComplaintBean) {
        mBinding?.run {
            tvType.text = item.type
            tvReason.setContent(item.getContentFormat())
            tvResult.setContent(item.getOptionFormat())
            tvResultHit.text= item.getStateResultHit()
            // The content block's visibility follows whether the options list is empty.
            llContent.gone(item.options.isEmpty())
            // Replaces the adapter data, which toLook later hands to the viewer as the full image
            // set.
            mAdapter.setList(item.image)
        }
    }
}
