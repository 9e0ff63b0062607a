/*
 * Binds a multi-type list of notes (text, image grid, video, single large image) with load-more
 * support. convert first fills the parts every row shares: avatar, name, time, counts, collect and
 * praise icons, and the content with its topic. It then branches on the row's view type to wire
 * the media views. Every media click puts the tapped ImageView into SimpleTransformer under the
 * resource id, and only then opens ViewerHelper's viewer. For the video and large-image rows, the
 * NoteResBean that a click needs is stored as a view tag keyed by the view's own id.
 */
package com.yn.medic.home.biz.adapter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResBean
import com.misanix.common.bean.discover.note.NoteType
import com.misanix.common.core.ext.dip2px
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.util.DateUtils
import com.misanix.common.widget.grid.AutoGridView
import com.misanix.common.widget.grid.adapter.SimpleAutoGridAdapter
import com.misanix.common.widget.viewer.SimpleTransformer
import com.misanix.common.widget.viewer.note.ViewerHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.yn.medic.home.biz.R

/**
 * The list starts empty because null data is passed to the superclass. Every media click casts
 * mContext to AppCompatActivity, so it must be an activity for those clicks to work.
 */
class DoctorMultiAdapter(val mContext: Context) : BaseMultiItemQuickAdapter<NoteBean, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Built once per adapter on first use. The default doctor image stands in while loading, on
     * error and for a null URL. skipMemoryCache makes Glide bypass its memory cache for avatars.
     */
    private val avatarOptions: RequestOptions by lazy {
        RequestOptions()
            .placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
            .fallback(R.mipmap.ic_doctor_default)
            .skipMemoryCache(true)
    }

    /**
     * Each NoteBean's item type must equal one of these NoteType values so the adapter can pick
     * the matching row layout.
     */
    init {
        addItemType(NoteType.TYPE_TEXT.value, R.layout.item_doctor_note_text)
        addItemType(NoteType.TYPE_IMAGE.value, R.layout.item_doctor_note_image)
        addItemType(NoteType.TYPE_VIDEO.value, R.layout.item_doctor_note_video)
        addItemType(NoteType.TYPE_IMAGE_LARGE.value, R.layout.item_doctor_note_image_large)
    }

    override fun convert(holder: BaseViewHolder, item: NoteBean) {
        val ivAvatar = holder.getView<RoundedImageView>(R.id.ivAvatar)
        Glide.with(ivAvatar).load(item.avatarUrl).apply(avatarOptions).into(ivAvatar)

        val tvCollect = holder.getView<AppCompatTextView>(R.id.tvCollect)
        // The star icon follows isCollectFormat; the praise icon below follows isLikeFormat in the
        // same way.
        switchViewState(tvCollect, if (item.isCollectFormat) R.mipmap.ic_note_star_pre else R.mipmap.ic_note_star_nor)

        val tvPraise = holder.getView<AppCompatTextView>(R.id.tvPraise)
        switchViewState(tvPraise, if (item.isLikeFormat) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor)

        val tvContent = holder.getView<ExpandableTextView>(R.id.tvContent)
        // Appends the topic in bracket-and-parenthesis form. For example, content "Hi", topic
        // "Flu" and topStatus 1 produce "Hi[#Flu](1)".
        tvContent.setContent("${item.content}[#${item.topic}](${item.topStatus})")
        tvContent.setLinkClickListener { type: LinkType, content: String?, selfContent: String? ->
            if (LinkType.SELF == type) {

            }
        }

        // createdAt is in seconds and is multiplied by 1000 to get milliseconds. The pin badge is
        // hidden when topStatus is 0. The divider is hidden only on the last position: with 5
        // items, position 4 hides it.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvTime, DateUtils.getTimeFormatText(item.createdAt * 1000))
            .setText(R.id.tvComment, item.countComment.toString())
            .setText(R.id.tvCollect, item.countCollect.toString())
            .setText(R.id.tvPraise, item.countLike.toString())
            .setText(R.id.tvRole, item.roleFormat)
            .setGone(R.id.tvTop, item.topStatus == 0)
            .setGone(R.id.viewLine, holder.absoluteAdapterPosition == data.size - 1)

        when (holder.itemViewType) {
            NoteType.TYPE_VIDEO.value -> {
                // With no resources, the recycled view's click listener and tag are cleared so it
                // does not keep acting on a previous row. The return ends convert, since nothing
                // follows this branch.
                if (item.resource.isEmpty()) {
                    val ivEmpty = holder.getView<AppCompatImageView>(R.id.ivPhoto)
                    ivEmpty.setOnClickListener(null)
                    ivEmpty.setTag(ivEmpty.id, null)
                    return
                }
                val ivVideo = holder.getView<AppCompatImageView>(R.id.ivPhoto)

                // The first resource is saved on the view so the click handler reads it back from
                // the tag.
                ivVideo.setTag(ivVideo.id, item.resource[0])
                ivVideo.setOnClickListener {
                    val noteResBean = ivVideo.getTag(ivVideo.id) as NoteResBean
                    SimpleTransformer.put(noteResBean.id, ivVideo)

                    // The viewer opens at the first resource, with the note's whole resource list.
                    ViewerHelper
                        .provideImageViewerBuilder(mContext as AppCompatActivity, item.resource[0], item.resource)
                        .show()
                }
            }

            NoteType.TYPE_IMAGE.value -> {
                val autoImageGrid = holder.getView<AutoGridView>(R.id.ivMulti)

                /**
                 * 将所有 ImageView 的信息存放到 map 中，方便加载大图的时候生成过渡动画时使用
                 */
                fun getItemChildImageView() {
                    // Each grid child is expected to be a LinearLayoutCompat whose first child is
                    // an image view tagged with its NoteResBean. Any other shape throws a
                    // ClassCastException.
                    autoImageGrid.children.forEach {
                        val linearLayout = it as LinearLayoutCompat
                        val imageView = linearLayout.getChildAt(0) as AppCompatImageView

                        val item = imageView.getTag(imageView.id) as NoteResBean
                        SimpleTransformer.put(item.id, imageView)
                    }
                }

                // A fresh grid adapter is made on every bind from this note's resources; each cell
                // loads its resource's url with Glide.
                val adapter = SimpleAutoGridAdapter(item.resource)
                adapter.imageLoader = { _, data, imageView ->
                    val item = data as NoteResBean

                    Glide.with(imageView).load(item.url).into(imageView)
                }
                autoImageGrid.adapter = adapter
                // All cells are registered before the viewer opens, so the viewer can find the
                // view of whichever image it starts on or moves to. The viewer starts at the
                // tapped position.
                autoImageGrid.setOnItemClickListener { position, data ->
                    getItemChildImageView()

                    ViewerHelper
                        .provideImageViewerBuilder(mContext as AppCompatActivity, item.resource[position], item.resource)
                        .show()
                }
            }

            NoteType.TYPE_IMAGE_LARGE.value -> {
                // The longest side is capped at two thirds of the screen width minus 87dp. For
                // example, a 1080px screen at density 3 gives (1080 - 261) * 2 / 3 = 546.
                val imageMaxSize = (getScreenWidth(mContext) - dip2px(context, 87f)) * 2 / 3

                // Assumes at least one resource; an empty list throws IndexOutOfBoundsException
                // here.
                val resourceBean = item.resource[0]

                var imageWidth: Int
                var imageHeight: Int
                // The longer side is scaled to imageMaxSize and the other side keeps the aspect
                // ratio. With a max of 546, 600x1200 becomes 273x546 and 1200x600 becomes 546x273.
                if (resourceBean.height > resourceBean.width) {
                    imageHeight = imageMaxSize
                    imageWidth = (resourceBean.width.toFloat() / resourceBean.height * imageMaxSize).toInt()
                } else {
                    if (resourceBean.height < resourceBean.width) {
                        imageWidth = imageMaxSize
                        imageHeight = (resourceBean.height.toFloat() / resourceBean.width * imageMaxSize).toInt()
                    } else {
                        if (resourceBean.width != resourceBean.height) {
                            imageWidth = resourceBean.width
                            imageHeight = resourceBean.height
                        } else {
                            // Equal sides reach this branch, so a square image becomes
                            // imageMaxSize on both sides.
                            imageHeight = imageMaxSize
                            imageWidth = (resourceBean.width.toFloat() / resourceBean.height * imageMaxSize).toInt()
                        }
                    }
                }

                val ivPhoto = holder.getView<AppCompatImageView>(R.id.ivPhoto)

                ivPhoto.setTag(ivPhoto.id, resourceBean)
                Glide.with(ivPhoto).load(resourceBean.url).into(ivPhoto)

                // The layout params are replaced on every bind, so a recycled view takes this
                // image's size.
                ivPhoto.layoutParams = LinearLayoutCompat.LayoutParams(imageWidth, imageHeight)
                ivPhoto.setOnClickListener {
                    val noteResBean = ivPhoto.getTag(ivPhoto.id) as NoteResBean
                    SimpleTransformer.put(noteResBean.id, ivPhoto)

                    ViewerHelper
                        .provideImageViewerBuilder(mContext as AppCompatActivity, resourceBean, item.resource)
                        .show()
                }
            }

            else -> {
            }
        }
    }

    /**
     * The drawable is placed at the text's start-left side. If the resource cannot be loaded, the
     * view keeps its previous drawable.
     */
    private fun switchViewState(v: AppCompatTextView, res: Int) {
        val drawable = ContextCompat.getDrawable(v.context, res)
        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            v.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
    }

}
