/*
 * A labelled form row whose input, mark and title views come from an inflated layout. The
 * constructor reads styled XML attributes into private fields, finds the child views, and then
 * calls setupView once to push those fields into the views. The public setters later change single
 * views directly. setBackground also copies the drawable to the inner container so that it is
 * drawn there.
 */
package com.misanix.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.misanix.common.R

class LineInputEditView: RelativeLayout{


    private var lineTitleStr: String? =""
    private var lineStartStr: String? = ""
    private var lineNumber =1
    private var  lineSingleLine =true
    private var lineStartColor = Color.parseColor("#F62A2A")
    private var lineHint: String? = ""
    private var isTop =false
    private var isBottom = false

    /**
     * Raw android:inputType flags. These are applied to the input field as they are and are never
     * checked.
     */
    private var lineContInput = 0



    private var mLineTitle: AppCompatTextView? =null
    private var mLineStart: AppCompatTextView? =null
    private var mLineContent: AppCompatEditText? = null



    private var viewContainer: RelativeLayout? = null
    private var viewTitle: RelativeLayout? =null

    private var mLineTop:View? = null
    private var mLineBottom: View? = null


    constructor(context: Context,attrs: AttributeSet?):super(context, attrs){

        LayoutInflater.from(context).inflate(R.layout.view_input_form,this)

        // The attributes must be read before setupView runs, because setupView only copies these
        // fields into the views.
        val array = context.obtainStyledAttributes(attrs,R.styleable.LineEditView,0,0)
        this.isTop = array.getBoolean(R.styleable.LineEditView_line_edit_istop,isTop)
        this.isBottom = array.getBoolean(R.styleable.LineEditView_line_edit_isbottom,isBottom)

        // getString returns null when the attribute is absent, so the "" initial value does not
        // survive here.
        this.lineTitleStr = array.getString(R.styleable.LineEditView_line_edit_title)

        // If this is left null, setupView shows "*" as the mark. An empty string set in XML stays
        // empty.
        this.lineStartStr = array.getString(R.styleable.LineEditView_line_edit_start)
        this.lineStartColor = array.getColor(R.styleable.LineEditView_line_edit_start_color,lineStartColor)

        this.lineHint = array.getString(R.styleable.LineEditView_android_hint)

        // Defaults to 1. It only takes effect when line_edit_singleline is false.
        this.lineNumber = array.getInt(R.styleable.LineEditView_android_lines,lineNumber)
        this.lineSingleLine = array.getBoolean(R.styleable.LineEditView_line_edit_singleline,lineSingleLine)

        // Plain text is the default when the attribute is absent, and setupView applies it
        // as is.
        this.lineContInput = array.getInt(R.styleable.LineEditView_android_inputType,InputType.TYPE_CLASS_TEXT)

        // The lookups run after inflate, so they find children in view_input_form. If an id is
        // missing, the field stays null and the null checks below skip it.
        mLineTitle = findViewById<AppCompatTextView>(R.id.line_title)

        mLineStart = findViewById<AppCompatTextView>(R.id.line_star)

        mLineContent = findViewById<AppCompatEditText>(R.id.line_content)

        viewContainer = findViewById<RelativeLayout>(R.id.view_container)

        viewTitle = findViewById<RelativeLayout>(R.id.view_title)

        mLineTop = findViewById(R.id.top_line)
        mLineBottom = findViewById(R.id.bottom_line)

        setupView()

    }


    /**
     * Runs once, from the constructor. The fields it reads can change later through setTitleMark,
     * but that change does not call setupView again.
     */
    private fun setupView(){
          if (mLineTitle != null){
              // A null or empty title becomes "", so the label never shows "null".
              mLineTitle?.text = if (lineTitleStr.isNullOrEmpty()) "" else  lineTitleStr
          }
        if (mLineStart != null){
            mLineStart?.text = lineStartStr ?: "*"
            mLineStart?.setTextColor(lineStartColor)
        }

        if (mLineContent != null){
            mLineContent?.inputType = lineContInput

            if (lineSingleLine){
                // Lines apply only in multi-line mode; with singleline true, android:lines is
                // read but ignored.
                mLineContent?.isSingleLine = lineSingleLine
            }else{
                mLineContent?.isSingleLine = false
                mLineContent?.setLines(lineNumber)
            }

            mLineContent?.hint = lineHint

        }

        // A divider that is not requested is removed from layout with GONE, so it also takes up no
        // space.
        mLineTop?.visibility = if (isTop) View.VISIBLE else View.GONE

        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE

    }

    /**
     * res is a dimension resource id, not a size value.
     */
    fun setTitleSize(res:Int){
        if (mLineTitle!= null){
            // getDimension returns pixels, so the unit passed is PX and no further scaling
            // applies.
            mLineTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(res))
        }
    }

    fun setTitleMark(content:String){
        lineStartStr = content
        if (mLineStart != null){
          mLineStart?.text = content
        }
    }


    /**
     * Turns off focus and the long-press menu, so the keyboard and paste cannot reach the field.
     * The view is not disabled, so it still looks and draws the same.
     */
    fun setEditTextEnable(mode: Boolean) {
        if (mLineContent != null) {
            mLineContent?.isFocusable =mode
        }
        if (mLineContent != null) {
            mLineContent?.isFocusableInTouchMode =mode
        }
        if (mLineContent!= null) {
            mLineContent?.isLongClickable =mode
        }
    }

    /**
     * Setting true drops the CENTER_VERTICAL rule from the title block, and setting false adds it
     * back. The cast assumes the block's layout params come from a RelativeLayout.
     */
    private fun setTitleRule(isOverLine:Boolean){
        if (viewTitle != null) {
            viewTitle?.layoutParams?.let {
                if (isOverLine){ (it as LayoutParams).removeRule(CENTER_VERTICAL)} else { (it as LayoutParams).addRule(CENTER_VERTICAL) }
            }

        }
    }

    fun setInputCont(content:String){
        if (mLineContent != null) {
            mLineContent?.setText(content)
        }
    }

    /**
     * This replaces the current key listener, so only the characters listed in digits can be
     * typed. For example, "0123456789" allows digits only.
     */
    fun setDigits(digits:String){
        if (mLineContent != null) {
            mLineContent?.keyListener = DigitsKeyListener.getInstance(digits)
        }
    }

    fun getInputWidget(): AppCompatEditText? = mLineContent


    /**
     * Leading and trailing whitespace is trimmed. For example, "  abc " gives "abc".
     */
    fun getInputContent():String = mLineContent?.text.toString().trim()

    /**
     * The View constructor can call setBackground before this class's fields are set, so
     * viewContainer may still be null then. The null check covers that call.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        if (viewContainer != null) {
            viewContainer?.background = background
        }
    }

}
