/*
 * Builds a labeled single-choice row. The constructor reads the LineRadioView styled attributes,
 * takes a fixed button width from a dimension resource and configures the title, mark and dividers
 * once in setupView. setSelectGroupData then adds one RadioButton per RGroupBean, giving each its
 * list index as view id and its bean id as tag. It also installs a group listener that recolors
 * every button and passes the checked button's tag to the stored OnGroupCheckListener.
 * setDefaultOption checks a button by child position, so the buttons from setSelectGroupData must
 * exist first.
 */
package com.misanix.common.widget.line

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.misanix.common.R
import com.misanix.common.bean.RGroupBean
import com.misanix.common.core.ext.dp2px

class LineRadioGroupView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {
    private var isTop = false
    private var isBottom = false
    private var isStart = true
    /**
     * Pixel width shared by the first three buttons; later buttons wrap their text instead.
     */
    private var radioWidth: Int = 0
    private lateinit var mContext: Context

    //标题
    private var lineTitleStr: String? = ""

    //标识
    private var lineStartStr: String? = ""
    //标识
    private var lineStartColor: Int = Color.parseColor("#F62A2A")

    private var mLineTitle: AppCompatTextView? = null
    private var mLineStart: AppCompatTextView? = null
    private var rbtnGroup: MyRadioGroup? = null
    private var mLineTop: View? = null
    private var mLineBottom: View? = null
    private var mOnGroupCheckListener: OnGroupCheckListener? = null

    init {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.line_radio_group_view, this);
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineRadioView, 0, 0)
        isTop = typedArray.getBoolean(R.styleable.LineRadioView_line_radio_istop, isTop)
        isBottom = typedArray.getBoolean(R.styleable.LineRadioView_line_radio_isbottom, isBottom)
        // Defaults to true; false hides the mark with GONE.
        isStart = typedArray.getBoolean(R.styleable.LineRadioView_line_radio_isstart, isStart)
        lineStartColor = typedArray.getColor(
            R.styleable.LineRadioView_line_start_color, lineStartColor
        )
        lineTitleStr = typedArray.getString(R.styleable.LineRadioView_line_radio_title)
        lineStartStr = typedArray.getString(R.styleable.LineRadioView_line_radio_start)
        radioWidth = context.resources.getDimensionPixelSize(R.dimen.dp_65)
        rbtnGroup = findViewById(R.id.rbtnGroup)
        mLineTitle = findViewById(R.id.line_title)
        mLineStart = findViewById(R.id.line_star)
        mLineTop = findViewById(R.id.top_line)
        mLineBottom = findViewById(R.id.bottom_line)
        setupView()
    }

    private fun setupView() {
        mLineTitle?.text = if (lineTitleStr == null) "" else lineTitleStr
        mLineStart?.apply {
            text = if (lineStartStr == null) "*" else lineStartStr
            setTextColor(lineStartColor)
        }
        mLineStart?.visibility = if (isStart) View.VISIBLE else View.GONE
        mLineTop?.visibility = if (isTop) View.VISIBLE else View.GONE
        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE
    }

    /**
     * defaultOption is a child position, not a bean id; with fewer children the lookup yields null
     * and the non-null cast throws.
     */
    fun setDefaultOption(defaultOption: Int = 0) {
        rbtnGroup?.let {
            val rbtnGo = it.getChildAt(defaultOption) as RadioButton
            rbtnGo.isChecked = true
        }
    }


    /**
     * checkedId is compared with bean ids, not positions. Buttons are appended without removing
     * earlier ones, so a second call adds another set whose view ids start again at 0.
     */
    fun setSelectGroupData(list: List<RGroupBean>, checkedId: Int,listener: OnGroupCheckListener) {
        this.mOnGroupCheckListener = listener
        list.forEachIndexed { index, rGroupBean ->
            val rbtnItems = createRadioButton(rGroupBean, checkedId,index)
            // The condition holds from the fourth item on; with five items it runs for indices 3
            // and 4, setting the same title params twice.
            if (index > 2) {
                // Many options: pin the title to the top instead of centering it
                val layoutParams = mLineTitle?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.run {
                    removeRule(RelativeLayout.CENTER_IN_PARENT)
                    setMargins(dp2px(10), dp2px(5),0,0)
                    // -1 is RelativeLayout.TRUE for this rule.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP,-1)
                }
                // Reassigning the params makes the title lay itself out again with the new rules.
                mLineTitle?.layoutParams = layoutParams
            }
            rbtnGroup?.addView(rbtnItems)
        }
        rbtnGroup?.setOnCheckedChangeListener { group, _ ->
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? RadioButton)?.let { rb ->
                    rb.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (rb.isChecked) R.color.c47426B else R.color.c222222
                        )
                    )
                }
            }
            // If no view in this row matches the checked id, the callback is skipped.
            val rbtnSelect: RadioButton = findViewById(group.checkedRadioButtonId) ?: return@setOnCheckedChangeListener
            // The callback gets the bean id from the tag: for beans with ids 7 and 9, checking the
            // second button (view id 1) reports 9.
            mOnGroupCheckListener?.onCheckValue(rbtnSelect.tag as Int)
        }
    }


    /**
     * Builds one option button; index decides both its view id and whether it gets the fixed
     * width.
     */
    private fun createRadioButton(rGroupBean: RGroupBean, checkedId: Int,index: Int): RadioButton {
        val rbtnItems = RadioButton(mContext)
        val width =  if (index > 2) ViewGroup.LayoutParams.WRAP_CONTENT else radioWidth
        rbtnItems.layoutParams =
            RadioGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        rbtnItems.apply {
            tag = rGroupBean.id
            text = rGroupBean.name
            id = index
            // A checkedId of 0 (nothing stored yet) checks no button.
            isChecked = rGroupBean.id == checkedId
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_3)
            // Removing the standard button drawable leaves the left compound drawable as the only
            // check indicator.
            buttonDrawable = null
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // The color is chosen from the initial state and updated by the group listener when
            // the selection later changes.
            setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (isChecked) R.color.c47426B else R.color.c222222
                )
            )
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.line_check_radio, 0, 0, 0)
        }

        return rbtnItems
    }

    /**
     * Being a fun interface, it can be passed as a lambda to setSelectGroupData.
     */
    fun interface OnGroupCheckListener {
        fun onCheckValue(value: Int)
    }
}
