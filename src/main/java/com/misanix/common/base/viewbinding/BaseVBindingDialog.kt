/*
 * Base dialog that, in onCreate, fills mBinding through ViewBindingUtil.inflateWithGeneric, runs
 * the initBeforeView hook, sets the binding root as content, and then calls setupViewData.
 */
package com.misanix.common.base.viewbinding

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding

/**
 * 类描述：封装ViewBinding的弹框基类
 */
abstract class BaseVBindingDialog<VB : ViewBinding>(
    context: Context,
    @StyleRes themeResId: Int = 0
) : Dialog(context, themeResId) {

    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        mBinding = ViewBindingUtil.inflateWithGeneric(this, inflater)
        // The binding already exists here, so this hook can adjust its views before they become
        // the dialog's content.
        initBeforeView()
        setContentView(mBinding.root)
        setupViewData()
    }

    /**
     * 是否已经被初始化
     */
    fun initializeBinding(): Boolean {
        // This returns false until onCreate has assigned mBinding.
        return this::mBinding.isInitialized
    }


    /**
     * 初始之前的一些操作
     */
    open fun initBeforeView() {

    }

    /**
     * 对View的操作
     */
    abstract fun setupViewData()

}
