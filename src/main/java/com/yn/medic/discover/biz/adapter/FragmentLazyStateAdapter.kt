package com.yn.medic.discover.biz.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter over a fixed list of channel fragments; only the page on screen is resumed.
 */
class FragmentLazyStateAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count is the list's size, so the list and the pager must stay in step.
     */
    override fun getCount(): Int = fragments.size

    /**
     * Returns the instance held in the list rather than creating one, so position must be below
     * getCount.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
