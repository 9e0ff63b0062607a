/*
 * A read-only form row made of a title, a mark, an optional subject text and top and bottom
 * dividers. The constructor reads styled XML attributes into fields, finds the child views of
 * view_line_title, and then calls setupView once to apply those fields. Public setters then update
 * single views. The background is mirrored onto the inner container both during construction and
 * on later setBackground calls.
 */
package com.misanix.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.misanix.common.R

class LineTitleView : RelativeLayout{


    /**
     * Controls whether the mark is shown, separately from the mark's text.
     */
    private var isStart = true
    private var lineTitleStr: String? =""
    private var lineStartStr: String? = ""
    private var lineSubjectStr: String? = ""
    private var lineSubjectHint: String? =""

    private var lineSubColor = Color.parseColor("#555555")
    private var lineStartColor = Color.parseColor("#F62A2A")


    private var isTop =false
    private var isBottom = false

    /**
     * The subject view is visible only when this is true. setSubject does not change it.
     */
    private var isSubject =false

    private var mLineSubject:AppCompatTextView? =null

    private var viewContainer:RelativeLayout? = null
    private var mLineTitle: AppCompatTextView? =null
    private var mLineStart:AppCompatTextView? =null

    private var mLineTop:View? = null
    private var mLineBottom:View? = null

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){

        LayoutInflater.from(context).inflate(R.layout.view_line_title,this)

        // Each attribute default is the field's current value. getString gives null when an
        // attribute is absent.
        val array =context.obtainStyledAttributes(attrs,R.styleable.LineTitleView,0,0)
        this.isTop = array.getBoolean(R.styleable.LineTitleView_line_istop,isTop)
        this.isBottom = array.getBoolean(R.styleable.LineTitleView_line_isbottom,isBottom)
        this.isStart = array.getBoolean(R.styleable.LineTitleView_line_isstart,isStart)
        this.lineTitleStr  = array.getString(R.styleable.LineTitleView_line_title)
        this.lineStartStr = array.getString(R.styleable.LineTitleView_line_start)

        this.lineStartColor =array.getColor(R.styleable.LineTitleView_line_start_color,lineStartColor)

        this.lineSubjectStr = array.getString(R.styleable.LineTitleView_line_subject)
        this.isSubject = array.getBoolean(R.styleable.LineTitleView_line_issubject,isSubject)
        this.lineSubColor = array.getColor(R.styleable.LineTitleView_line_subject_color,lineSubColor)
        this.lineSubjectHint = array.getString(R.styleable.LineTitleView_android_hint)



        mLineSubject = findViewById<AppCompatTextView>(R.id.line_subject)

        viewContainer = findViewById<RelativeLayout>(R.id.view_container)
        // A background from XML is applied during the superclass constructor, before viewContainer
        // exists, so it is copied to the container here once the container is found.
        if (background != null) {
            viewContainer?.background = background
        }

        mLineTitle = findViewById<AppCompatTextView>(R.id.line_title)

        mLineStart = findViewById<AppCompatTextView>(R.id.line_star)

        mLineTop = findViewById<View>(R.id.top_line)

        mLineBottom = findViewById<View>(R.id.bottom_line)


        setupView()


    }

    /**
     * Called only from the constructor. Later changes go through the setters, which update the
     * views directly.
     */
    private fun setupView(){

        if (mLineTitle !=null){
            mLineTitle?.text =if (lineTitleStr.isNullOrEmpty()) "" else lineTitleStr
        }

        if (mLineStart != null){
            // A null mark text becomes "*". Whether it shows at all depends on isStart below.
            mLineStart?.text = lineStartStr ?: "*"
            mLineStart?.setTextColor(lineStartColor)
        }
        if (mLineSubject != null){
            // A null or empty subject becomes "", which lets the hint show in its place.
            mLineSubject?.text = if (lineSubjectStr.isNullOrEmpty()) "" else lineSubjectStr
            mLineSubject?.hint = lineSubjectHint
            mLineSubject?.visibility =if (isSubject) View.VISIBLE else View.GONE
        }

        // The mark is hidden with GONE when isStart is false, whatever its text is.
        mLineStart?.visibility =if (isStart) View.VISIBLE else  View.GONE

        mLineTop?.visibility = if (isTop) View.VISIBLE else View.GONE

        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE

    }

    /**
     * res is a dimension resource id. Its pixel value is applied as it is.
     */
    fun setTitleSize(res:Int){
        if (mLineTitle!= null){
            // getDimension gives pixels, so the size is applied as PX and is not scaled again on
            // dense screens.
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
     * Only the view changes. The isBottom field keeps its XML value.
     */
    fun setBottomLine(isBottom:Boolean){
        mLineBottom?.visibility = if (isBottom) View.VISIBLE else View.GONE
    }

    /**
     * Sets only the text. If line_issubject was false, the subject stays GONE.
     */
    fun setSubject(content:String){
        lineSubjectStr = content
        if (mLineSubject != null){
            mLineSubject?.text = content
        }
    }


    /**
     * There is a null check because the superclass constructor can call this before viewContainer
     * is assigned.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        if (viewContainer != null) {
            viewContainer?.background = background
        }
    }


}
