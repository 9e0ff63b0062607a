/*
 * Binds recommended doctor cards. The title joins hierarchy, hospital name and departments, and a
 * rounded background span highlights the hierarchy. The card also shows name and job, a nested tag
 * list fed by a new DoctorTagAdapter, and the photo loaded through Glide with default drawables.
 */
package com.yn.medic.discover.biz.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.widget.span.RoundBackGroundColorSpan
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R

/**
 * 推荐达人列表
 */
class DiscoverDoctorAdapter :
    BaseQuickAdapter<NoteDoctorBean, BaseViewHolder>(R.layout.item_discover_doctor),
    LoadMoreModule {


    private val photoOptions: RequestOptions by lazy {
        RequestOptions()
            .fallback(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .placeholder(R.mipmap.ic_doctor_default)
            .skipMemoryCache(true)
    }

    override fun convert(holder: BaseViewHolder, item: NoteDoctorBean) {
        // Each department is followed by a space, so the joined text has a trailing space. If
        // there are no departments, it is empty.
        val dept = StringBuffer()
        for (s in item.department) {
            dept.append("$s ")
        }
        val sourceString = item.hierarchy + " " + item.hName+ " " + dept


        val str = SpannableString(sourceString)
        val context = holder.itemView.context
        val bgColor = Color.parseColor("#F0F0FA")
        val fontColor = Color.parseColor("#222222")

        // The span starts at 0 and covers exactly the hierarchy's characters. For example, a
        // two-character hierarchy is highlighted over 0..2, and the rest keeps the view's default
        // style.
        str.setSpan(RoundBackGroundColorSpan(context, bgColor, fontColor, 10f), 0, item.hierarchy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tvTitle ,str)
            .setText(R.id.tvName , item.name)
            .setText(R.id.tvJob , item.title)

        // Each bind builds a new tag adapter from this item's tags, so a recycled row never keeps
        // the previous doctor's tags.
        holder.getView<RecyclerView>(R.id.rcvTag).adapter = DoctorTagAdapter(item.doctorTags())

        val ivPhoto = holder.getView<RoundedImageView>(R.id.ivPhoto)
        Glide.with(ivPhoto).load(item.photo).apply(photoOptions).into(ivPhoto)


    }
}
