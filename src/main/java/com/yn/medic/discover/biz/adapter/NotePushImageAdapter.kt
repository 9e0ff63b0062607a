/*
 * Holds the media chosen for a new post and shows them as tiles, followed by an add tile while
 * fewer than selectMax are present. The constructor copies the given list into a private list.
 * Item count, view type and binding are all computed from that list, and setData swaps single
 * entries in place. The add tile asks the click listener to open the picker. Media tiles offer a
 * close button that removes the item and calls onItemDeleted, and pass taps and long presses on
 * with the current position. remove, delete and the close button notify the RecyclerView so that a
 * full grid regains its add tile after one removal.
 */
package com.yn.medic.discover.biz.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.databinding.ItemNotePushImageBinding

/**
 * 发布动态 - 图片适配器
 */
class NotePushImageAdapter(list: MutableList<LocalMedia>) :
    RecyclerView.Adapter<NotePushImageAdapter.ImageViewHolder>() {

    /**
     * This list is owned by the adapter, but getData and data return it directly, so edits made
     * through them skip RecyclerView notifications.
     */
    private val images = ArrayList<LocalMedia>()
    private var mItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    /**
     * The limit of media tiles, nine by default. It is read on every count and removal, so a
     * changed value takes effect only after a refresh.
     */
    var selectMax = 9

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    init {
        images.addAll(list)
    }

    /**
     * A JVM name is given because the property's generated getter would clash with the getData()
     * function.
     */
    val data: ArrayList<LocalMedia> @JvmName("dataList") get() = getData()

    fun getData(): ArrayList<LocalMedia> {
        return images
    }

    /**
     * Swaps in the new list without notifying, so the caller has to refresh the view.
     */
    fun setNewData(result: ArrayList<LocalMedia>) {
        images.clear()
        images.addAll(result)
    }

    /**
     * Replaces one entry in place without notifying. The position must be within the list, or an
     * IndexOutOfBoundsException is thrown.
     */
    fun setData(position : Int , item : LocalMedia){
        images[position] = item
    }

    /**
     * Ignores NO_POSITION and indexes at or past the end. Example with selectMax 9: nine items
     * show nine tiles. Removing one leaves eight, which equals selectMax - 1, so the add tile is
     * inserted at index 8 and the count stays 9.
     */
    fun remove(position: Int) {
        if (position != RecyclerView.NO_POSITION && images.size > position) {
            images.removeAt(position)
            notifyItemRemoved(position)
            // A grid that was full gets its add tile back at the end.
            if (images.size == selectMax - 1) notifyItemInserted(images.size)
        }
    }

    /**
     * True only for the slot directly after the last media, which exists only while the list is
     * below the limit.
     */
    private fun isShowAddItem(position: Int): Boolean {
        return position == images.size
    }

    /**
     * Same as remove, plus a rebind request for the tiles from the removed index on.
     */
    fun delete(position: Int) {
        if (position != RecyclerView.NO_POSITION && images.size > position) {
            images.removeAt(position)
            notifyItemRemoved(position)
            // A grid that was full gets its add tile back at the end.
            if (images.size == selectMax - 1) notifyItemInserted(images.size)
            notifyItemRangeChanged(position, images.size)
        }
    }

    /**
     * Adds the add-tile slot while below the limit. With selectMax 9, five items give 6 tiles and
     * nine give 9.
     */
    override fun getItemCount(): Int {
        return if (images.size < selectMax) images.size + 1 else images.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val mBinding =
            ItemNotePushImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_CAMERA) {
            holder.ivPhoto.setImageResource(R.mipmap.ic_note_push_add)
            holder.ivPhoto.setOnClickListener {
                mItemClickListener?.openPicture()
            }
            holder.ivClose.visibility = View.GONE
        } else {
            holder.ivClose.visibility = View.VISIBLE
            holder.ivClose.setOnClickListener {
                // The position is read when tapped, since earlier deletions may have moved this
                // tile after it was bound.
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION && images.size > absoluteAdapterPosition) {
                    images.removeAt(absoluteAdapterPosition)
                    notifyItemRemoved(absoluteAdapterPosition)
                    // A grid that was full gets its add tile back at the end.
                    if (images.size == selectMax - 1) notifyItemInserted(images.size)
                    notifyItemRangeChanged(absoluteAdapterPosition, images.size)
                    mOnItemChildClickListener?.onItemDeleted()
                }
            }

            // position is below images.size here, because the slot equal to the size is the add
            // tile.
            val media = images[position]
            // The duration text appears for video mime types and for audio picks, with an audio
            // icon for audio and a video icon otherwise.
            holder.tvDuration.visibility =
                if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            if (media.chooseModel == SelectMimeType.ofAudio()) {
                holder.tvDuration.visibility = View.VISIBLE
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.luck.picture.lib.R.drawable.ps_ic_audio, 0, 0, 0
                )
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.luck.picture.lib.R.drawable.ps_ic_video, 0, 0, 0
                )
            }
            holder.tvDuration.text = DateUtils.formatDurationTime(media.duration)
            if (media.chooseModel == SelectMimeType.ofAudio()) {
                holder.ivPhoto.setImageResource(com.luck.picture.lib.R.drawable.ps_audio_placeholder)
            } else {
                // Unedited media with a content-scheme path are loaded as a Uri. Cut or compressed
                // media, and non-content paths, are loaded as strings.
                val pathValue = media.availablePath
                val path = if (PictureMimeType.isContent(pathValue)
                    && !media.isCut && !media.isCompressed
                ) Uri.parse(pathValue) else pathValue
                Glide.with(holder.ivPhoto).load(path)
                    .placeholder(R.color.cF6F6F6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivPhoto)
            }
            // Both callbacks pass the tile's position at the moment of the gesture.
            holder.itemView.setOnClickListener { v ->
                mItemClickListener?.onItemClick(v, holder.absoluteAdapterPosition)
            }
            // Always returns true, so a long press is consumed even when no listener is set.
            holder.itemView.setOnLongClickListener { v ->
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener?.onItemLongClick(holder, holder.absoluteAdapterPosition, v)
                }
                true
            }
        }
    }

    /**
     * Keeps the photo, close and duration views from the binding for use in onBindViewHolder.
     */
    inner class ImageViewHolder(itemView: ItemNotePushImageBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val ivPhoto: RoundedImageView = itemView.ivPhoto
        val ivClose: AppCompatImageView = itemView.ivClose
        val tvDuration: TextView = itemView.tvDuration
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    fun setItemLongClickListener(listener: OnItemLongClickListener) {
        mOnItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        mOnItemChildClickListener = listener
    }

    /**
     * The add tile calls openPicture, and media tiles call onItemClick.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
        fun openPicture()
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View?)
    }

    /**
     * Called only after a close-button removal; remove and delete do not call it.
     */
    interface OnItemChildClickListener {
        fun onItemDeleted()
    }

}
