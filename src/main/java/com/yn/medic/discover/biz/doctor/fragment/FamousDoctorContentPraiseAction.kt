/*
 * Handles a like tap on a note: flips its like state and count, redraws the praise icon and number
 * through the fragment's adapter, then tells the presenter, so the screen updates before the
 * request is sent.
 */
package com.yn.medic.discover.biz.doctor.fragment

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.misanix.common.bean.discover.note.NoteBean
import com.yn.medic.discover.biz.R
import com.yn.medic.discover.biz.mvp.contract.DiscoverHomeContract

class FamousDoctorContentPraiseAction(
    private val bean: NoteBean,
    private val fragment: FamousDoctorContentFragment,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        // Toggle the like state locally, then update the count to match
        bean.isLike = if (bean.isLike == 0) 1 else 0
        // Must follow the flag flip so the count moves toward the new state, e.g. 5 becomes 6 on
        // like and 4 on unlike.
        bean.countLike = if (bean.isLikeFormat()) bean.countLike + 1 else bean.countLike - 1

        val src = if (bean.isLikeFormat()) R.mipmap.ic_note_praise_pre else R.mipmap.ic_note_praise_nor
        fragment.mAdapter.switchViewState(view.findViewById<AppCompatTextView>(R.id.tvPraise), src, bean.countLike)

        (fragment.mPresenter as DiscoverHomeContract.ContentPresenter).asyncNotePraise(bean.id, bean.userId, bean.isLikeFormat())
    }
}
