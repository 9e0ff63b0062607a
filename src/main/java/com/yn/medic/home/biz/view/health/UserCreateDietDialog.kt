/*
 * Shows a bottom-anchored dialog where the user picks a diet option from a dropdown and types what
 * they ate, then passes the result to an OnDietFileClickListener. The caller supplies the options
 * and a creation time through setDietOptions and registers a listener before the user submits.
 * Tapping the option label opens a popup that holds the shared options list. Picking an item
 * records its position, updates the label and closes the popup. Submitting checks both fields,
 * reports the chosen option's code, the typed text and the stored time, clears the inputs and
 * dismisses.
 */
package com.yn.medic.home.biz.view.health

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.getScreenWidth
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.pop.PopupWindowManager
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DietOptionAdapter
import com.yn.medic.home.biz.databinding.ViewCreateDietDialogBinding
import com.yn.medic.home.biz.databinding.ViewDietOptionsBinding

class UserCreateDietDialog : DialogFragment() {

    /**
     * Created lazily, so setDietOptions can fill it before onViewCreated attaches it to the
     * popup's list.
     */
    private val mTypeAdapter by lazy { DietOptionAdapter() }
    /**
     * Inflated once and reused as the popup content every time the options dropdown opens.
     */
    private val mDietBinding by lazy { ViewDietOptionsBinding.inflate(layoutInflater) }

    /**
     * Index of the last picked option. It starts at 0 and is not reset after a submit, so it only
     * matters once the label shows a chosen name.
     */
    private var mPosition = 0
    private var mListener: OnDietFileClickListener? = null
    /**
     * Set in onAttach. onStart and toDietOptions read it, so they depend on attach having already
     * run.
     */
    private lateinit var mContext: Context

    private lateinit var mBinding: ViewCreateDietDialogBinding

    /**
     * Supplied by setDietOptions and passed back unchanged with each submission.
     */
    private var createTime = ""

    interface OnDietFileClickListener {
        fun onSubmitDietFile(
            code: String,
            content: String,
            time: String
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogThemeHome)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ViewCreateDietDialogBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    fun setOnDietFileClickListener(listener: OnDietFileClickListener) {
        mListener = listener
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            it.setGravity(Gravity.BOTTOM)
            //设置窗口属性
            it.setWindowAnimations(R.style.BottomDialog_Animation)
            //去掉dialog默认的padding
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full screen width with wrap-content height turns the dialog into a bottom sheet
            // sized to its content.
            params.width = mContext.getScreenWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.navigationBarColor = ContextCompat.getColor(mContext, R.color.cFFFFFF)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            // Outside touches and normal cancel are turned off, but the key listener below still
            // lets Back close the dialog. Returning true consumes the key event.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener { _, i, _ ->
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        mBinding.tvContent.setOnClickListener { toDietOptions() }
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnSubmit.setOnClickListener{ onSubmitDiet(it)}
        mDietBinding.rcvOptions.adapter = mTypeAdapter
        mTypeAdapter.setOnItemClickListener { _, _, position -> optionResult(position) }
    }

    private fun optionResult(position: Int) {
        mPosition = position
        // Marks the picked row in the adapter, then copies its name into the label, which
        // onSubmitDiet checks as proof of a selection.
        mTypeAdapter.setOptionIndex(position)
        mBinding.tvContent.text = mTypeAdapter.getItem(position).name
        // Closes the shared popup opened by toDietOptions.
        PopupWindowManager.getInstance().close()
    }

    private fun onSubmitDiet(view: View) {
        // Ignores rapid repeat taps on the same view id, so one tap yields at most one callback.
        if (VClickUtils.isFastDoubleClick(view.id)) return
        val option = mBinding.tvContent.text.toString().trim()
        val content = mBinding.etContent.text.toString().trim()

        if (option.isEmpty()){
            ToastUtils.showShort("请选择要记录的内容")
            return
        }

        if(content.isEmpty()){
            ToastUtils.showShort("请填写今天吃了什么")
            return
        }

        // The code comes from the remembered position, not from the label text.
        val code = mTypeAdapter.getItem(mPosition).code
        mListener?.onSubmitDietFile(code, content, createTime)
        // Fields are cleared before dismiss, so a reused dialog instance opens empty.
        mBinding.tvContent.text = ""
        mBinding.etContent.text?.clear()
        dismiss()
    }

    private fun toDietOptions() {
        // Hides the soft keyboard so it does not cover the dropdown.
        activity?.let { it.hideKeyboard() }
        val optionHeight = resources.getDimensionPixelOffset(com.misanix.common.R.dimen.dp_170)
        // Sizes the popup from the dp_170 dimension and 125dp, gives it a transparent background
        // and anchors it below the label.
        PopupWindowManager.getInstance()
            .init(mDietBinding.root, optionHeight, mContext.dp2px(125f))
            .setAnimationStyle(com.misanix.common.R.style.TopPopAnim)
            .setBackgroundDrawable(Color.parseColor("#00000000"))
            .showAsDropDown(mBinding.tvContent)
    }

    fun setDietOptions(data: List<DietOptionBean>,  createTime: String) {
        this.createTime = createTime
        // Works before the view exists because the adapter is lazy. Replacing the list leaves
        // mPosition unchanged.
        mTypeAdapter.setList(data)
    }

}
