/*
 * Binds note items to cards in a list that supports load-more. The cover image is sized from the
 * width and height of the item's first resource, and cover and avatar images load through Glide
 * with default drawables. The card also shows praise, name, title, view count and the play icon's
 * visibility. Clicks on the avatar and the praise view are registered in init and go to the host's
 * child click listener.
 */
package com.yn.medic.discover.biz.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.util.NumUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R

class DiscoverAdapter : BaseQuickAdapter<NoteBean, BaseViewHolder>(R.layout.item_discover),
    LoadMoreModule {
    init {
        // Only these two view ids send child click events. Other views in the card do not.
        addChildClickViewIds(R.id.ivAvatar, R.id.tvPraise)
    }
    /**
     * Each adapter builds these options once. Every cover load in the adapter shares them, and
     * they skip the memory cache.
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
        // Expects at least one resource, and the first one must be a NoteResBean. Only its
        // dimensions are used for sizing.
        val width = (item.resource[0] as NoteResBean).width
        val height = (item.resource[0] as NoteResBean).height

        // If either dimension is zero, sizing is skipped and the view loads an empty string
        // instead of the cover.
        if (width != 0 && height != 0){
            val layoutParams = ivPhoto.layoutParams
            // Example: a 1080 px screen gives (1080-30)/2 = 525, so the minimum height is 131*3 =
            // 393 and the maximum is 175*4 = 700.
            val mContentWidth: Int = (ScreenUtils.getScreenWidth() - 30) / 2  //设置图片的宽度并动态分配图片的高度
            // Adding 0f makes this float division. With a 525 px width, a 1000x1500 image gives
            // 787, which is clamped to 700. A 1000x500 image gives 262, which is raised to 393.
            val mCurrentHeight = (mContentWidth * (height+0f) / width).toInt()

            ivPhoto.minimumHeight = (mContentWidth / 4) * 3
            ivPhoto.maxHeight = (mContentWidth / 3) * 4
            layoutParams.width = mContentWidth
            when {
                mCurrentHeight < ivPhoto.minimumHeight -> {
                    layoutParams.height = ivPhoto.minimumHeight
                }
                mCurrentHeight > ivPhoto.maxHeight -> {
                    layoutParams.height = ivPhoto.maxHeight
                }
                else -> {
                    layoutParams.height = mCurrentHeight
                }
            }
            ivPhoto.layoutParams = layoutParams

            // The bean's cover is changed in place. The contains check stops the resize query from
            // being added again when the same item is bound a second time.
            if (item.type == "IMAGE" && item.cover?.contains("?x-oss-process=") != true){
                item.cover +=  "?x-oss-process=image/resize,w_300,m_lfit"
            }
            // Decodes at the card's computed size, so the bitmap matches the clamped layout.
            photoOptions.override(ivPhoto.layoutParams.width,ivPhoto.layoutParams.height)


            Glide.with(ivPhoto).load(item.cover).apply(photoOptions).into(ivPhoto)

        }else{
            Glide.with(ivPhoto).load("").apply(photoOptions).into(ivPhoto)

        }

        val ivAvatar = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(item.avatarUrl).apply(avatarOptions).into(ivAvatar)


        val count = item.countLike
        // A liked note shows the filled praise icon. Otherwise the outline icon is shown.
        val res = if (item.isLikeFormat()) R.mipmap.ic_discover_home_praise_pre else R.mipmap.ic_discover_home_praise
        switchViewState(holder.getView(R.id.tvPraise),res,count)


        holder.setText(R.id.tvName ,item.name)
            .setText(R.id.tvTitle ,item.title)
            .setText(R.id.tvCount ,NumUtils.numberFilter(item.countBrowse))
            .setGone(R.id.ivPlay,item.itemType == NoteType.TYPE_IMAGE.value         //图文作品不显示视频播放按钮
        || item.itemType == NoteType.TYPE_IMAGE_LARGE.value)

    }


    /**
     * Sets the left drawable at its intrinsic size and the formatted count. v must be non-null. If
     * the drawable resolves to null, neither the icon nor the text changes.
     */
    fun switchViewState(v: AppCompatTextView?, res: Int, countLike: Number) {
        val drawableLeft = ContextCompat.getDrawable(v!!.context,res)
        if (drawableLeft != null) {
            drawableLeft.setBounds(
                0, 0,    //图片左上角起点的x、y坐标值
                drawableLeft.intrinsicWidth,    //图片的宽度
                drawableLeft.intrinsicHeight    //图片的高度
            )
            //设置图片位置(左、上、右、下)
            v.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
            // The count goes through toInt first, so any fractional part is dropped before
            // formatting.
            v.text = NumUtils.numberFilter(countLike.toInt())
        }
    }

}
