/*
 * Shows and edits a patient's basic profile. initData reads an IM number from the arguments and
 * asks PatientPresenter to load the record, and getPatientInfo fills the form and keeps the
 * returned bean as the editable model. Picker choices write ids straight into that bean, but text
 * fields are copied into it only on submit. The presenter then reports the save through
 * updatePatientInfo. Editing is allowed or blocked once, from the stored user role. Handlers that
 * touch the bean do nothing until the first load has arrived.
 */
package com.lorvozo.chat.ui.profile.fragment

import ando.widget.pickerview.listener.OnOptionsSelectListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.RGroupBean
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.PatientInfoBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.util.PickerUtil
import com.misanix.common.util.StringUtils
import com.lorvozo.chat.util.ValidateUtil
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.viewer.utils.runOnUIThread
import com.lorvozo.chat.databinding.FragmentPatientBasicBinding
import com.lorvozo.chat.event.ApproveEvent
import com.lorvozo.chat.mvp.contract.PatientBasicContract
import com.lorvozo.chat.mvp.presenter.PatientPresenter
import com.lorvozo.chat.ui.profile.patient.PatientAuthenticatedActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BasicInfoFragment : BaseSupperFragment<FragmentPatientBasicBinding>(), PatientBasicContract.View {


    companion object {
        /**
         * Stores the IM number under "patient_im_key", the same key initData reads; without it no
         * record is ever loaded.
         */
        fun newInstance(imNumber: String): BasicInfoFragment {
            val fragment = BasicInfoFragment()
            var bundle = Bundle().apply {
                putString("patient_im_key", imNumber)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Assigned only in getPatientInfo; submit and the picker listener check isInitialized, so taps
     * before the first load are ignored instead of throwing.
     */
    private lateinit var mPatientBean: PatientInfoBean

    private var imNumber = ""

    /**
     * Phone value that gets submitted, kept apart from the field because the field may show a
     * formatted version of the number.
     */
    var realPhone = ""

    /**
     * Read once on first access, so a role written later, as updatePatientInfo does, does not
     * change this instance.
     */
    private val userRole by lazy {
        SpMMKVUtils.getString("user_role")
    }

    /**
     * The ids are what the bean stores; the picker's selected index picks the entry, so index 1
     * gives id 2.
     */
    private val genderData: List<RGroupBean> by lazy {
        mutableListOf(
            RGroupBean("男", 1),
            RGroupBean("女", 2)
        )
    }

    /**
     * Shared by the lonely and retired pickers; the listener tells them apart by the view that
     * opened the picker.
     */
    private val specialData: List<RGroupBean> by lazy {
        mutableListOf(
            RGroupBean("是", 1),
            RGroupBean("否", 2)
        )
    }


    private val personData: List<RGroupBean> by lazy {
        mutableListOf(
            RGroupBean("重点人群", 1),
            RGroupBean("次重点人群", 2),
            RGroupBean("一般人群", 3)
        )
    }


    private val mPresenter by lazy {
        PatientPresenter(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            // Hides submit for the doctor role; every later enable check reads the button's
            // visibility, so this line must come first.
            btnSubmit.gone(userRole == UserRole.DOCTOR.name)
            leName.setEditTextEnable(btnSubmit.visibility == View.VISIBLE)
            leCommunityName.setEditTextEnable(btnSubmit.visibility == View.VISIBLE)
            leAddress.setEditTextEnable(btnSubmit.visibility == View.VISIBLE)
            lePhone.setEditTextEnable(btnSubmit.visibility == View.VISIBLE)
            // When submit is hidden, these pickers get no listeners; the sex picker is wired
            // separately in getPatientInfo.
            if (btnSubmit.visibility == View.VISIBLE) {
                ltLonely.setOnClickListener { v ->
                    showOptionType(
                        specialData, v, "是否为孤老群体"
                    )
                }
                ltRetire.setOnClickListener { v ->
                    showOptionType(
                        specialData, v, "是否为退休干部"
                    )
                }
                ltPerson.setOnClickListener { v ->
                    showOptionType(
                        personData, v, "请选择分类"
                    )
                }
                btnSubmit.clickWithTrigger {
                    toChangePatientInfo()
                }
            }
        }
        // Attached for every role, so realPhone follows any text set in the field, including text
        // set by getPatientInfo.
        mBinding.lePhone.getInputWidget()?.run {
            textWatcher {
                onTextChanged { text, _, _, _ ->
                    realPhone = text.toString().trim()
                }
            }
        }
    }

    /**
     * Reloads the record on the main thread when an ApproveEvent arrives, but only once initData
     * has stored an IM number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun approveEvent(event: ApproveEvent) {
        if (imNumber.isEmpty()) {
            return
        }
        mPresenter.asyncPatientInfo(imNumber)
    }

    override fun initData() {
        // With no argument, imNumber stays empty, nothing loads and approveEvent stays inert.
        arguments?.getString("patient_im_key")?.let {
            imNumber = it
            mPresenter.asyncPatientInfo(it)
        }
    }

    private fun toChangePatientInfo() {
        if (!this::mPatientBean.isInitialized) return
        activity?.hideKeyboard()
        mBinding.run {
            val inputAge: CharSequence = mBinding.leAge.getInputContent()
            // An empty age field is saved as 0.
            val age = if (inputAge.isEmpty()) "0" else inputAge.toString()
            mPatientBean.name = leName.getInputContent()
            mPatientBean.age = age.toInt()
            mPatientBean.address = leAddress.getInputContent()
            mPatientBean.communityName = leCommunityName.getInputContent()
            // Uses realPhone rather than the field's text, so the number loaded from the bean is
            // sent unless the user retypes it.
            mPatientBean.telephone = realPhone
            // The bean is already changed before validation, so a rejected submit keeps the edits
            // in mPatientBean; this return leaves the whole method and skips the update.
            if (!ValidateUtil.patientInfoValidate(mPatientBean)) {
                return
            }
        }
        mPresenter.asyncPatientInfoUpdate(mPatientBean)
    }

    /**
     * One listener serves all pickers: the view handed back is the one passed to show(v), which
     * picks the branch, and options1 is the index into the list given to setPicker.
     */
    private val mOptionsSelectListener = OnOptionsSelectListener { options1, _, _, view ->
        if (!this::mPatientBean.isInitialized) return@OnOptionsSelectListener
        mBinding.run {
            if (view == ltSex) {
                toOptionItemSex(options1)
            } else if (view == ltLonely) {
                setOptionItemLonely(options1)
            } else if (view == ltRetire) {
                toOptionItemRetire(options1)
            } else if (view == ltPerson) {
                toOptionItemPerson(options1)
            }
            // Posted to the UI thread so the scroll to the bottom runs after the subject text has
            // been updated.
            runOnUIThread {
                nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
        Unit
    }

    /**
     * Closes the keyboard first; an empty list, or a null result from createOption, opens no
     * picker.
     */
    private fun showOptionType(options: List<RGroupBean>, v: View, hint: String) {
        activity?.hideKeyboard(v)
        if (options.isEmpty()) return
        PickerUtil.PickerConfig(mContext).initOptionPicker(mOptionsSelectListener, hint)
            .createOption()?.run {
                setPicker(options)
                show(v)
            }
    }

    /**
     * Called by the presenter with a loaded record; it replaces the model, so unsaved edits are
     * lost, and it binds the click listeners again on each load.
     */
    override fun getPatientInfo(item: PatientInfoBean) {
        this.mPatientBean = item
        mBinding.let {
            //NAME
            it.leName.setInputCont(mPatientBean.name)
            //id card
            it.leIdCard.setSubject("${if (mPatientBean.isAuthenticated) "已" else "去"}认证")
            it.leIdCard.clickWithTrigger { patientAuthenticate(item.isAuthenticated) }
            //gender
            it.ltSex.setSubject(mPatientBean.getPatientGender())
            //age
            it.leAge.setEditTextEnable(!item.isAuthenticated)
            // For an authenticated patient, age comes from ValidateUtil.countAge(carId), and name
            // and sex are locked, overriding what initView enabled.
            if (item.isAuthenticated) {
                this.mPatientBean.carId = item.carId
                //name Edit Disable
                it.leName.setEditTextEnable(false)
                //age
                it.leAge.setInputCont(ValidateUtil.countAge(item.carId).toString())
                // choice gender Disable
                it.ltSex.setOnClickListener(null)

            } else {
                // Otherwise age is shown only when getPatientAge returns true, and the sex picker
                // is enabled whatever the user role.
                if (item.getPatientAge()) {
                    it.leAge.setInputCont(mPatientBean.age.toString())
                }
                it.ltSex.setOnClickListener { v ->
                    showOptionType(
                        genderData,
                        v,
                        "请选择性别"
                    )
                }
            }
            //区
            it.leCommunityName.setInputCont(mPatientBean.communityName)
            //address
            it.leAddress.setInputCont(mPatientBean.address)
            //phone
            it.lePhone.setInputCont(StringUtils.settingPhone(mPatientBean.telephone))
            //其他
            it.ltLonely.setSubject(mPatientBean.getPatientLonely())
            it.ltRetire.setSubject(mPatientBean.getPatientRetire())
            it.ltPerson.setSubject(mPatientBean.getPatientClustering())
        }
        // Set after the phone field is filled, replacing whatever the watcher picked up from the
        // formatted text with the raw telephone.
        realPhone = mPatientBean.telephone
    }

    private fun patientAuthenticate(authenticated: Boolean) {
        // Already-authenticated patients stay on this screen; only unauthenticated ones open the
        // authentication activity.
        if (authenticated) return
        activity?.let {
            startActivity(Intent(it, PatientAuthenticatedActivity::class.java))
        }
    }

    private fun toOptionItemSex(options1: Int) {
        // options1 indexes genderData, so index 0 stores id 1 and index 1 stores id 2.
        mPatientBean.gender = genderData[options1].id
        mBinding.ltSex.setSubject(mPatientBean.getPatientGender())
    }

    /**
     * 赋值退休
     *
     * @param options1
     */
    private fun toOptionItemRetire(options1: Int) {
        mPatientBean.isRetire = (specialData[options1].id)
        mBinding.ltRetire.setSubject(mPatientBean.getPatientRetire())
    }

    /**
     * 赋值孤老
     *
     * @param options1
     */
    private fun setOptionItemLonely(options1: Int) {
        mPatientBean.isLonely = (specialData[options1].id)
        mBinding.ltLonely.setSubject(mPatientBean.getPatientLonely())
    }

    /**
     * 赋值人群分类
     *
     * @param options1
     */
    private fun toOptionItemPerson(options1: Int) {
        // Index 2 in personData stores id 3.
        mPatientBean.listenerClustering = (personData[options1].id)
        mBinding.ltPerson.setSubject(mPatientBean.getPatientClustering())
    }


    //保存个人档案结果
    override fun updatePatientInfo(item: PatientResult) {
        // A toast shows for both outcomes, chosen by item.base.
        ToastUtils.showShort("保存${if (item.base) "成功" else "失败"}")
        // On a successful save the flags are written, the stored role is reset to USER, and the
        // screen closes; after a failure it stays open so the user can retry.
        if (item.base) {
            SpMMKVUtils.put("user_info_complete", true)
            SpMMKVUtils.put("user_role", UserRole.USER.name)
            activity?.finish()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
