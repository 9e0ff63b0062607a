/*
 * Keeps one shared set of the five main tab fragments and swaps between them by hiding every
 * fragment and then showing the one picked. It also runs a startup prompt chain. initComponent
 * must run before changeFragment or isFragmentAdd, because it fills the list whose indexes act as
 * both positions and fragment tags. checkNoticePermission starts the chain: a notification prompt,
 * then an overlay prompt, then a phone bind dialog. Each prompt stage runs at most once, through a
 * stored flag, and either dialog button moves on to the next stage.
 */
package com.lorvozo.chat.ui.main

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.misanix.common.core.ext.logd
import com.misanix.common.util.AppUtil
import com.misanix.common.util.DateUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.webview.utils.WebUtil
import com.lorvozo.chat.R
import com.lorvozo.chat.ui.profile.ProfileFragment
import com.lorvozo.chat.view.dialog.PhoneWxBindDialog
import com.tencent.qcloud.tuicore.permission.PermissionRequester
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.tuicallengine.utils.BrandUtils
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.TUIContactFragment
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.yn.medic.discover.biz.home.HomeTabFragment
import com.yn.medic.home.biz.home.HomeFragment
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class MainFrameManager {
  
  companion object {
    /**
     * One shared instance holds the fragments, so repeated initComponent calls reuse the same
     * fragment objects rather than creating new ones.
     */
    val instance: MainFrameManager by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) { MainFrameManager() }
  }

  private var mActivity: Activity? = null

  /**
   * Index is position and tag: 0 home, 1 conversation, 2 contact, 3 discover, 4 profile.
   */
  private val mFragmentList: MutableList<Fragment> = ArrayList()

  private val homeFragment: HomeFragment by lazy {
    HomeFragment()
  }

  private val conversationFragment: TUIConversationFragment by lazy {
    TUIConversationFragment()
  }


  private val profileFragment: ProfileFragment by lazy {
    ProfileFragment()
  }

  private val contactFragment: TUIContactFragment by lazy {
    TUIContactFragment()
  }

  private val discoverFragment: HomeTabFragment by lazy {
    HomeTabFragment()
  }

  /**
   * The list is cleared first so that calling this again does not add duplicate entries. The
   * reader engine is started only when it is not already loaded, and its callback only logs the
   * results.
   */
  fun initComponent(act: FragmentActivity) {
    mActivity = act
    mFragmentList.clear()
    mFragmentList.add(homeFragment)
    mFragmentList.add(conversationFragment)
    mFragmentList.add(contactFragment)
    mFragmentList.add(discoverFragment)
    mFragmentList.add(profileFragment)
    if (!TbsFileInterfaceImpl.isEngineLoaded()) {
      WebUtil.init(act)
      TbsFileInterfaceImpl.initEngineAsync(act) { integer, args, o1 ->
        logd("actionType =" + integer.toString() +
                ", args= " + args.toString() + ", result=" + o1.toString())
        if (integer == 7002) {
          logd("TbsReader initEngineAsync result = " + ((args as Int) == 0))
        }
      }
    }
  }

  /**
   * Commits its own transaction before changeFragment builds the show transaction, so the hide and
   * the show land as two separate commits.
   */
  private fun hideFragment(fm: FragmentManager) {
    val transaction = fm.beginTransaction()
    for (fragment in mFragmentList) {
      if (!fragment.isHidden) {
        transaction.hide(fragment)
      }
    }
    transaction.commit()
  }

  /**
   * For example, position 2 hides all fragments and looks up tag "2". If nothing has that tag, it
   * takes mFragmentList[2] and adds it to mainFlContent with tag "2", then shows it. A position
   * outside 0..4 throws from the list lookup.
   */
  fun changeFragment(fm: FragmentManager, currentPosition: Int) {
    hideFragment(fm)
    val transaction = fm.beginTransaction()
    var fragment = fm.findFragmentByTag(currentPosition.toString())
    if (fragment == null) {
      fragment = mFragmentList[currentPosition]
      if (!fragment.isAdded && fm.findFragmentByTag(currentPosition.toString()) == null) {
        // Flushes earlier commits, such as the hide transaction, so the fragment manager's state
        // is current before the add.
        fm.executePendingTransactions()
        transaction.add(R.id.mainFlContent, fragment, currentPosition.toString())
      } else {
        // Here the list fragment is already added but not under its tag, so it is removed and
        // added back under the position tag.
        transaction.remove(fragment).add(R.id.mainFlContent, fragment, currentPosition.toString())
      }
    }
    transaction.show(fragment)
    transaction.commit()
    // Makes sure the conversation fragment is attached under tag "1" after any switch, even when
    // another tab was picked.
    if (!conversationFragment.isAdded && fm.findFragmentByTag(1.toString()) == null) {
      val transaction2 = fm.beginTransaction()
      fm.executePendingTransactions()
      transaction2.add(R.id.mainFlContent, conversationFragment,1.toString())
      transaction2.commit()
    }
  }

  /**
   * Returns true only when the fragment at this position is neither added nor found by its tag,
   * meaning a switch would add it fresh.
   */
  fun isFragmentAdd(fm: FragmentManager, currentPosition: Int): Boolean {
    return !mFragmentList[currentPosition].isAdded && fm.findFragmentByTag(currentPosition.toString()) == null
  }

  fun getMainHomeFragment(): HomeFragment {
    return homeFragment
  }

  fun checkNoticePermission(activity: Activity) {
    // The flag defaults to true and is cleared before the check, so this prompt is considered only
    // once for the stored data.
    if (SpMMKVUtils.getBoolean("notice_enable",true)) {
      SpMMKVUtils.put("notice_enable", false)
      if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
        val dialog = TUIKitDialog(activity).builder()
        dialog.setCancelable(true)
          .setCancelOutside(true)
          .setTitle("消息通知")
          .setContent("医小信未开启消息通知，是否开启")
        dialog.setPositiveButton("去开启") { v ->
          AppUtil.goToAppInfoPage(activity)
          checkFloatWindowPermission(activity)
        }
        dialog.setNegativeButton("取消") { v ->
          checkFloatWindowPermission(activity)
        }
        // If the activity is finishing, no dialog appears and the chain stops at this stage.
        if (!activity.isFinishing) {
          dialog.show()
        }
      } else {
        checkFloatWindowPermission(activity)
      }
    }else{
      checkFloatWindowPermission(activity)
    }
  }

  private fun checkFloatWindowPermission(activity: Activity?) {
    if(activity == null) return
    // Same once-only pattern, using the "float_window" flag.
    if (SpMMKVUtils.getBoolean("float_window",true)){
      SpMMKVUtils.put("float_window",false)
      //检查 悬浮窗 后台弹窗 权限
      if (!PermissionRequester.newInstance("PermissionOverlayWindows").has()
      ) {

        val dialog = TUIKitDialog(activity).builder()
        dialog.setCancelable(true).setCancelOutside(true)
        dialog.setTitle("后台弹出权限未获取")
        // On Vivo devices the message also names the lock screen display permission.
        if (!BrandUtils.isBrandVivo()){
          dialog.setContent("你的手机没有授权医小信获得悬浮窗、后台弹窗权限，音视频通话后台不能正常唤起使用")
        }else{
          dialog.setContent("你的手机没有授权医小信获得悬浮窗、后台弹窗、锁屏显示权限，音视频通话后台不能正常唤起使用")
        }
        dialog.setPositiveButton("去开启") { v ->
          AppUtil.goToAppInfoPage(activity)
          checkThirdBindPhone(activity)
        }
        dialog.setNegativeButton("取消") { v ->
          checkThirdBindPhone(activity)
        }
        if (!activity.isFinishing) {
          dialog.show()
        }
      } else checkThirdBindPhone(activity)
    }else{
      checkThirdBindPhone(activity)
    }
  }

  /**
   * Shows the bind dialog only when the stored phone is empty, the login type is non-zero and
   * DateUtils.isTimeOutDay reports the stored time past its 24 limit.
   */
  private fun checkThirdBindPhone(activity: Activity?){
    val phone = SpMMKVUtils.getString("user_phone")
    if (phone != ""){
      return
    }
    val type = SpMMKVUtils.getInt("login_type")
    if (type == 0){
      return
    }
    val curTime = SpMMKVUtils.getInt("current_time_stamp")
    if (DateUtils.isTimeOutDay(curTime,24)){
      // Stores seconds since the epoch, which restarts the wait before the next prompt.
      SpMMKVUtils.put("current_time_stamp",System.currentTimeMillis() / 1000)
      val dialog = PhoneWxBindDialog()
      dialog.show((activity as AppCompatActivity).supportFragmentManager,"bind")
    }
  }


}
