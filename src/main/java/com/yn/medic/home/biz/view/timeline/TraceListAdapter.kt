/*
 * Shows a list of Trace entries as a vertical timeline in a RecyclerView, where each row has a
 * dot, an upper and a lower connector line, and two texts. getItemViewType marks row 0 as the top
 * type. onBindViewHolder uses that type to pick the dot drawable and the line visibility, then
 * bind fills in the texts.
 */
package com.yn.medic.home.biz.view.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ItemDoctorNoteBinding

class TraceListAdapter(
    val traceList: List<Trace>
) : RecyclerView.Adapter<TraceListAdapter.LineViewHolder>() {

    companion object {
        private const val TYPE_TOP = 0
        private const val TYPE_NORMAL = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val binding = ItemDoctorNoteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TOP) {
            // INVISIBLE rather than GONE keeps the line's space, so the first dot stays aligned
            // with the dots below it.
            holder.tvTopLine.visibility = View.INVISIBLE // 第一个时，上半部分为透明，设置为不可见
            holder.tvDot.setBackgroundResource(R.drawable.shape_timelline_dot_first)
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Holders are recycled, so a line hidden for the first row must be shown again here.
            holder.tvTopLine.visibility = View.VISIBLE       // 设置为可见
            holder.tvDot.setBackgroundResource(R.drawable.shape_timelline_dot_normal)
            // 末位，下半部分隐藏
            if (position == traceList.size - 1) {
                // With three items, only position 2 matches size − 1, so only the last row loses
                // its lower line.
                holder.tvBottomLine.visibility = View.GONE
            } else {
                holder.tvBottomLine.visibility = View.VISIBLE
            }
        }

        holder.bind(getItem(position))
    }

    private fun getItem(position: Int): Trace {
        return traceList[position]
    }

    override fun getItemCount(): Int {
        return traceList.size
    }

    /**
     * 区分Item布局 [TYPE_TOP]:第一个，[TYPE_NORMAL]:第2个 - 第n个
     */
    override fun getItemViewType(position: Int): Int {
        // Only index 0 gets TYPE_TOP, and every later row gets TYPE_NORMAL.
        return if (position == 0) TYPE_TOP else TYPE_NORMAL
    }

    /**
     * 用 viewHolder 保存View
     */
    inner class LineViewHolder(mBinding: ItemDoctorNoteBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        var tvDot: AppCompatTextView = mBinding.tvDot
        var tvTopLine: AppCompatTextView = mBinding.tvTopLine
        var tvBottomLine: AppCompatTextView = mBinding.tvBottomLine
        private val tvName: AppCompatTextView = mBinding.tvName
        private val tvContent: AppCompatTextView = mBinding.tvContent
        fun bind(item: Trace) {
            // The time goes into tvName and the station text into tvContent.
            tvName.text = item.acceptTime
            tvContent.text = item.acceptStation
        }
    }
}
