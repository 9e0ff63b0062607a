/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when that icon is tapped. The view registers itself as its own touch, focus
 * and text listener. The public listener setters therefore only store the caller's listener, which
 * onTouch and onFocusChange forward to after their own handling. Focus and text changes both go
 * through setClearIconVisible, which swaps only the right compound drawable.
 */
package com.misanix.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.misanix.common.R

/**
 * 带清空的输入框
 */
class ClearEditText : AppCompatEditText, View.OnTouchListener,
    View.OnFocusChangeListener,
    TextWatcher {
    private lateinit var mClearTextIcon: Drawable

    /**
     * Caller listeners are kept here because the real listener slots hold this view itself.
     */
    private var mOnFocusChangeListener: OnFocusChangeListener? = null
    private var mOnTouchListener: OnTouchListener? = null

    constructor(context: Context) : super(context) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initContext(context)
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener
    }

    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        mOnTouchListener = onTouchListener
    }

    /**
     * 初始化获取清除图标id
     */
    private fun initContext(context: Context) {
        // If the drawable cannot be loaded, no listeners are registered and mClearTextIcon stays
        // uninitialised; the super calls bypass the overrides below so the view is not stored as
        // the caller's listener.
        ContextCompat.getDrawable(context, R.mipmap.ic_search_clear)?.also {
            mClearTextIcon = it
            // Both sides use intrinsicHeight, so the icon is drawn square.
            mClearTextIcon.setBounds(0, 0, mClearTextIcon.intrinsicHeight, mClearTextIcon.intrinsicHeight)
            setClearIconVisible(false)
            super.setOnTouchListener(this)
            super.setOnFocusChangeListener(this)
            addTextChangedListener(this)
        }
    }

    /**
     * 设置清除图标显示和隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private fun setClearIconVisible(visible: Boolean) {
        mClearTextIcon.setVisible(visible, false)
        // compoundDrawables is ordered left, top, right, bottom, so the other three drawables are
        // kept as they are.
        compoundDrawables.also {
            setCompoundDrawables(
                it[0],
                it[1],
                if (visible) mClearTextIcon else null,
                it[3]
            )
        }
    }

    /*
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        if (null != mOnFocusChangeListener)
            mOnFocusChangeListener!!.onFocusChange(view, hasFocus)
    }

    /*
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(
        s: CharSequence, start: Int, lengthBefore: Int,
        lengthAfter: Int
    ) {
        // Only a focused field shows the icon, so text set on an unfocused field leaves it hidden.
        if (isFocused)
            setClearIconVisible(s.isNotEmpty())
    }

    /*
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟它 当我们按下的位置 在
     * EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (mClearTextIcon.isVisible) {
            val x = motionEvent.x
            // The hit area is every x right of width - paddingRight - icon width: width 500,
            // padding 20 and icon 40 give x > 440. DOWN and MOVE are consumed too, so the UP that
            // clears the text still arrives here. The caller's listener never sees these touches.
            if (x > width - paddingRight - mClearTextIcon.intrinsicWidth) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    error = null
                    setText("")
                }
                return true
            }
        }
        if (null != mOnTouchListener)
            return mOnTouchListener!!.onTouch(view, motionEvent)
        return false
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(
        s: CharSequence, start: Int, count: Int,
        after: Int
    ) {
    }
}
