/*
 * Hosts a FragmentCategoryBinding layout through BaseSupperFragment; newInstance builds it with no
 * arguments, and initView and initData add no behaviour of their own.
 */
package com.yn.medic.discover.biz.home.fragment

import android.os.Bundle
import android.view.View
import com.misanix.common.base.BaseSupperFragment
import com.yn.medic.discover.biz.databinding.FragmentCategoryBinding

class CategoryFragment : BaseSupperFragment<FragmentCategoryBinding>() {
    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

}
