/*
 * Pairs three fragments with three tab titles in setViewPager. Each fragment's argument equals its
 * tab position: 0 for notes, 1 for liked, 2 for collected. Adding or reordering a tab means
 * changing the fragment list and the title array together.
 */
package com.lorvozo.chat.ui.profile.interactive

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.lorvozo.chat.databinding.ActivityInteractiveCenterBinding
import com.lorvozo.chat.ui.profile.MineFollowActivity
import com.lorvozo.chat.ui.profile.interactive.fragment.MineArticlesFragment
import com.lorvozo.chat.ui.profile.interactive.fragment.MineNoteFragment

/**
 * My notes: own articles with their review state, liked and collected notes; the follow list.
 */
class InteractiveCenterActivity : BaseVBindingActivity<ActivityInteractiveCenterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener { finish() }
        mBinding.ivFollow.setOnClickListener { startActivity(Intent(this, MineFollowActivity::class.java)) }
    }

    override fun initData() {
        val fragments: MutableList<Fragment> = mutableListOf(
            MineArticlesFragment.newInstance(0),
            MineNoteFragment.newInstance(1),
            MineNoteFragment.newInstance(2)
        )
        mBinding.mTabLayout.setViewPager(mBinding.mViewPager, arrayOf("笔记", "赞过", "收藏"), this, fragments)
    }
}
