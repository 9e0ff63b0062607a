/*
 * Shows picked media in a grid capped at selectMax entries, followed by an add tile while there is
 * room. images is the one list behind the grid: the item count, the view type and every removal
 * path read or change it, so a position equal to images.size means the add tile. Taps on the add
 * tile or a photo, and long presses on a photo, go to listeners set from outside. The close button
 * removes its item in place and then reports onItemDeleted. Audio items show a placeholder; other
 * media load through Glide, and audio and video get a duration badge.
 */
package com.yn.medic.home.biz.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ItemComplaintImgBinding

class GridImageAdapter(list: MutableList<LocalMedia>) :
    RecyclerView.Adapter<GridImageAdapter.ImageViewHolder>() {
    private val images: ArrayList<LocalMedia>
    /**
     * Largest number of media the grid holds; once images reaches this count the add tile is no
     * longer counted.
     */
    var selectMax = 3
    private var mItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    /**
     * 获取全部数据
     */
    val data: ArrayList<LocalMedia>
        get() = images

    /**
     * Replaces the contents in place without notifying RecyclerView, so the grid reflects the new
     * list only after a notify call.
     */
    fun setNewData(result: ArrayList<LocalMedia>) {
        images.clear()
        images.addAll(result)
    }

    /**
     * 删除
     */
    fun remove(position: Int) {
        // Positions outside the list, NO_POSITION included, are ignored. Example: with selectMax 3
        // and three images, removing one leaves two, so the add tile is inserted again at position
        // 2.
        if (position != RecyclerView.NO_POSITION && images.size > position) {
            images.removeAt(position)
            notifyItemRemoved(position)
            // A grid that was full gets its add tile back at the end.
            if (images.size == selectMax - 1) notifyItemInserted(images.size)
        }
    }

    /**
     * The add tile sits just past the last image, for example at position 2 when two images are
     * held.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size = if (images.size == 0) 0 else images.size
        return position == size
    }

    /**
     * 刷新删除后的数据
     */
    fun delete(position: Int) {
        // Works like remove, then rebinds from the removed position onward so the rows below the
        // gap are bound again at their new positions.
        if (position != RecyclerView.NO_POSITION && images.size > position) {
            images.removeAt(position)
            notifyItemRemoved(position)
            // A grid that was full gets its add tile back at the end.
            if (images.size == selectMax - 1) notifyItemInserted(images.size)
            notifyItemRangeChanged(position, images.size)
        }
    }

    /**
     * There is one extra slot for the add tile while below selectMax. Two images with selectMax 3
     * give three items; three images give three items and no tile.
     */
    override fun getItemCount(): Int {
        return if (images.size < selectMax) {
            images.size + 1
        } else {
            images.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemComplaintImgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The add tile hides the close button and opens the picker through openPicture. Its click
        // listener is set on ivPhoto, not on the whole item.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivPhoto.setImageResource(R.mipmap.ic_complaint_add)
            holder.ivPhoto.setOnClickListener {
                mItemClickListener?.openPicture()
            }
            holder.ivClose.visibility = View.GONE
        } else {
            holder.ivClose.visibility = View.VISIBLE
            holder.ivClose.setOnClickListener {
                // The position is read at click time because earlier deletions may have moved this
                // holder away from the position it was bound at.
                val adapterPosition = holder.absoluteAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION && images.size > adapterPosition) {
                    images.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    // A grid that was full gets its add tile back at the end.
                    if (images.size == selectMax - 1) notifyItemInserted(images.size)
                    // Rebinds the rows that shifted up. onItemDeleted fires only after the list
                    // and the notifications have been updated.
                    notifyItemRangeChanged(adapterPosition, images.size)
                    mOnItemChildClickListener?.onItemDeleted()
                }
            }
            val media = images[position]
            // The badge shows for video types; the audio branch below turns it on for audio and
            // picks the matching icon.
            holder.tvDuration.visibility =
                if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE

            if (media.chooseModel == SelectMimeType.ofAudio()) {
                holder.tvDuration.visibility = View.VISIBLE
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.luck.picture.lib.R.drawable.ps_ic_audio,
                    0,
                    0,
                    0
                )
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.luck.picture.lib.R.drawable.ps_ic_video,
                    0,
                    0,
                    0
                )
            }
            holder.tvDuration.text = DateUtils.formatDurationTime(media.duration)

            if (media.chooseModel == SelectMimeType.ofAudio()) {
                holder.ivPhoto.setImageResource(com.luck.picture.lib.R.drawable.ps_audio_placeholder)
            } else {
                val path = media.availablePath
                // Content URIs that are neither isCut nor isCompressed are parsed into a Uri;
                // otherwise availablePath goes to Glide as a plain string path.
                val uri =
                    if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
                        Uri.parse(path)
                    } else {
                        path
                    }
                Glide.with(holder.ivPhoto)
                    .load(uri)
                    .placeholder(R.color.cF6F6F6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivPhoto)
            }
            holder.itemView.setOnClickListener {
                mItemClickListener?.onItemClick(
                    it,
                    holder.absoluteAdapterPosition
                )
            }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            holder.itemView.setOnLongClickListener {
                mOnItemLongClickListener?.onItemLongClick(
                    holder,
                    holder.absoluteAdapterPosition,
                    it
                )
                true
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mItemClickListener = listener
    }

    fun setItemLongClickListener(listener: OnItemLongClickListener) {
        this.mOnItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        this.mOnItemChildClickListener = listener
    }

    /**
     * openPicture is called from the add tile, and onItemClick from image tiles with the position
     * read at tap time.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)

        fun openPicture()
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(holder: RecyclerView.ViewHolder?, position: Int, v: View?)
    }

    interface OnItemChildClickListener {
        fun onItemDeleted()
    }

    inner class ImageViewHolder(binding: ItemComplaintImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ivPhoto = binding.ivPhoto
        val ivClose = binding.ivClose
        val tvDuration = binding.tvDuration
    }

    /**
     * Both view types inflate the same layout in onCreateViewHolder; only onBindViewHolder tells
     * them apart.
     */
    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    /**
     * Copies the constructor list, so later changes to the caller's list do not reach the grid.
     */
    init {
        images = ArrayList()
        images.addAll(list)
    }
}
