/*
 * Builds a fresh layout manager on each call: a staggered grid with two columns that scrolls
 * vertically.
 */
package com.yn.medic.discover.biz.doctor.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

object FamousDoctorContentLayoutManagerFactory : () -> StaggeredGridLayoutManager {

    override fun invoke(): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
}
