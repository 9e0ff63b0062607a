/*
 * Builds a labeled text-input row. The constructor inflates a layout into this RelativeLayout,
 * reads the LineEditView styled attributes into fields, looks up the child views and calls
 * setupView once to push those values into them. After that, the public setters write straight
 * into the child views and never rerun setupView. Only setTitleMark also updates its backing
 * field. getInputContent reads back the trimmed field text, and setBackground copies any
 * background onto the inner container as well.
 */
package com.misanix.common.widget.line

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.misanix.common.R

class LineInputEditView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    //边框线
    private var isTop = false
    private var isBottom = false

    //标题
    private var lineTitleStr: String? = ""

    //标识
    private var lineStartStr: String? = ""
    //标识
    private var lineStartColor: Int = Color.parseColor("#F62A2A")

    //提示
    private var lineHint: String? = ""

    //行数
    private var lineNumber = 1

    //限制单行输入
    private var lineSingleLine: Boolean = true

    //输入类型
    private var lineContInput: Int = 0


    /**
     * Child view references stay null if the inflated layout lacks the matching id; every use goes
     * through a safe call, so a missing child is skipped without error.
     */
    private var mLineTitle: AppCompatTextView? = null
    private var mLineStart: AppCompatTextView? = null
    private var mLineContent: AppCompatEditText? = null
    private var viewContainer: RelativeLayout? = null
    private var viewTitle: RelativeLayout? = null
    private var mLineTop: View? = null
    private var mLineBottom: View? = null

    init {
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_input_form, this);
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LineEditView, 0, 0)
        isTop = typedArray.getBoolean(R.styleable.LineEditView_line_edit_istop, isTop)
        isBottom = typedArray.getBoolean(R.styleable.LineEditView_line_edit_isbottom, isBottom)
        // getString returns null when the attribute is absent, replacing the empty default;
        // setupView then shows an empty title and a "*" mark.
        lineTitleStr = typedArray.getString(R.styleable.LineEditView_line_edit_title)
        lineStartStr = typedArray.getString(R.styleable.LineEditView_line_edit_start)
        lineStartColor = typedArray.getColor(
            R.styleable.LineEditView_line_edit_start_color, lineStartColor
        )

        lineHint = typedArray.getString(R.styleable.LineEditView_android_hint)
        lineNumber = typedArray.getInt(R.styleable.LineEditView_android_lines, lineNumber)
        lineSingleLine =
            typedArray.getBoolean(R.styleable.LineEditView_line_edit_singleline, lineSingleLine)
        lineContInput =
            typedArray.getInt(R.styleable.LineEditView_android_inputType, lineContInput)

        mLineTitle = findViewById(R.id.line_title)
        mLineStart = findViewById(R.id.line_star)
        mLineContent = findViewById(R.id.line_content)
        viewContainer = findViewById(R.id.view_container)
        viewTitle = findViewById(R.id.view_title)
        mLineTop = findViewById(R.id.top_line)
        mLineBottom = findViewById(R.id.bottom_line)
        // Must run after the lookups above; this is the only place the attribute fields are
        // applied to the views.
        setupView()
    }

    private fun setupView() {
        mLineTitle?.text = if (lineTitleStr == null) "" else lineTitleStr
        mLineStart?.apply {
            text = if (lineStartStr == null) "*" else lineStartStr
            setTextColor(lineStartColor)
        }
        mLineContent?.apply {
            // An inputType of 0 (attribute absent) keeps the field's own input type.
            if (lineContInput != 0) inputType = lineContInput
            hint = lineHint
            // The android:lines count is applied only in multi-line mode; single-line mode keeps
            // one line.
            if (lineSingleLine) {
                setSingleLine(lineSingleLine)
            } else {
                isSingleLine = false
                setLines(lineNumber)
            }
        }
        // Both dividers default to false, so without the attributes they are GONE and take no
        // space.
        mLineTop?.visibility = if (isTop) View.VISIBLE else View.GONE
        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE

    }

    /**
     * res is a dimension resource id; for example a 16dp dimension at density 2 gives a 32 pixel
     * title.
     */
    fun setTitleSize(res: Int) {
        // The dimension is read in pixels and applied as pixels.
        mLineTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(res))
    }

    /**
     * The field copy is only read by setupView, which does not run again, so the text view change
     * is what shows.
     */
    fun setTitleMark(content: String) {
        this.lineStartStr = content
        this.mLineStart?.text = content
    }

    fun setEditHint(hintText: String) {
        this.mLineContent?.hint = hintText
    }

    /**
     * Turning these off stops focus by key or touch and long-press menus while the text stays
     * visible; the view's enabled state is not changed.
     */
    fun setEditTextEnable(mode: Boolean) {
        this.mLineContent?.isFocusable = mode
        this.mLineContent?.isFocusableInTouchMode = mode
        this.mLineContent?.isLongClickable = mode
    }

    /**
     * Edits the title container's layout params in place: true drops vertical centering, false
     * adds it back; nothing happens if the params are null.
     */
    private fun setTitleRule(isOverLine: Boolean) {
        (this.viewTitle?.layoutParams as LayoutParams?)?.apply {
            if (isOverLine) {
                removeRule(CENTER_VERTICAL)
            } else {
                addRule(CENTER_VERTICAL)
            }
        }
    }

    fun setInputCont(content: String) {
        mLineContent?.setText(content)
    }

    /**
     * From then on only characters in digits are accepted from typing, e.g. "0123456789" rejects
     * letters.
     */
    fun setDigits(digits: String) {
        mLineContent?.keyListener = DigitsKeyListener.getInstance(digits)
    }

    fun getInputWidget(): AppCompatEditText? {
        return mLineContent
    }

    /**
     * Leading and trailing whitespace is trimmed, so "  12 " comes back as "12".
     */
    fun getInputContent(): String {
        return mLineContent?.text.toString().trim()
    }

    /**
     * If the superclass constructor sets a background, viewContainer is still null at that point
     * and only this layout receives the drawable.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        viewContainer?.background = background
    }
}
