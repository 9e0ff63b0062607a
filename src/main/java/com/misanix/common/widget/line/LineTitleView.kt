/*
 * Builds a form-style row from a fixed layout: a title, a mark text, optional subject text or a
 * switch, and top and bottom divider lines. The constructor inflates the layout, reads XML
 * attributes into fields, finds the child views and then calls setupView once to apply those
 * fields. After that, the public setters change the child views directly, and switch changes go to
 * a listener registered by the caller.
 */
package com.misanix.common.widget.line

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import com.misanix.common.R

class LineTitleView : RelativeLayout {

    interface OnSwitchChangeListener {
        fun onSwitchChange(checked: Boolean)
    }

    /**
     * Read only when the switch fires, so it may be registered before or after the view is built.
     */
    private var mOnSwitchChangeListener: OnSwitchChangeListener? = null

    private var isTop = false

    private var isBottom = false

    /**
     * Defaults to true, so the mark shows unless line_isstart is set to false.
     */
    private var isStart: Boolean = true

    private var isSubject = false
    private var isSwitch = false

    private var lineSubjectStr: String? = ""

    private var lineSubjectHint: String? = ""

    private var lineTitleStr: String? = ""

    private var lineStartStr: String? = ""

    private var lineTitleColor = Color.parseColor("#222222")

    private var lineSubColor = Color.parseColor("#555555")

    private var lineStartColor = Color.parseColor("#F62A2A")

    private var mLineSubject: AppCompatTextView? = null

    private var viewContainer: RelativeLayout? = null


    private var mLineTitle: AppCompatTextView? = null

    private var mLineStart: AppCompatTextView? = null

    private var mLineTop: View? = null

    private var mLineBottom: View? = null

    private var btnSwitch: Switch? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as root must come first, because every findViewById below looks
        // inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_line_title, this)
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineTitleView, 0, 0)

        isTop = typedArray.getBoolean(R.styleable.LineTitleView_line_istop, isTop)
        isBottom = typedArray.getBoolean(R.styleable.LineTitleView_line_isbottom, isBottom)
        isStart = typedArray.getBoolean(R.styleable.LineTitleView_line_isstart, isStart)

        // getString returns null when the attribute is absent, and setupView turns that null into
        // a default text.
        lineTitleStr = typedArray.getString(R.styleable.LineTitleView_line_title)
        lineTitleColor = typedArray.getColor(R.styleable.LineTitleView_line_title_color, lineTitleColor)

        lineStartStr = typedArray.getString(R.styleable.LineTitleView_line_start)
        lineStartColor = typedArray.getColor(R.styleable.LineTitleView_line_start_color, lineStartColor)

        lineSubjectStr = typedArray.getString(R.styleable.LineTitleView_line_subject)
        isSubject = typedArray.getBoolean(R.styleable.LineTitleView_line_issubject, isSubject)
        lineSubColor = typedArray.getColor(R.styleable.LineTitleView_line_subject_color, lineSubColor)
        lineSubjectHint = typedArray.getString(R.styleable.LineTitleView_android_hint)

        isSwitch = typedArray.getBoolean(R.styleable.LineTitleView_line_switch, isSwitch)

        mLineSubject = findViewById(R.id.line_subject)
        viewContainer = findViewById(R.id.view_container)

        mLineTitle = findViewById(R.id.line_title)
        mLineStart = findViewById(R.id.line_star)

        mLineTop = findViewById(R.id.top_line)
        mLineBottom = findViewById(R.id.bottom_line)

        btnSwitch = findViewById(R.id.btnSwitch)
        // Must run after both the attributes and the child views are loaded, because it reads both
        // and runs only here.
        setupView()
    }

    private fun setupView() {
        mLineTitle?.let {
            it.text = lineTitleStr ?: ""
            it.setTextColor(lineTitleColor)
        }

        mLineStart?.let {
            // A missing line_start attribute gives the mark "*", so a plain row shows "*" in
            // lineStartColor unless isStart hides it.
            it.text = lineStartStr ?: "*"
            it.setTextColor(lineStartColor)
        }
        mLineSubject?.let {
            it.text = lineSubjectStr ?: ""
            it.hint = lineSubjectHint
            it.visibility = if (isSubject) VISIBLE else GONE
        }
        mLineStart?.visibility = if (isStart) View.VISIBLE else View.GONE
        mLineTop?.visibility = if (isTop) View.VISIBLE else View.GONE
        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE

        if (isSwitch) {
            mLineSubject?.visibility=View.GONE
            btnSwitch?.visibility = View.VISIBLE

            // The switch listener is attached only when line_switch is true, so setCheck on a row
            // without it never reaches mOnSwitchChangeListener.
            btnSwitch?.setOnCheckedChangeListener { compoundButton, b ->
                mOnSwitchChangeListener?.onSwitchChange(b)
            }
        }
        // the subject text takes precedence over the switch
        if (isSubject){
            btnSwitch?.visibility = View.GONE
        }
    }

    /**
     * Returns null only if the inflated layout has no btnSwitch view.
     */
    fun isChecked(): Boolean? {
        return btnSwitch?.isChecked

    }

    fun setCheck(isCheck: Boolean) {
        btnSwitch?.isChecked = isCheck
    }


    fun setOnSwitchChangeListener(listener: OnSwitchChangeListener) {

        mOnSwitchChangeListener = listener
    }

    fun setTitleStart(isEnable: Boolean) {
        mLineStart?.visibility = if (isEnable) VISIBLE else GONE
    }

    /**
     * The pixel value from getDimension is passed as a pixel size; a 14sp resource at density 2
     * gives 28 px, drawn as 28 px.
     */
    fun setTitleSize(res: Int) {
        mLineTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(res))
    }

    fun setTitleMark(content: String) {
        // The field is read only by setupView, so the text view update on the next line is what
        // the user sees.
        lineStartStr = content
        mLineStart?.let { it.text = content }
    }

    fun setBottomLine(isBottom: Boolean) {
        mLineBottom?.visibility = if (isBottom) VISIBLE else GONE
    }

    fun getLineSubjectView(): AppCompatTextView? {

        return mLineSubject
    }

    fun setSubject(content: String) {
        lineSubjectStr = content
        mLineSubject?.let { it.text = content }
    }

    /**
     * The same drawable is also set on the inner container so that its area shows the background
     * too.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)

        viewContainer?.background = background
    }

}
