/*
 * Binds ReserveBean entries into item_reserve rows and supports load-more paging. For each row,
 * convert first attaches, at most once per content view, a pre-draw listener that makes the
 * flContent frame as tall as the measured llContent column. It then fills the expandable intro,
 * the text fields and the Glide thumbnail. The weak-keyed sizedRows set is the shared state that
 * stops recycled rows from stacking listeners, and it lets discarded views drop out.
 */
package com.yn.medic.home.biz.adapter

import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.misanix.common.bean.reserve.ReserveBean
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R
import java.util.Collections
import java.util.WeakHashMap

class ReserveHomeAdapter : BaseQuickAdapter<ReserveBean, BaseViewHolder>(R.layout.item_reserve),
    LoadMoreModule {

    /**
     * Built eagerly, once per adapter. The default doctor image covers placeholder, error and a
     * null thumbimg alike.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .fallback(R.mipmap.ic_doctor_default)
        .placeholder(R.mipmap.ic_doctor_default)
        .error(R.mipmap.ic_doctor_default)

    /** Row views that already carry their pre-draw listener. */
    private val sizedRows: MutableSet<LinearLayoutCompat> =
        Collections.newSetFromMap(WeakHashMap<LinearLayoutCompat, Boolean>())

    override fun convert(holder: BaseViewHolder, item: ReserveBean) {
        holder.getView<LinearLayoutCompat>(R.id.llContent).let { llContent ->
            // Keep the frame as tall as the content column; one listener per row view
            if (sizedRows.add(llContent)) llContent.viewTreeObserver.addOnPreDrawListener {
                // The listener captures the holder from the first bind. A holder keeps its own
                // views, so this still finds the frame of the same row on later binds.
                holder.getView<FrameLayout>(R.id.flContent).let { view ->
                    val layoutParams = view.layoutParams
                    // Set only on a change: every assignment asks for a new layout, and so for
                    // another pre-draw, which would relayout the row on every frame.
                    if (layoutParams.height != llContent.measuredHeight) {
                        layoutParams.height = llContent.measuredHeight
                        view.layoutParams = layoutParams
                    }
                }
                // Returning true lets the pending draw go ahead, and it may run after the height
                // change.
                true
            }
            holder.getView<ExpandableTextView>(R.id.tvIntroduce).let {
                it.setContent(item.intro)
            }
        }
        holder.setText(R.id.tvTag, item.typename)
            .setText(R.id.tvName, item.title)
            .setText(R.id.tvTime, "${item.startTime}-${item.endTime}")
            .setText(R.id.tvSponsor, item.sponsor)
            .setText(R.id.tvContent, item.address)
        holder.getView<RoundedImageView>(R.id.ivPhoto).let {
            Glide.with(it).load(item.thumbimg).apply(requestOptions).into(it)
        }
    }
}
