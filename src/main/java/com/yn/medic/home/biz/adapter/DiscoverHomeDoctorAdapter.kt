/*
 * Binds note items into the discover feed's doctor cards: a cover image whose size follows the
 * note's first resource, an avatar, a praise button with its count, name, title and browse count.
 * convert runs for each row and hands the cover to coverScaleImageView and the praise button to
 * switchViewState. The two lazily built RequestOptions are shared by every row. The avatar and
 * praise views are registered for child clicks, and LoadMoreModule adds paged loading.
 */
package com.yn.medic.home.biz.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.util.NumUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

class DiscoverHomeDoctorAdapter :
    BaseQuickAdapter<NoteBean, BaseViewHolder>(R.layout.item_discover_home_doctor),
    LoadMoreModule {

    init {
        // Taps on these two views go to the child click listener, not the row click listener.
        addChildClickViewIds(R.id.ivAvatar, R.id.tvPraise)
    }

    /**
     * The default doctor image covers a null URL, a failed load and the loading period; covers
     * skip the memory cache.
     */
    private val photoOptions: RequestOptions by lazy {
        RequestOptions()
            .fallback(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .placeholder(R.mipmap.ic_doctor_default)
            .skipMemoryCache(true)
    }

    private val avatarOptions: RequestOptions by lazy {
        RequestOptions()
            .fallback(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .placeholder(R.mipmap.ic_avatar_default)
            .skipMemoryCache(true)
    }

    override fun convert(holder: BaseViewHolder, item: NoteBean) {
        val ivPhoto = holder.getView<RoundedImageView>(R.id.ivPhoto)
        coverScaleImageView(ivPhoto, item)

        val ivAvatar = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar)
            .load(item.avatarUrl)
            .apply(avatarOptions)
            .into(ivAvatar)

        // The filled praise icon is used when isLikeFormat() reports the note as liked.
        switchViewState(
            holder.getView(R.id.tvPraise),
            if (item.isLikeFormat()) R.mipmap.ic_discover_home_praise_pre else R.mipmap.ic_discover_home_praise,
            item.countLike
        )

        // ivPlay is gone for the two image note types, so it shows only for other note types.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvCount,NumUtils.numberFilter(item.countBrowse))
            .setGone(R.id.ivPlay,item.itemType == NoteType.TYPE_IMAGE.value || item.itemType == NoteType.TYPE_IMAGE_LARGE.value)
    }

    /**
     * 修改按钮状态
     *
     * @param v        修改的按钮
     * @param res      不同状态显示的图片
     * @param countLike 点赞数
     */
    fun switchViewState(v: AppCompatTextView, res: Int, countLike: Int) {
        // If the drawable cannot be resolved, neither the icon nor the count text is changed.
        ContextCompat.getDrawable(v.context, res)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            v.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            v.text = NumUtils.numberFilter(countLike)
        }
    }

    /**
     * 根据比例对图片进行缩放处理，使显示图片大小一致
     */
    private fun coverScaleImageView(it: RoundedImageView, item: NoteBean) {
        // Sizing reads only the first resource entry, so resource must hold at least one item.
        val width = item.resource[0].width
        val height = item.resource[0].height
        // A zero width or height gives no usable ratio, so the cover is loaded without sizing the
        // view.
        if (width != 0 && height != 0) {
            val layoutParams = it.layoutParams
            // Column width is the screen width minus 30 px of spacing, split in two, e.g. (1080 -
            // 30) / 2 = 525.
            val viewW = (ScreenUtils.getScreenWidth() - 30) / 2
            // Keeps the image's aspect ratio at the column width, e.g. an 800x1200 image gives
            // 1200 * 525 / 800 = 787.
            val scaledHeight: Int = (height * (viewW + 0f) / width).toInt()

            //高度限制在宽度的3/4到4/3之间
            it.minimumHeight = viewW / 4 * 3
            it.maxHeight = viewW / 3 * 4

            layoutParams.width = viewW
            // Clamps the height into that range, so the 787 from the example becomes 700.
            if (scaledHeight < it.minimumHeight) {
                layoutParams.height = it.minimumHeight
            } else if (scaledHeight > it.maxHeight) {
                layoutParams.height = it.maxHeight
            } else {
                layoutParams.height = scaledHeight
            }
            it.layoutParams = layoutParams
            // The item's cover is changed in place, so this check keeps repeated binds from
            // appending the resize query a second time.
            if (item.type == "IMAGE" && item.cover?.contains("?x-oss-process=") != true) {
                item.cover = item.cover + "?x-oss-process=image/resize,w_300,m_lfit"
            }
            // Asks Glide to decode at the computed view size.
            photoOptions.override(it.layoutParams.width, it.layoutParams.height)
            Glide.with(it).load(item.cover).apply(photoOptions).into(it)
        } else {
            Glide.with(it).load("").apply(photoOptions).into(it)
        }
    }
}
