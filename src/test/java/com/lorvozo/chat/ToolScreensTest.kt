/*
 * Walks patient 10001 through tool screens reached from the Me tab, the home header and a chat.
 * These are settings and About with its update check, account deletion, friend search by phone,
 * the health cloud page, a chat file opened in the viewer, and a group's questionnaires. Each test
 * starts a host or screen with HomeHost.start, taps a view, and takes the screen that tap started
 * with HomeHost.next. It settles or waits before reading the views, latest dialog and toast, MMKV
 * keys, or a direct BackendServer call.
 */
package com.lorvozo.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.backend.BackendServer
import com.lorvozo.chat.ui.component.file.FileViewerActivity
import com.lorvozo.chat.ui.component.friend.AddMoreExtActivity
import com.lorvozo.chat.ui.component.question.GroupQuestionWebActivity
import com.lorvozo.chat.ui.component.question.GroupQuestionnaireActivity
import com.lorvozo.chat.ui.component.question.WebJsInterface
import com.lorvozo.chat.ui.component.third.HealthCloudActivity
import com.lorvozo.chat.ui.login.LoginPhoneActivity
import com.lorvozo.chat.ui.profile.ProfileLayout
import com.lorvozo.chat.ui.profile.setting.AboutActivity
import com.lorvozo.chat.ui.profile.setting.MineSettingActivity
import com.lorvozo.chat.ui.profile.setting.SetAdvertiseActivity
import com.lorvozo.chat.ui.profile.setting.SetPersonalActivity
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.FindChatNoteActivity
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.HomeHost.adapterOf
import com.yn.medic.home.biz.HomeHost.waitUntil
import com.yn.medic.home.biz.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Patient 10001's remaining tools: settings and About, add a friend, the health cloud, a chat file preview, questionnaires. */
@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // HomeHost signs the patient in, the IM store is reset and TUILogin signs 10001 in. settle
        // then lets the login's posted work finish before any screen is built.
        HomeHost.login()
        IMStore.reset()
        TUILogin.login(app, 0, "10001", "", null)
        HomeHost.settle()
    }

    /**
     * Flattens a view tree depth-first, parent before children, so first() and any() search in
     * layout order.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Returns null when no toast was shown, and otherwise falls back to the message TextView of
     * the toast's own view when the shadow holds no text.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** An entry of the "Me" tab's body (the main screen's tab switching has its own test). */
    private fun <A : Activity> fromMe(entry: Int, cls: Class<A>): A {
        // A bare AppCompatActivity hosts a ProfileLayout built in code, so an entry can be tapped
        // without MainActivity and its tab fragments. The screen the tap starts is returned as
        // cls.
        val host = HomeHost.start(AppCompatActivity::class.java)
        ProfileLayout(host, null).findViewById<View>(entry)!!.performClick()
        return HomeHost.next(host, cls)
    }

    @Test
    fun settingsOpenTheirPagesAndAboutFindsTheServersNewerVersion() {
        // Advertise, Personal and About are opened in turn from the same settings screen. Each
        // next call expects the tap to have started that class.
        val settings = fromMe(R.id.tvSetting, MineSettingActivity::class.java)
        settings.findViewById<View>(R.id.lcvAdvertise)!!.performClick()
        HomeHost.next(settings, SetAdvertiseActivity::class.java)
        settings.findViewById<View>(R.id.lcvPersonal)!!.performClick()
        HomeHost.next(settings, SetPersonalActivity::class.java)
        settings.findViewById<View>(R.id.llAbout)!!.performClick()
        val about = HomeHost.next(settings, AboutActivity::class.java)
        // The version name is shown at once. settle runs the About screen's pending work before
        // the installed version is changed.
        assertEquals("v1.0.0", about.findViewById<TextView>(R.id.tvVersionName)!!.text.toString())
        HomeHost.settle()
        // With the installed versionCode at 0, the version the server lists counts as newer, so
        // the update dialog must open.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0 // an older install
        about.findViewById<View>(R.id.controller_update)!!.performClick()
        HomeHost.settle()
        // Passes only if the latest dialog holds a TextView with the update prompt's title text.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .any { it.text.toString() == "版本更新提示" })
    }

    @Test
    fun accountDeletionDeletesOnTheBackendAndReturnsToLogin() {
        // The token is read before deletion so it can be replayed against the backend afterwards.
        val token = SpMMKVUtils.getString("token")
        val settings = fromMe(R.id.tvSetting, MineSettingActivity::class.java)
        settings.findViewById<View>(R.id.llLogo)!!.performClick()
        // The confirming button of the deletion dialog is found by its text. Login must then be
        // the next screen.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
            .first { it.text.toString() == "注销" }.performClick()
        HomeHost.next(settings, LoginPhoneActivity::class.java)
        assertFalse(SpMMKVUtils.getBoolean("isLogin"))
        assertEquals("", SpMMKVUtils.getString("chat_number"))
        // Replaying the old token on medical/detail must now get status 401 as the first value of
        // the result. This shows the deletion reached the backend and not only the local keys.
        assertEquals(401, BackendServer.backend.call("POST", "medical/detail", JsonObject().apply { addProperty("imNumber", "10001") }, token).first)
    }

    @Test
    fun friendFoundByPhoneShowsItsAccount() {
        val add = fromMe(R.id.tvAddMore, AddMoreExtActivity::class.java)
        // The phone number is entered with spaces around and inside it, and the search must still
        // find the account and show its name.
        views(add.window.decorView).filterIsInstance<EditText>().first().setText(" 138 0000 0003 ")
        views(add.window.decorView).filterIsInstance<Button>().first { it.text.toString() == "搜索" }.performClick()
        // The search answer comes from the backend, so the test waits until a shown TextView
        // carries the account's name.
        waitUntil("the account found") {
            views(add.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Dr. Wang Qiang" }
        }
    }

    @Test
    fun healthCloudOpensFromTheHomeHeaderWithItsBridge() {
        val host = HomeHost.start(AppCompatActivity::class.java)
        val home = HomeFragment()
        // HomeFragment is added straight into the host's content with commitNow, so its view
        // exists when settle runs and llMedic can be tapped.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        HomeHost.settle()
        home.requireView().findViewById<View>(R.id.llMedic)!!.performClick()
        val cloud = HomeHost.next(host, HealthCloudActivity::class.java)
        // single throws unless the health cloud screen holds exactly one WebView.
        val web = views(cloud.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        assertEquals("https://qu.healthapp.example/healthcloud", shadowOf(web).lastLoadedUrl)
        // The page must have been loaded, with the mxx_client JavaScript bridge registered as a
        // WebJsInterface.
        assertTrue(shadowOf(web).getJavascriptInterface("mxx_client") is WebJsInterface)
    }

    @Test
    fun fileFoundInAChatSearchOpensInTheViewerAndIsSaved() {
        val file = File(app.cacheDir, "lab.txt").apply { writeText("Glucose 5.4") }
        // 20001 sends the file to 10001 through IMStore, so the chat with 20001 has a file message
        // to search for.
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createFileMessage(file.path, file.name), "10001", null)
        val chatIntent = Intent(app, TUIC2CChatActivity::class.java).putExtra("chatId", "20001").putExtra("chatName", "Dr. Li Na")
            .putExtra("chatType", 1)
        val chat = HomeHost.start(TUIC2CChatActivity::class.java, chatIntent)
        // The chat with 20001 is opened through its intent extras. The title bar's right group
        // then opens the chat search.
        chat.findViewById<TitleBarLayout>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_title_bar)!!.rightGroup.performClick()
        val search = HomeHost.next(chat, FindChatNoteActivity::class.java)
        val filters = search.findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuisearch.R.id.rv_filter)!!
        // The lists are measured and laid out by hand, because RecyclerView creates view holders
        // only during layout; without it, findViewHolderForAdapterPosition returns null.
        filters.measure(0, 0); filters.layout(0, 0, 1000, 200)
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // files
        HomeHost.settle()
        val files = search.findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuisearch.R.id.message_rc_search)!!
        files.measure(0, 0); files.layout(0, 0, 1000, 1000)
        files.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.tencent.qcloud.tuikit.tuisearch.R.id.ll_item)!!.performClick()
        val viewer = HomeHost.next(search, FileViewerActivity::class.java)
        HomeHost.settle()
        // The viewer's reader frame must hold a TextView with the file's text.
        assertTrue(views(viewer.findViewById(R.id.flReader)!!).any { it is TextView && it.text.toString() == "Glucose 5.4" })

        file.delete() // the sender's copy: the viewer's file is the downloaded one
        viewer.findViewById<View>(R.id.ivMore)!!.performClick()
        // Save from the More dialog must still work after the sender's file is gone, giving the
        // saved-to-Documents toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave)!!.performClick()
        assertEquals("文件已保存至Documents目录", toast())
    }

    @Test
    fun questionnairesAreListedInFullAndAnExpiredOneIsRefused() {
        // Questionnaires are listed for group g100, taken from the chatId extra.
        val intent = Intent(app, GroupQuestionnaireActivity::class.java).putExtra("chatId", "g100")
        val list = HomeHost.start(GroupQuestionnaireActivity::class.java, intent)
        val rows = list.findViewById<RecyclerView>(R.id.rcvQuestion)
        // Both questionnaires must arrive before the order is checked: ids 1 and 2 in rows 0 and
        // 1.
        waitUntil("both questionnaires") { adapterOf(rows).data.size == 2 }
        HomeHost.settle()
        assertEquals(listOf(1, 2), adapterOf(rows).data.map { (it as QuestionnaireBean).id })
        // Row 1 holds questionnaire 2, which is expired, so the tap only gives the refusal toast.
        // Row 0 then opens the web page with id 1 and group g100 and closes the list.
        HomeHost.tapItem(rows, 1)
        assertEquals("答题时间已结束", toast())
        HomeHost.tapItem(rows, 0)
        val web = HomeHost.next(list, GroupQuestionWebActivity::class.java)
        assertEquals(1, web.intent.getIntExtra("question_id_key", 0))
        assertEquals("g100", web.intent.getStringExtra("question_groupid_key"))
        assertTrue(list.isFinishing)
    }
}
