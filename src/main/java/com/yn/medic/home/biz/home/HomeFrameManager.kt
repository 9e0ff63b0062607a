/*
 * A process-wide singleton that keeps the last hospital and context given to setHospitalInfo.
 * Every hospital screen opener reads both and silently does nothing while either is null, so
 * setHospitalInfo must come first. Screens of this module are started with explicit Intents and
 * extras, while other modules' screens are started by name through TUICore.startActivity. The
 * fragment helpers tag each fragment with its class's simple name, so add, hide and remove agree
 * on which fragments are present.
 */
package com.yn.medic.home.biz.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.homebiz.NoticeBean
import com.tencent.qcloud.tuicore.TUICore
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.component.LocalMapActivity
import com.yn.medic.home.biz.databinding.ItemNoticeHomeBinding
import com.yn.medic.home.biz.databinding.ItemNoticeViewBinding
import com.yn.medic.home.biz.depart.DepartActivity
import com.yn.medic.home.biz.doctor.DoctorActivity
import com.yn.medic.home.biz.doctor.DoctorSpecialActivity
import com.yn.medic.home.biz.drug.DrugActivity
import com.yn.medic.home.biz.hospital.HospitalIntroActivity
import com.yn.medic.home.biz.notice.NoticeInfoActivity

/**
 * 首页导航: keeps the hospital the home tab shows and starts the screens it leads to; also swaps
 * the home tab's doctor fragments. Screens of other modules are reached through their routes.
 */
class HomeFrameManager private constructor() {

    companion object {
        /**
         * Created once with the companion object, so its fields persist across screens for the
         * whole process.
         */
        private val instance: HomeFrameManager = HomeFrameManager()

        @JvmStatic
        fun getInstance(): HomeFrameManager = instance
    }

    /**
     * May be an Activity or any other Context, and start uses that to choose its intent flags.
     */
    private var mContext: Context? = null
    private var mHospitalBean: HospitalBean? = null

    /**
     * Both values are replaced together, and every later opener uses this context.
     */
    fun setHospitalInfo(context: Context, item: HospitalBean) {
        mContext = context
        mHospitalBean = item
    }

    /** One marquee line per notice; a line opens that notice's full text. */
    fun setNewNoticeData(item: NoticeBean, noticeView: ItemNoticeHomeBinding) {
        val inflater = LayoutInflater.from(noticeView.root.context)
        // Each notice row gets its own line, inflated with the marquee view as parent only for its
        // layout params and left unattached so that setViews places it.
        val views = item.rows.map { notice ->
            val line = ItemNoticeViewBinding.inflate(inflater, noticeView.multiMarqueeView, false).root
            // The !! throws if the inflated line has no tvNoticeText.
            line.findViewById<AppCompatTextView>(R.id.tvNoticeText)!!.text = notice.title
            // The click captures this notice's id and sends it as notice_id_key.
            line.setOnClickListener {
                it.context.startActivity(Intent(it.context, NoticeInfoActivity::class.java).putExtra("notice_id_key", notice.id))
            }
            // The cast makes the mapped list a List<View>, which setViews takes.
            line as View
        }
        noticeView.multiMarqueeView.setViews(views)
    }

    /**
     * Opens the intro page of the stored hospital. The enum name, for example feature, is sent as
     * intro_type_key together with the hospital id and the page title.
     */
    fun setHospitalViewer(title: String, type: IntroType) {
        val h = mHospitalBean ?: return
        start(HospitalIntroActivity::class.java, bundleOf("intro_hid_key" to h.id, "intro_type_key" to type.toString(), "intro_title_key" to title))
    }

    /**
     * Coordinates are stored as strings, and one that does not parse becomes 0.0 instead of
     * throwing. For example, abc gives 0.0.
     */
    fun onHospitalLocation() {
        val h = mHospitalBean ?: return
        start(LocalMapActivity::class.java, bundleOf(
            "loc_lat_key" to (h.latitude.toDoubleOrNull() ?: 0.0),
            "loc_lng_key" to (h.longitude.toDoubleOrNull() ?: 0.0),
            "loc_title_key" to h.name,
            "loc_address_key" to h.address,
        ))
    }

    /**
     * Both hospital pages receive the whole HospitalBean under hospital_info_key.
     */
    fun toHospitalHomePage() = startWithHospital(DepartActivity::class.java)

    fun toHospitalDrug() = startWithHospital(DrugActivity::class.java)

    /** 0: 科室推荐 → doctor list, 1: 全国专家 → expert list. */
    fun toDoctorExpertList(selectIndex: Int) =
        if (selectIndex == 1) startWithHospital(DoctorSpecialActivity::class.java) else startWithHospital(DoctorActivity::class.java)

    /**
     * The complaint screen is opened by name through TUICore with the hospital bean under
     * qr_code_key. It needs no stored context, but it still returns when no hospital is set.
     */
    fun toHospitalComplaint() {
        val h = mHospitalBean ?: return
        TUICore.startActivity("ComplaintActivity", bundleOf("qr_code_key" to h))
    }

    /**
     * These four open other modules' screens by registered name with no extras, and they work
     * without setHospitalInfo.
     */
    fun toReserveHome() = TUICore.startActivity("ReserveHomeActivity", null)

    fun toHealthManager() = TUICore.startActivity("HealthManagerActivity", null)

    fun toHealthCloud() = TUICore.startActivity("RecommendDoctorActivity", null)

    fun toHealthCloudWeb() = TUICore.startActivity("HealthCloudActivity", null)

    /**
     * Shared by the openers that need the whole hospital. It returns without starting anything
     * while no hospital is set.
     */
    private fun startWithHospital(target: Class<out Activity>) {
        val h = mHospitalBean ?: return
        start(target, bundleOf("hospital_info_key" to h))
    }

    private fun start(target: Class<out Activity>, extras: Bundle) {
        // Returns quietly while no context has been stored.
        val context = mContext ?: return
        val intent = Intent(context, target).putExtras(extras)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context such
        // as the application. An Activity context starts the screen in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** True once the doctor tab holds its fragments, so a refresh must reload them; the first add loads by itself. */
    fun isFragmentAllAdd(fm: FragmentManager, recommend: Fragment, special: Fragment): Boolean =
        isAdded(fm, recommend) || isAdded(fm, special)

    /**
     * Hides only fragments already present, then commits synchronously so that an add or show
     * right after sees the new state. Allowing state loss lets this run after onSaveInstanceState.
     */
    fun hideFragment(fm: FragmentManager, vararg fragments: Fragment) {
        val transaction = fm.beginTransaction()
        fragments.filter { isAdded(fm, it) }.forEach { transaction.hide(it) }
        transaction.commitNowAllowingStateLoss()
    }

    fun addFragment(fm: FragmentManager, containerId: Int, fragment: BaseSupperFragment<*>) {
        val transaction = fm.beginTransaction()
        // The first call adds the fragment under its class's simple name, which is the tag isAdded
        // looks up later. Later calls only show it.
        if (!isAdded(fm, fragment)) transaction.add(containerId, fragment, fragment.javaClass.simpleName)
        transaction.show(fragment).commitNowAllowingStateLoss()
    }

    fun removeAll(fm: FragmentManager, vararg fragments: Fragment) {
        val transaction = fm.beginTransaction()
        fragments.filter { isAdded(fm, it) }.forEach { transaction.remove(it) }
        // Unlike hide and add, this commit is scheduled rather than run now, so the fragments stay
        // findable by tag until the transaction executes.
        transaction.commitAllowingStateLoss()
    }

    /**
     * A fragment counts as present when it is attached, or when the manager holds any fragment
     * under its class's simple name. The tag check also finds an instance the manager has
     * restored.
     */
    private fun isAdded(fm: FragmentManager, fragment: Fragment) =
        fragment.isAdded || fm.findFragmentByTag(fragment.javaClass.simpleName) != null
}
