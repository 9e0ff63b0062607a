/*
 * Base fragment that keeps the attached Context in mContext and builds its view from mBinding.
 * onCreateView inflates it through ViewBindingUtil.inflateWithGeneric, and onViewCreated then
 * calls initView followed by initData.
 */
package com.misanix.common.base.viewbinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseVBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set only from onAttach onward, so reading it earlier throws.
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's layoutInflater property rather than the inflater parameter. The
        // false flag leaves the view unattached, so the fragment system adds it to the container.
        mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the root view exists, so mBinding's views are ready for use.
        initView()
        initData()
    }


    /**
     * 是否已经被初始化
     */
    fun initializeBinding(): Boolean {
        return this::mBinding.isInitialized
    }


    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化Data
     */
    abstract fun initData()


}
