/*
 * Builds a reservation form at runtime from server-supplied field descriptions, lets the user fill
 * it in, and submits the entered values. Startup reads a ReserveTermTimeBean from the intent and
 * starts a refresh, which asks the presenter for the form. The presenter answers through
 * getReserveForm or getReserveFormFail. Each field's ReserveFormBean is stored in reserveMap under
 * its fieldId string. Every input view carries that fieldId as its tag, so its listeners can find
 * the bean and write the user's value into fieldValue. On submit, reserveMap is checked for empty
 * required fields, then name/value pairs go to the presenter, which answers with
 * reserveSubmitSuccess or reserveSubmitFail.
 */
package com.yn.medic.home.biz.reserve

import ando.widget.pickerview.listener.OnOptionsSelectListener
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.reserve.ReserveFormBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.util.PickerUtil
import com.misanix.common.util.SpanUtil
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.dialog.CalendarRangeDialog
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.databinding.ActivityReserveFormBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveFormPresenter

/**
 * Implements the presenter's form view callbacks. mBinding and mPresenter come from the base
 * activity and are always read through safe calls here.
 */
class ReserveFormActivity : BaseSupperActivity<ReserveFormPresenter, ActivityReserveFormBinding>(), ReserveContract.FormView {

    /**
     * Term and time descriptor taken from the launching intent. While it is null, both
     * onRefreshData and toSubmitReserve return early, so nothing is loaded or submitted.
     */
    private var mReserveTermTimeBean: ReserveTermTimeBean? = null

    override fun getBinding(): ActivityReserveFormBinding {
        return ActivityReserveFormBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReserveFormPresenter {
        return ReserveFormPresenter(this)
    }

    /**
     * Order matters here: the intent extra is read before autoRefresh, because the refresh
     * listener calls onRefreshData, which needs mReserveTermTimeBean.
     */
    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }
            btnReserve.setOnClickListener { toSubmitReserve(it) }
            refreshLayout.setOnRefreshListener { onRefreshData() }
            refreshLayout.setEnableLoadMore(false)
        }
        intent.run {
            // API 33 added the type-safe getParcelableExtra overload; older releases use the
            // generic form. A missing extra yields null, which leaves the field unchanged.
            val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("reserve_info_key", ReserveTermTimeBean::class.java)
            } else {
                getParcelableExtra<ReserveTermTimeBean>("reserve_info_key")
            }
            if (bean != null) {
                mReserveTermTimeBean = bean
            }
        }
        mBinding?.refreshLayout?.autoRefresh()
    }

    private fun onRefreshData() {
        if (mReserveTermTimeBean == null) return
        // The !! is covered by the null check above. The presenter replies through getReserveForm
        // or getReserveFormFail.
        mPresenter?.asyncReserveTermForm(mReserveTermTimeBean!!)
    }

    /**
     * Stops the refresh indicator and re-enables the reserve button. Rows that were already built
     * stay in place.
     */
    override fun getReserveFormFail() {
        mBinding?.run {
            refreshLayout.finishRefresh()
            btnReserve.setEnabled(true)
        }
    }

    /**
     * Each element of item.rows is itself a ReserveFormBean that describes one field: its type,
     * label, options, default and current value.
     */
    override fun getReserveForm(item: ReserveFormBean) {
        mBinding?.run {
            refreshLayout.finishRefresh()
            btnReserve.setEnabled(true)
        }
        // An empty rows list leaves the previous rows and reserveMap untouched.
        if(item.rows.isEmpty()) return
        mBinding?.run {
            // The container is cleared before rebuilding so a pull to refresh does not duplicate
            // rows. reserveMap is not cleared; entries with the same fieldId are overwritten.
            llContainer.removeAllViews()
            item.rows.forEach {
                // The bean must be registered before the builders below run, because they cast
                // reserveMap[fieldId] to write defaults into fieldValue.
                reserveMap[it.fieldId.toString()] = it
                val rowLayout = createRowLayout()
                rowLayout.addView(createTitleLayout(it))
                // textfield, textarea and numberfield share the edit builder. Any fieldType not
                // listed, including unknown values, becomes a drop-down picker.
                when (it.fieldType) {
                    "textfield" -> rowLayout.addView(createEditLayout(it))
                    "textarea" -> rowLayout.addView(createEditLayout(it))
                    "numberfield" -> rowLayout.addView(createEditLayout(it))
                    "checkbox" -> rowLayout.addView(createCheckedLayout(it))
                    "raido" -> rowLayout.addView(createRadioLayout(it))
                    "datefield" -> rowLayout.addView(createCalenderLayout(it))
                    else -> rowLayout.addView(createDropMenuLayout(it))
                }
                llContainer.addView(rowLayout)
            }
        }
    }

    override fun reserveSubmitFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * isFastDoubleClick ignores a repeated tap on the same view id, which prevents double
     * submission.
     */
    private fun toSubmitReserve(v: View) {
        if(VClickUtils.isFastDoubleClick(v.id)) return
        if (mReserveTermTimeBean == null) return
        val params = ArrayList<HashMap<String, Any>>()
        // any stops at the first required field whose fieldValue is empty, shows that field's
        // placeholder as a toast, and yields true. Fields visited before it were already added to
        // params, but the return below discards them. Iteration follows insertion order, because
        // mutableMapOf is a LinkedHashMap. Example: A is optional with "x", B is required and
        // empty. A is added, B shows its placeholder, and submit stops.
        val requiredFiled = reserveMap.any {
            val item = it.value as ReserveFormBean
            if (item.isRequired && item.fieldValue.isEmpty()) {
                ToastUtils.showShort(item.placeholder)
                true
            } else {
                val field = HashMap<String, Any>()
                field["fieldName"] = item.fieldName
                field["fieldValue"] = item.fieldValue
                // Each entry becomes {fieldName, fieldValue}. For checkbox fields the value is
                // JSON array text.
                params.add(field)
                false
            }
        }
        if(requiredFiled) return
        mPresenter?.asyncReserveSubmit(mReserveTermTimeBean!!, params)
    }

    /**
     * Finishing after starting the result screen means Back does not return to the submitted form.
     */
    override fun reserveSubmitSuccess() {
        startActivity(Intent(this, ReserveResultActivity::class.java))
        finish()
    }

    /**********************************************************************************************
     * 常用方法区
     */
    private fun createRowLayout(): LinearLayoutCompat {
        // LinearLayoutCompat defaults to horizontal orientation, so the title cell sits left of
        // the input, with 12dp of padding on the right.
        val rowLayout = LinearLayoutCompat(this)
        rowLayout.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        rowLayout.setPadding(0, 0, dp2px(12), 0)
        return rowLayout
    }

    private fun createTitleLayout(item: ReserveFormBean): LinearLayoutCompat {
        val titleLayout = LinearLayoutCompat(this)
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        // 多选项的标题置顶对齐
        when (item.fieldType) {
            "raido", "checkbox" -> {
                // Radio and checkbox titles get 15dp top padding, matching the 15dp top padding of
                // their option containers so the first option lines up with the label.
                params.gravity = Gravity.TOP
                titleLayout.setPadding(dp2px(12), dp2px(15), 0, dp2px(10))
            }
            "textarea" -> {
                params.gravity = Gravity.TOP
                titleLayout.setPadding(dp2px(12), dp2px(10), 0, dp2px(10))
            }
            else -> {
                params.gravity = Gravity.CENTER_VERTICAL
                titleLayout.setPadding(dp2px(12), dp2px(10), 0, dp2px(10))
            }
        }
        titleLayout.layoutParams = params
        // For required fields, SpanUtil colors every "*" in the text "name*" with the given color.
        // Optional fields use the plain name, and labelSpan is then unused.
        val labelSpan = SpanUtil.getSpannableStringBuilder(
            String.format("%s%s", item.fieldName, if (item.isRequired) "*" else ""),
            arrayOf("*"), arrayOf("#FE2B2B"))
        val titleView = AppCompatTextView(this)
        titleView.text = if (item.isRequired) labelSpan else String.format("%s", item.fieldName)
        titleView.textSize = 14f
        titleView.setTextColor(Color.parseColor("#222222"))
        // A fixed 125dp label width makes every input column start at the same x position.
        titleView.layoutParams = LinearLayoutCompat.LayoutParams(
            dp2px(125), LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        titleLayout.addView(titleView)
        return titleLayout
    }

    private fun createEditLayout(item: ReserveFormBean): AppCompatEditText {
        val editText = AppCompatEditText(this)
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        params.weight = 1F
        params.marginStart = dp2px(5)
        editText.layoutParams = params

        // Input starts as single-line text. textarea adds the multi-line flag and numberfield
        // switches to the number class. textfield and numberfield set IME_ACTION_NEXT so the
        // keyboard can move to the next field.
        var inputType = InputType.TYPE_CLASS_TEXT
        when(item.fieldType) {
            "textfield" -> {
                editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            "textarea" -> {
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
            }
            "numberfield" -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
        }
        // The tag is how the watcher finds the bean: tag.toString() must equal the key
        // fieldId.toString() used in getReserveForm.
        editText.setTag(item.fieldId)
        editText.inputType = inputType
        editText.isCursorVisible = true
        editText.id = View.generateViewId()// 自动生成新的控件id
        editText.hint = item.placeholder
        editText.setText(item.defaultValue)
        // When isUpdate is false the field is disabled, so its default remains the submitted
        // value.
        editText.isEnabled = item.isUpdate
        // API 29 added setTextCursorDrawable. Below that, the private TextView field
        // mCursorDrawableRes is set through reflection to apply the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.shape_cursor_line)
        } else {
            val cursor = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursor.isAccessible = true
            cursor.set(editText, R.drawable.shape_cursor_line)
        }
        editText.textSize = 14f
        editText.setTextColor(Color.parseColor("#555555"))
        editText.setBackgroundColor(Color.parseColor("#00000000"))
        // The stored value is trimmed, so "  ab " is saved as "ab". Whitespace-only input counts
        // as empty in the required check.
        editText.textWatcher {
            afterTextChanged { e ->
               (reserveMap[editText.tag.toString()] as ReserveFormBean).fieldValue = e.toString().trim()
            }
        }
        // setText ran before the watcher was attached, so the watcher never saw the default. It is
        // therefore copied into fieldValue directly.
        if(item.defaultValue.isNotEmpty()) {
            (reserveMap[editText.tag.toString()] as ReserveFormBean).fieldValue = item.defaultValue
        }
        return editText
    }

    private fun createRadioLayout(item: ReserveFormBean): RadioGroup {
        val radioGroup = RadioGroup(this)
        // Top padding of 15dp matches the title padding used for radio fields.
        radioGroup.setPadding(0, dp2px(15), 0, dp2px(10))
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = dp2px(5)
        radioGroup.layoutParams = params
        radioGroup.orientation = RadioGroup.VERTICAL
        // One button is created per option, and all buttons share the field's fieldId tag.
        item.items.forEach { content ->
            val option = content.replace(Regex("\\s+"), "") // 去除所有的空格
            val radioButton = AppCompatRadioButton(this)
            radioButton.text = String.format(" %s", option)
            radioButton.setTag(item.fieldId)
            radioButton.id = View.generateViewId()
            // A default is matched against the raw option text, and fieldValue holds that raw
            // option. The label is built from the whitespace-stripped option plus a leading
            // space, for display only.
            radioButton.isChecked = content == item.defaultValue
            radioButton.gravity = Gravity.TOP
            radioButton.setBackgroundColor(Color.TRANSPARENT)
            radioButton.textSize = 14F
            radioButton.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.select_check_radio)
            // Text color comes from the initial checked state only; later selection changes do not
            // recolor the labels.
            radioButton.setTextColor(Color.parseColor(if (radioButton.isChecked) "#222222" else "#666666"))
            if(radioButton.isChecked) {
                (reserveMap[radioButton.tag.toString()] as ReserveFormBean).fieldValue = content
            }
            radioGroup.addView(radioButton)
        }
        // The checked button's position among the group's children maps back to item.items, since
        // buttons were added in that order. That stores the raw option, not the stripped label.
        // Example: items ["A B","C"]; tapping the second button stores "C".
        radioGroup.setOnCheckedChangeListener { group, _ ->
            hideKeyboard()
            val choseRadioId = group.checkedRadioButtonId
            // checkedRadioButtonId is -1 when the selection is cleared; findViewById then finds
            // nothing and the listener returns.
            val checkRadioButton = findViewById<RadioButton>(choseRadioId) ?: return@setOnCheckedChangeListener
            (reserveMap[checkRadioButton.tag.toString()] as ReserveFormBean).fieldValue = item.items[group.indexOfChild(checkRadioButton)]
        }

        return radioGroup
    }

    /**
     * Builds a vertical list of checkboxes that share one selection list.
     */
    private fun createCheckedLayout(item: ReserveFormBean): LinearLayoutCompat {
        // Shared across all boxes of this field only, and captured by their listeners. fieldValue
        // is this list of raw options serialized to JSON, for example ["A","B"] once both are checked.
        // An empty selection leaves fieldValue as empty text, so a required checkbox field with
        // nothing checked fails validation.
        val checked = ArrayList<String>() // 选中项集合
        val checkedLayout = LinearLayoutCompat(this)
        checkedLayout.setPadding(0, dp2px(15), 0, dp2px(10))
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        params.marginStart = dp2px(5)
        checkedLayout.orientation = LinearLayoutCompat.VERTICAL
        checkedLayout.layoutParams = params

        item.items.forEach { content ->
            val option = content.replace(Regex("\\s+"), "") // 去除所有的空格
            val checkedBox = AppCompatCheckBox(this)
            checkedBox.text = String.format(" %s", option)
            checkedBox.setTag(item.fieldId)
            checkedBox.id = View.generateViewId()
            // Each option is compared with the whole defaultValue string, so only an option
            // exactly equal to it starts checked.
            checkedBox.isChecked = content == item.defaultValue
            checkedBox.buttonDrawable = null
            checkedBox.gravity = Gravity.TOP
            checkedBox.setBackgroundColor(Color.TRANSPARENT)
            checkedBox.textSize = 14F
            checkedBox.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.select_check_boxed)
            checkedBox.setTextColor(Color.parseColor(if (checkedBox.isChecked) "#222222" else "#666666"))
            if(checkedBox.isChecked) {
                // The preselected option is added before its listener is attached, so it is not
                // added a second time.
                checked.add(content)
                (reserveMap[checkedBox.tag.toString()] as ReserveFormBean).fieldValue = GsonUtils.toJson(checked)
            }
            // Each toggle rewrites fieldValue from the shared list, so the stored JSON keeps the
            // order in which the user checked the options.
            checkedBox.setOnCheckedChangeListener { buttonView, isChecked ->
                hideKeyboard()
                if(isChecked) {
                    checked.add(content)
                } else {
                    val value = content
                    // remove() drops the first equal entry only. Equal options share one string
                    // value.
                    if(checked.contains(value)) {
                        checked.remove(value)
                    }
                }
                (reserveMap[buttonView.tag.toString()] as ReserveFormBean).fieldValue = if (checked.isEmpty()) "" else GsonUtils.toJson(checked)
            }
            checkedLayout.addView(checkedBox)
        }
        return checkedLayout
    }

    /**
     * The date field shows defaultValue as its initial text and opens a range dialog on click.
     */
    private fun createCalenderLayout(item: ReserveFormBean): AppCompatTextView {
        val dropDownMenuTextView = AppCompatTextView(this)
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        params.marginStart = dp2px(5)
        dropDownMenuTextView.setTag(item.fieldId)
        dropDownMenuTextView.hint = item.placeholder
        dropDownMenuTextView.id = View.generateViewId()
        dropDownMenuTextView.text = item.defaultValue
        dropDownMenuTextView.gravity = Gravity.CENTER_VERTICAL
        dropDownMenuTextView.textSize = 14f
        dropDownMenuTextView.setTextColor(Color.parseColor("#555555"))
        dropDownMenuTextView.layoutParams = params
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_range_date)
        if(drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            dropDownMenuTextView.setCompoundDrawables(null, null, drawable, null)
        }
        dropDownMenuTextView.setOnClickListener { setCalendarRangeSelect(dropDownMenuTextView, item) }
        // Only a non-empty default is copied into fieldValue; otherwise the bean's own fieldValue
        // stays as received.
        if(item.defaultValue.isNotEmpty()) {
            (reserveMap[dropDownMenuTextView.tag.toString()] as ReserveFormBean).fieldValue = item.defaultValue
        }
        return dropDownMenuTextView
    }

    /**
     * The dialog is titled with the placeholder. The chosen range string is shown and stored
     * exactly as the dialog supplies it.
     */
    private fun setCalendarRangeSelect(view: AppCompatTextView, item: ReserveFormBean) {
        hideKeyboard()
        val dateFragment = CalendarRangeDialog()
        dateFragment.setDateTitle(item.placeholder)
            .setOnItemDateTimeChangeListener(object : CalendarRangeDialog.OnItemDateTimeChangeListener{
                override fun onDateTimeChange(rangeDate: String) {
                    view.text = rangeDate
                    (reserveMap[view.tag.toString()] as ReserveFormBean).fieldValue = rangeDate
                }
            })
        // The dialog is shown on supportFragmentManager under the tag "wheelTime".
        dateFragment.show(supportFragmentManager,"wheelTime")
    }

    /**
     * Fallback builder for every unlisted fieldType: a text view with a drop-down icon that opens
     * an option picker on click.
     */
    private fun createDropMenuLayout(item: ReserveFormBean): AppCompatTextView {
        val dropDownMenuTextView = AppCompatTextView(this)
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        params.marginStart = dp2px(5)
        dropDownMenuTextView.setTag(item.fieldId)
        dropDownMenuTextView.hint = item.placeholder
        dropDownMenuTextView.id = View.generateViewId()
        dropDownMenuTextView.text = item.defaultValue
        dropDownMenuTextView.gravity = Gravity.CENTER_VERTICAL
        dropDownMenuTextView.textSize = 14f
        dropDownMenuTextView.setTextColor(Color.parseColor("#555555"))
        dropDownMenuTextView.layoutParams = params
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_drop_mendu)
        if(drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            dropDownMenuTextView.setCompoundDrawables(null, null, drawable, null)
        }
        dropDownMenuTextView.setOnClickListener { setOptionMenuSelect(dropDownMenuTextView, item) }
        // As with the date field, a non-empty default is seeded into fieldValue before any
        // selection is made.
        if(item.defaultValue.isNotEmpty()) {
            (reserveMap[dropDownMenuTextView.tag.toString()] as ReserveFormBean).fieldValue = item.defaultValue
        }
        return dropDownMenuTextView
    }

    private fun setOptionMenuSelect(view: AppCompatTextView, item: ReserveFormBean) {
        hideKeyboard()
        // A field with no items opens no picker.
        if (item.items.isEmpty()) return
        // The initial wheel position is defaultValue's index in items, or 0 when indexOf returns
        // -1. Example: items ["X","Y"] with default "Y" gives 1, and a default of "Q" gives 0.
        var index = item.items.indexOf(item.defaultValue)
        // op1 indexes optionItemFilter, the list shown in the picker. The displayed text is what
        // gets stored in fieldValue.
        val optionListener = OnOptionsSelectListener{ op1, _, _, _ ->
            view.text = item.optionItemFilter[op1]
            (reserveMap[view.tag.toString()] as ReserveFormBean).fieldValue = view.text.toString()
        }
        if(index == -1) index = 0
        // If createOption returns null, no picker is shown.
        PickerUtil.PickerConfig(this).initOptionPicker(optionListener, item.placeholder)
            .setOptionDefault(index).createOption()?.run {
                setPicker(item.optionItemFilter)
                show(view)
            }
    }

    /**
     * Keyed by fieldId.toString(), with ReserveFormBean values stored as Any, so every access
     * casts. A view tag with no entry would make the cast throw, because null cannot be cast to a
     * non-null type.
     */
    val reserveMap: MutableMap<String, Any> = mutableMapOf()


}
