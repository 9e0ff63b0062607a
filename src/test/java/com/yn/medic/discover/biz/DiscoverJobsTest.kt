/*
 * Drives the discover tab's screens under Robolectric against the BackendServer replacement.
 * Before each test the backend is started, MMKV is initialized, four channel keys are blanked,
 * patient 13800000001 signs in through the SMS login with IM id 10001 and role USER, and the IM
 * store is reset and logged in. Screens load their data off the main thread, so tests poll with
 * waitUntil, which idles the main looper between short real sleeps. Fragments are hosted in a bare
 * AppCompatActivity and views are laid out at 1080x1920 so RecyclerView binds holders. Adapter
 * contents are read straight from BaseQuickAdapter data lists. publishAs adds notes as other
 * seeded accounts, then restores the patient's session.
 */
package com.yn.medic.discover.biz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvozo.backend.BackendServer
import com.lorvozo.chat.ui.profile.patient.PatientBasicActivity
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import com.yn.medic.discover.biz.doctor.FamousDoctorDetailActivity
import com.yn.medic.discover.biz.doctor.HospitalDetailActivity
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorContentFragment
import com.yn.medic.discover.biz.doctor.fragment.FamousDoctorIntroFragment
import com.yn.medic.discover.biz.home.HomeTabFragment
import com.yn.medic.discover.biz.home.NoteSearchActivity
import com.yn.medic.discover.biz.push.NotePushActivity
import com.yn.medic.discover.biz.home.fragment.DiscoverFragment
import com.yn.medic.discover.biz.home.fragment.DiscoverTabFragment
import com.yn.medic.discover.biz.home.fragment.DoctorFragment
import com.yn.medic.discover.biz.topic.TopicNoteActivity
import com.yn.medic.discover.biz.topic.TopicNoteDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteVideoDetailActivity
import com.yn.medic.home.biz.doctor.DoctorDetailActivity
import com.yn.medic.home.biz.doctor.DoctorSpecialDetailActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.FriendProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The discover tab's jobs, from its own screens, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {

    @Before
    fun login() {
        // Every backend call below goes through BackendServer.backend, so the server is started
        // before anything else.
        BackendServer.start()
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
        // Blanks these channel keys so no channel list stored by an earlier test carries over. The
        // tab test later checks that channel_parent is written again.
        for (key in listOf("channel_parent", "channel_parent_data", "channel_childrenscience", "channel_child_datascience"))
            SpMMKVUtils.put(key, "")
        signIn("13800000001", "10001")
        // USER is the default role. Two tests switch to VISITOR to check the basic-info prompt.
        SpMMKVUtils.put("user_role", "USER")
        // Resets the IM store before the IM login, so each test starts from an empty IM state.
        IMStore.reset()
        V2TIMManager.getInstance().login("10001", "sig", null)
        idle()
    }

    private fun signIn(phone: String, im: String): String {
        val b = BackendServer.backend
        // Requests an SMS code, reads it back with BackendServer.smsCode, then posts phone and
        // code to login. The token comes from the third element of the returned triple.
        b.call("POST", "login/sms", JsonObject().apply { addProperty("phone", phone) }, null)
        val login = JsonObject().apply { addProperty("phone", phone); addProperty("vcode", BackendServer.smsCode(phone)) }
        // The third element is cast to JsonObject, so a non-object response fails here with
        // ClassCastException.
        val token = (b.call("POST", "login", login, null).third as JsonObject).get("token").asString
        // These keys hold the session the screens read. A later signIn overwrites all three.
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("token", token)
        SpMMKVUtils.put("chat_number", im)
        // Returned so publishAs can pass another account's token to the create call.
        return token
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, cond: () -> Boolean) {
        // The deadline is ten seconds of real time. Each round idles the main looper, checks the
        // condition, and then sleeps 20 ms so background threads can make progress.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return
            Thread.sleep(20)
        }
        // The message names what was awaited, so a hang shows which load never arrived.
        throw AssertionError("timed out waiting for $what")
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists as soon as host
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Both `at` helpers assert non-null with !!, so a missing id throws NullPointerException
     * instead of handing back null.
     */
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Activity.at(id: Int): T = findViewById<T>(id)!!

    private fun layout(view: View) {
        // Exact specs give every laid-out view the same 1080x1920 size, so the visible row
        // positions are predictable.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun list(fragment: Fragment, id: Int = R.id.rcvNote): RecyclerView = fragment.requireView().at(id)

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(rv: RecyclerView?) = (rv!!.adapter as BaseQuickAdapter<T, *>).data

    private fun titles(rv: RecyclerView?) = items<NoteBean>(rv).map { it.title }

    @Test
    fun tabLoadsSeededChannelsAndDefaultChannelNotes() {
        val tab = HomeTabFragment()
        host(tab)
        // Three child fragments mean all three channels from the backend have been created.
        waitUntil("channels") { tab.childFragmentManager.fragments.size == 3 }
        val bar = tab.requireView().at<com.flyco.tablayout.SlidingTabLayout>(R.id.mTabLayout)
        assertEquals(listOf("Recommend", "Doctors", "Science"), (0 until bar.tabCount).map { bar.getTitleView(it).text.toString() })
        // The pager starts at index 1, the second of the three titles.
        assertEquals(1, tab.requireView().at<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem)
        val doctors = tab.childFragmentManager.fragments.filterIsInstance<DoctorFragment>().single()
        waitUntil("doctors") { items<NoteDoctorBean>(list(doctors)).isNotEmpty() }
        assertEquals(listOf("Dr. Zhao Min"), items<NoteDoctorBean>(list(doctors)).map { it.name })
        val recommend = tab.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        // The wait ends only at exactly five titles, so a partly filled page is not compared.
        waitUntil("notes") { titles(list(recommend)).size == 5 }
        assertEquals(listOf("Five habits for a healthy heart", "Three steps to better sleep", "Coronary care after sixty",
            "Family doctors now at Riverside", "How to measure blood pressure at home"), titles(list(recommend)))
        // Once loaded, the channel data is cached again under the key that setup blanked.
        assertTrue(SpMMKVUtils.getString("channel_parent").startsWith("Recommendrecommendrecommend"))
    }

    @Test
    fun thePublishButtonShowsOnlyForAPublisherAndTheSearchIconOpensSearch() {
        val patientTab = HomeTabFragment()
        val patient = host(patientTab)
        idle()
        // The button stays hidden for the patient account 10001.
        assertEquals(View.GONE, patientTab.requireView().at<View>(R.id.fbPush).visibility)
        patientTab.requireView().at<View>(R.id.ivSearch).performClick()
        assertEquals(NoteSearchActivity::class.java.name, shadowOf(patient).nextStartedActivity.component!!.className)

        // After the IM login switches to 20001, a new tab instance is built. Its button becomes
        // visible asynchronously, hence the waitUntil.
        V2TIMManager.getInstance().login("20001", "sig", null) // a doctor
        val tab = HomeTabFragment()
        val activity = host(tab)
        val push = tab.requireView().at<View>(R.id.fbPush)
        waitUntil("publish button") { push.visibility == View.VISIBLE }
        push.performClick()
        assertEquals(NotePushActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun subChannelShowsItsOwnFeed() {
        // The host holds a single fragment. Its two sub-channel feeds are its own child fragments.
        val tab = host(DiscoverTabFragment.newInstance("science")).supportFragmentManager.fragments.single()
        waitUntil("sub channels") { tab.childFragmentManager.fragments.size == 2 }
        val feeds = tab.childFragmentManager.fragments.map { it as DiscoverFragment }
        waitUntil("feeds") { feeds.all { titles(list(it)).isNotEmpty() } }
        // Both feeds are filled before either is compared. The first sub-channel gets four notes
        // and the second gets one.
        assertEquals(listOf("Five habits for a healthy heart", "Three steps to better sleep", "Coronary care after sixty",
            "Family doctors now at Riverside"), titles(list(feeds[0])))
        assertEquals(listOf("How to measure blood pressure at home"), titles(list(feeds[1])))
    }

    @Test
    fun searchFindsNoteByKeywordAndOpeningSendsNothing() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Captures System.out while the page is created. The finally block restores the original
        // stream even if creation throws.
        System.setOut(PrintStream(out, true))
        val activity = try {
            // The 200 ms real sleep plus idle gives any request started on creation time to run
            // and log.
            Robolectric.buildActivity(NoteSearchActivity::class.java).setup().get().also { Thread.sleep(200); idle() }
        } finally {
            System.setOut(stdout)
        }
        // Nothing logged for find/info/list means the page sends no list request before a keyword
        // is searched.
        assertFalse(out.toString().contains("find/info/list"))
        val rv = activity.at<RecyclerView>(R.id.rcvNote)
        val input = activity.at<android.widget.EditText>(R.id.etContent)
        input.setText("measure")
        // Sends the search action as the keyboard would, which starts the query for the typed
        // keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("results") { titles(rv).isNotEmpty() }
        assertEquals(listOf("How to measure blood pressure at home"), titles(rv))
    }

    @Test
    fun likeFromCardTogglesIconAndCountAndVisitorIsSentToBasicInfo() {
        val feed = DiscoverFragment.newInstance("image")
        host(feed)
        val rv = list(feed)
        waitUntil("feed") { titles(rv).isNotEmpty() }
        layout(rv)
        val note = items<NoteBean>(rv)[0]
        // Both lambdas re-query on each use, because the holder's views can be rebound after every
        // toggle.
        val praise = { rv.findViewHolderForAdapterPosition(0)!!.itemView.at<AppCompatTextView>(R.id.tvPraise) }
        // Reads the note back from the backend, so the stored like count can be compared with what
        // the card shows.
        val likes = { BackendServer.backend.call("GET", "find/info/detail/note",
            JsonObject().apply { addProperty("id", note.id) }, null).third as JsonObject }
        praise().performClick()
        // The card text changes right after the click. The stored count is then awaited
        // separately, because it reaches the backend asynchronously.
        assertEquals("1", praise().text.toString())
        // The icon is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.ic_note_praise_pre, shadowOf(praise().compoundDrawables[0]).createdFromResId)
        waitUntil("like stored") { likes().get("countLike").asInt == 1 }
        praise().performClick()
        assertEquals("0", praise().text.toString())
        waitUntil("like removed") { likes().get("countLike").asInt == 0 }

        // A new feed is built after the role changes to VISITOR.
        SpMMKVUtils.put("user_role", "VISITOR")
        val visitorFeed = DiscoverFragment.newInstance("image")
        host(visitorFeed)
        val visitorRv = list(visitorFeed)
        waitUntil("visitor feed") { titles(visitorRv).isNotEmpty() }
        layout(visitorRv)
        visitorRv.findViewHolderForAdapterPosition(0)!!.itemView.at<View>(R.id.tvPraise).performClick()
        // The visitor's tap leaves the note's like count at 0.
        assertEquals(0, items<NoteBean>(visitorRv)[0].countLike)
        val buttons = ArrayList<View>()
        // The prompt button is found by its exact label text within the latest dialog's decor
        // view.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "去完善", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        val basic = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PatientBasicActivity::class.java.name, basic.component!!.className)
        // The basic-info page receives the IM id 10001 that signIn stored.
        assertEquals("10001", basic.getStringExtra("patient_im_key"))
    }

    /** Publishes a note as the given account, then signs the patient back in. */
    private fun publishAs(phone: String, im: String, title: String) {
        // The note body carries a title, content and a single image resource with its size.
        val note = JsonObject().apply {
            addProperty("title", title); addProperty("content", "Tea, not coffee.")
            add("resource", JsonArray().apply { add(JsonObject().apply { addProperty("url", "https://cdn.sample.example/images/sleep.png"); addProperty("width", 600); addProperty("height", 800) }) })
        }
        // signIn returns the other account's token, which authorizes the create call.
        BackendServer.backend.call("POST", "find/note/create", note, signIn(phone, im))
        // Signs the patient back in, since the first signIn replaced token and chat_number.
        signIn("13800000001", "10001")
    }

    @Test
    fun famousDoctorPageShowsIntroAndTheDoctorsNotes() {
        publishAs("13800000006", "50001", "Sleep well tonight")
        val intent = Intent(RuntimeEnvironment.getApplication(), FamousDoctorDetailActivity::class.java)
            .putExtra("doctor_im_key", "50001")
        val activity = Robolectric.buildActivity(FamousDoctorDetailActivity::class.java, intent).setup().get()
        val name = activity.at<AppCompatTextView>(R.id.tvAccount)
        waitUntil("header") { name.text.isNotEmpty() }
        // The header shows the account label followed by IM id 50001.
        assertEquals("小信号：50001", name.text.toString())
        val pages = { activity.supportFragmentManager.fragments }
        // The window is laid out on every poll, and the wait ends once a
        // FamousDoctorContentFragment is attached.
        waitUntil("tabs") { layout(activity.window.decorView); pages().any { it is FamousDoctorContentFragment } }
        val intro = pages().filterIsInstance<FamousDoctorIntroFragment>().single()
        val major = intro.requireView().at<AppCompatTextView>(R.id.tvMajor)
        waitUntil("intro") { major.text.isNotEmpty() }
        assertEquals("Traditional medicine for sleep", major.text.toString())
        assertEquals(1, intro.requireView().at<RecyclerView>(R.id.rcvDepart).adapter!!.itemCount)
        val content = pages().filterIsInstance<FamousDoctorContentFragment>().single()
        waitUntil("content") { titles(list(content)).isNotEmpty() }
        // The freshly published note comes first, before the author's seeded note.
        assertEquals(listOf("Sleep well tonight", "Three steps to better sleep"), titles(list(content)))
    }

    @Test
    fun hospitalPageShowsHeaderAndNotesAndAVisitorPraiseAsksForBasicInfo() {
        publishAs("13800000004", "30001", "Open day on Sunday")
        SpMMKVUtils.put("user_role", "VISITOR")
        val intent = Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity::class.java)
            .putExtra("doctor_im_key", "30001")
        val activity = Robolectric.buildActivity(HospitalDetailActivity::class.java, intent).setup().get()
        val name = activity.at<AppCompatTextView>(R.id.tvName)
        waitUntil("header") { name.text.isNotEmpty() }
        assertEquals("Riverside Community Hospital", name.text.toString())
        assertEquals("Grade III", activity.at<AppCompatTextView>(R.id.tvLevel).text.toString())
        // This page's content tab is found by its fragment tag.
        val content = activity.supportFragmentManager.findFragmentByTag("FamousDoctorContentFragment")!!
        val rv = list(content)
        waitUntil("notes") { titles(rv).isNotEmpty() }
        assertEquals(listOf("Open day on Sunday", "Family doctors now at Riverside"), titles(rv))
        layout(activity.window.decorView)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.at<View>(R.id.tvPraise).performClick()
        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "去完善", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick() // the content tab is hosted by this page too, not only by the doctor page
        // The visitor's praise, followed by the prompt button tap, leaves the count at 0.
        assertEquals(0, items<NoteBean>(rv)[0].countLike)
    }

    @Test
    fun topicPageListsTheTopicsNotesAndLeadsToTheRanking() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicNoteDetailActivity::class.java)
            .putExtra("discover_topic_title_key", "HealthyHeart")
        val activity = Robolectric.buildActivity(TopicNoteDetailActivity::class.java, intent).setup().get()
        val title = activity.at<AppCompatTextView>(R.id.tvTitle)
        waitUntil("topic") { title.text.isNotEmpty() }
        // The title is shown wrapped in # marks.
        assertEquals("#HealthyHeart#", title.text.toString())
        val feed = activity.supportFragmentManager.findFragmentByTag("topic")!!
        // The topic feed is identified by its "topic" tag and must hold exactly two notes.
        waitUntil("topic notes") { titles(list(feed)).size == 2 }

        activity.at<View>(R.id.tvMore).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TopicNoteActivity::class.java.name, next.component!!.className)
        val ranking = Robolectric.buildActivity(TopicNoteActivity::class.java, next).setup().get()
        val rv = ranking.at<RecyclerView>(R.id.rcvTopic)
        waitUntil("ranking") { items<TopicTagBean>(rv).isNotEmpty() }
        assertEquals(listOf("HealthyHeart"), items<TopicTagBean>(rv).map { it.title })
        layout(ranking.window.decorView)
        // Tapping the ranked topic reopens the topic detail page with that topic's title extra.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val topic = shadowOf(ranking).nextStartedActivity
        assertEquals(TopicNoteDetailActivity::class.java.name, topic.component!!.className)
        assertEquals("HealthyHeart", topic.getStringExtra("discover_topic_title_key"))
    }

    /** The card at [title] in the feed, laid out on screen. */
    private fun card(rv: RecyclerView, title: String): View {
        val position = titles(rv).indexOf(title)
        // Scrolls first, then lays out, so the row at that position has a bound holder when it is
        // fetched.
        rv.scrollToPosition(position)
        layout(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun tappingACardOpensTheDetailScreenOfItsType() {
        val feed = DiscoverFragment.newInstance("recommend")
        host(feed)
        val rv = list(feed)
        waitUntil("feed") { titles(rv).size >= 2 }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clears earlier starts so each nextStartedActivity below reflects exactly one tap.
        app.clearNextStartedActivities()
        // Ids 1 and 2 must open the image and video detail pages. The note id travels as an int
        // extra under discover_note_key.
        for ((id, screen) in listOf(1 to NoteImageDetailActivity::class.java, 2 to NoteVideoDetailActivity::class.java)) {
            card(rv, items<NoteBean>(rv).first { it.id == id }.title).performClick()
            val next = app.nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(id, next.getIntExtra("discover_note_key", 0))
        }
    }

    @Test
    fun aCardsAvatarOpensTheAuthorsPageByRole() {
        // Each title maps to the author's IM id and the page its avatar should open. mapOf keeps
        // insertion order, so take(3) publishes the first three, while the fourth note is seeded.
        // For the phone, page.first[0] + 1 adds one to the first digit's Char: for 30001, '3' + 1
        // is '4', giving 13800000004.
        val pages = mapOf("Hospital open day" to ("30001" to HospitalDetailActivity::class.java),
            "Ask the expert" to ("40001" to DoctorSpecialDetailActivity::class.java),
            "Tea before sleep" to ("50001" to FamousDoctorDetailActivity::class.java),
            "Five habits for a healthy heart" to ("20001" to DoctorDetailActivity::class.java))
        // The seeded phones follow the ids: 30001 signs in with 13800000004, 40001 with ...05, 50001 with ...06.
        for ((title, page) in pages.entries.take(3)) publishAs("1380000000${page.first[0] + 1}", page.first, title)
        val feed = DiscoverFragment.newInstance("image")
        host(feed)
        val rv = list(feed)
        // The wait lasts until all four titles appear in the feed, including the three just
        // published.
        waitUntil("feed") { titles(rv).containsAll(pages.keys) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        for ((title, page) in pages) {
            // The avatar is tapped inside the card, not the card itself, because card taps open
            // the note detail.
            card(rv, title).at<View>(R.id.ivAvatar).performClick()
            val next = app.nextStartedActivity
            assertEquals(page.second.name, next.component!!.className)
            assertEquals(page.first, next.getStringExtra("doctor_im_key"))
        }
    }

    @Test
    fun aRecommendedDoctorShowsTagsAndOpensTheFamousDoctorPage() {
        val doctors = DoctorFragment.newInstance("doctor")
        val activity = host(doctors)
        val rv = list(doctors)
        waitUntil("doctors") { items<NoteDoctorBean>(rv).isNotEmpty() }
        layout(rv)
        val card = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val tags = card.at<RecyclerView>(R.id.rcvTag)
        // The card's nested tag list is read as plain strings.
        assertEquals(listOf("Sleep", "Diet"), items<String>(tags))
        card.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FamousDoctorDetailActivity::class.java.name, next.component!!.className)
        // The recommended doctor's page is opened for IM id 50001.
        assertEquals("50001", next.getStringExtra("doctor_im_key"))
    }

    @Test
    fun theSeededFamousDoctorsMessageOpensTheChat() {
        BackendServer.backend.seedIm() // the IM as the backend seeds it (the setup emptied it): the patient's friends include 50001
        // Logs in again after seeding, so the IM session sees the seeded friend list.
        V2TIMManager.getInstance().login("10001", "sig", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), FamousDoctorDetailActivity::class.java).putExtra("doctor_im_key", "50001")
        val message = Robolectric.buildActivity(FamousDoctorDetailActivity::class.java, intent).setup().get().at<AppCompatTextView>(R.id.tvMessage)
        // The message button's label is set only after the friend check returns, so the wait
        // compares it against the label expected for a friend.
        waitUntil("friend check") { message.text.toString() == "发消息" }
        // Clears earlier starts so the next read returns only the start from this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        message.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, next.component!!.className)
        assertEquals("50001", next.getStringExtra("chatId"))
    }

    @Test
    fun famousDoctorMessageChatsWithAFriendAndOffersToAddAnyoneElse() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        // 20001 is expected to get the chat label and open the C2C chat. 20002 is expected to get
        // the add label and open the profile page.
        for ((im, label, screen) in listOf(Triple("20001", "发消息", TUIC2CChatActivity::class.java),
                Triple("20002", "添加好友", FriendProfileActivity::class.java))) {
            val intent = Intent(RuntimeEnvironment.getApplication(), FamousDoctorDetailActivity::class.java).putExtra("doctor_im_key", im)
            val message = Robolectric.buildActivity(FamousDoctorDetailActivity::class.java, intent).setup().get().at<AppCompatTextView>(R.id.tvMessage)
            waitUntil("friend check") { message.text.toString() == label }
            message.performClick()
            val next = app.nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            // The chat intent carries chatId. The profile intent has none, so the id is read from
            // the ContactItemBean under "content".
            assertEquals(im, next.getStringExtra("chatId") ?: (next.getSerializableExtra("content") as ContactItemBean).id)
        }
    }
}
