/*
 * A bottom-sheet dialog for recording a diet entry: the user picks a category from a popup list
 * and types what they ate. On submit, the chosen option's code, the text and a date supplied by
 * the caller go to the registered listener. Callers supply the options and date through
 * setDietOptions and the receiver through setOnDietFileClickListener. mPosition carries the picked
 * option from the popup click to submit. Window styling is applied in onStart each time the dialog
 * starts, and views are wired in onViewCreated.
 */
package com.lorvozo.chat.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.widget.pop.PopupWindowManager
import com.lorvozo.chat.R
import com.yn.medic.home.biz.adapter.DietOptionAdapter
import com.lorvozo.chat.databinding.ViewCreateDietDialogBinding
import com.yn.medic.home.biz.databinding.ViewDietOptionsBinding

class UserCreateDietDialog : DialogFragment() {
    private lateinit var mBinding: ViewCreateDietDialogBinding
    private lateinit var mContext: Context
    private val mTypeAdapter: DietOptionAdapter by lazy { DietOptionAdapter() }
    /**
     * The option list lives in its own binding, shown in a popup window rather than inside the
     * dialog's layout.
     */
    private val mDietBinding by lazy { ViewDietOptionsBinding.inflate(layoutInflater) }
    private var mListener: OnDietFileClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for screen width, colour lookup and dp conversion in onStart and the popup.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the title-less theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    fun setOnDietFileClickListener(listener: OnDietFileClickListener) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                //底部显示
                setGravity(Gravity.BOTTOM)
                //动画
                setWindowAnimations(R.style.BottomDialog_Animation)
                //取消背景灰色
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //宽高
                attributes.apply {
                    // Makes the bottom sheet span the full screen width, with height following its
                    // content.
                    width = getScreenWidth(mContext)
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Writes the edited attributes back to the window so the size change takes
                    // effect.
                    window?.setAttributes(this)
                }
                navigationBarColor = ContextCompat.getColor(mContext, R.color.cFFFFFF)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ViewCreateDietDialogBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Cancelling is off, so the key listener handles Back by dismissing explicitly, while
            // outside touches are ignored.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
        mBinding.apply {
            tvContent.setOnClickListener { toDietOptions() }
            ivClose.setOnClickListener { dismiss() }
            btnSubmit.setOnClickListener { onSubmitDiet() }
        }
        mDietBinding.rcvOptions.apply {
            adapter = mTypeAdapter
        }
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            optionResult(position)
        }
    }

    /**
     * Remembers the index for submit, highlights it in the adapter, shows its name in the field,
     * and closes the popup through the shared PopupWindowManager.
     */
    private fun optionResult(position: Int) {
        mPosition = position
        mTypeAdapter.setOptionIndex(position)
        mBinding.tvContent.text = mTypeAdapter.getItem(position).name
        PopupWindowManager.getInstance().close()
    }

    /**
     * Read only in onSubmitDiet, and only after tvContent is non-empty, which normally means
     * optionResult has set it.
     */
    private var mPosition = 0

    private fun onSubmitDiet() {
        val content = mBinding.tvContent.text.toString().trim()
        val title = mBinding.etContent.text.toString().trim()
        // The category is checked before the text; an empty field means no option was picked.
        if (content.isEmpty()) {
            ToastUtils.showShort("请选择要记录的内容")
            return
        }
        if (title.isEmpty()) {
            ToastUtils.showShort("请填写今天吃了什么")
            return
        }
        // The code is looked up by the stored index, not by the displayed name.
        val code = mTypeAdapter.getItem(mPosition).code
        // With no listener nothing is sent, but the fields are still cleared and the dialog
        // dismissed.
        mListener?.onSubmitDietFile(code, title, createTime)
        // Cleared so a reused instance opens empty next time.
        mBinding.tvContent.text = ""
        mBinding.etContent.text?.clear()
        dismiss()
    }

    private fun toDietOptions() {
        // Hides the keyboard so it does not cover the popup dropping below the field.
        activity?.hideKeyboard()
        val windowWidth = resources.getDimensionPixelOffset(com.misanix.common.R.dimen.dp_170)
        // Width comes from a dimension resource and height is 125dp converted to pixels; the popup
        // background is fully transparent.
        val popUpWindow =
            PopupWindowManager.getInstance().init(mDietBinding.root, windowWidth, mContext.dp2px(125f))
                .setAnimationStyle(2132018000)
                .setBackgroundDrawable(Color.parseColor("#00000000"))
        popUpWindow.showAsDropDown(mBinding.tvContent)
    }

    private var createTime = ""
    fun setDietOptions(data: List<DietOptionBean>, createTime: String) {
        // The date is passed through unchanged to onSubmitDietFile; the option list replaces
        // whatever the adapter held.
        this.createTime = createTime
        mTypeAdapter.setList(data)
    }

    interface OnDietFileClickListener {
        fun onSubmitDietFile(code: String, content: String, time: String)
    }

}
