/*
 * Supplies a new, empty DiscoverAdapter each time the factory function is called.
 */
package com.yn.medic.discover.biz.doctor.fragment

import com.yn.medic.discover.biz.adapter.DiscoverAdapter

object FamousDoctorContentAdapterFactory : () -> DiscoverAdapter {

    override fun invoke(): DiscoverAdapter {
        return DiscoverAdapter()
    }
}
