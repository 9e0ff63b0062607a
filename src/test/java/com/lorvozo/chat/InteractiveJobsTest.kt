/*
 * Exercises the interaction center, the interaction messages and the follows screens against the
 * in-process backend. Setup starts the backend, signs a phone number in by SMS code and stores the
 * token, login flag, chat number 10001 and role in MMKV for the screens to read. Test data is
 * created with raw backend calls made under the token of whichever account acts. The screen is
 * then opened from a ProfileLayout entry or built directly. waitFor polls the main looper until
 * the adapter's data matches the backend, and forced layouts make view holders exist before rows
 * are clicked.
 */
package com.lorvozo.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvozo.backend.BackendServer
import com.lorvozo.chat.mvp.contract.InteractiveContract
import com.lorvozo.chat.ui.profile.MineFollowActivity
import com.lorvozo.chat.ui.profile.ProfileLayout
import com.lorvozo.chat.ui.profile.interactive.InteractiveCenterActivity
import com.lorvozo.chat.ui.profile.interactive.InteractiveMsgActivity
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.discover.biz.databinding.ViewInteractiveFilterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The interaction center, interaction messages and follows of patient "10001", from the "Me" tab's screens, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class InteractiveJobsTest {
    private val backend get() = BackendServer.backend
    private lateinit var me: String

    @Before
    fun login() {
        // The backend is started before any call, and MMKV is set up before the first put.
        BackendServer.start()
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
        me = signIn("13800000001")
        // The token returned by the login is what the screens send to the backend.
        SpMMKVUtils.put("token", me)
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("chat_number", "10001")
        SpMMKVUtils.put("user_role", "USER")
    }

    private fun signIn(phone: String): String {
        // Asks for a code first, so smsCode(phone) has one to return; the second call's third
        // element is the JSON body that holds the token.
        backend.call("POST", "login/sms", obj("phone" to phone), null)
        val login = backend.call("POST", "login", obj("phone" to phone, "vcode" to BackendServer.smsCode(phone)!!), null)
        return (login.third as JsonObject).get("token").asString
    }

    /**
     * Each value goes through Gson's tree conversion, so lists and maps become JSON arrays and
     * objects, e.g. the resource list in publish.
     */
    private fun obj(vararg p: Pair<String, Any>) = JsonObject().apply { p.forEach { (k, v) -> add(k, Gson().toJsonTree(v)) } }

    /**
     * A route is "METHOD path": the text before the first space is the method and the rest is the
     * path, e.g. "POST find/note/create"; only the response body is returned.
     */
    private fun call(route: String, token: String, vararg p: Pair<String, Any>) =
        backend.call(route.substringBefore(' '), route.substringAfter(' '), obj(*p), token).third

    /** Publishes a note as [token]'s account and returns its id. */
    private fun publish(token: String, im: String, title: String): Int {
        // Each note gets one image resource of 600 by 800.
        call("POST find/note/create", token, "title" to title, "content" to "Less salt.",
            "resource" to listOf(mapOf("url" to "https://cdn.sample.example/images/salt.png", "width" to 600, "height" to 800)))
        // Lists up to 50 of the account's content rows and returns the id of the first row with
        // the title; with a repeated title that is the first one listed.
        val rows = (call("POST find/info/list", token, "type" to "content", "imNumber" to im, "pageSize" to 50) as JsonObject).getAsJsonArray("rows")
        return rows.map { it.asJsonObject }.first { it.get("title").asString == title }.get("id").asInt
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds with a 20 ms sleep each, about six seconds; unlike waitFor in
        // ChatJobsTest, this one runs due tasks only and does not move the looper clock on.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun layout(view: View) {
        // EXACTLY specs of 1080 by 1920 give the tree a full-screen size, so lists bind the rows
        // that fit on it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data

    /**
     * Lists the root before its children, depth first, so every TextView in a dialog is reached.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** Opens a "Me" tab entry and builds the screen it starts. */
    private fun <T : Activity> openFromMe(entry: Int, type: Class<T>): T {
        // A bare AppCompatActivity hosts a ProfileLayout built in code, so an entry can be clicked
        // without the main screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ProfileLayout(host, null).findViewById<View>(entry)!!.performClick()
        val intent = shadowOf(host).nextStartedActivity
        // The started intent must target type before the screen is built from it.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun centerTab(center: InteractiveCenterActivity, index: Int): RecyclerView {
        // Jumps to the tab without a smooth scroll, so no animation has to finish.
        center.findViewById<ViewPager2>(R.id.mViewPager)!!.setCurrentItem(index, false)
        // ViewPager2 creates page fragments only when it is laid out, so each round lays out the
        // window again until more than index fragments exist.
        waitFor { layout(center.window.decorView); center.supportFragmentManager.fragments.size > index }
        // Finds the page whose "discover_mine_note_key" argument equals the tab index, instead of
        // relying on the order of the fragment list.
        val page = center.supportFragmentManager.fragments.first { it.arguments?.getInt("discover_mine_note_key") == index }
        return page.requireView().findViewById(R.id.rcvNote)!!
    }

    @Test
    fun interactionCenterShowsMyNotesLikedAndCollected() {
        // A second account writes the notes, so liking and collecting them is done by 10001 on
        // someone else's notes.
        val author = signIn("13800000003")
        val liked = publish(author, "20002", "Walk after dinner")
        val collected = publish(author, "20002", "Sleep before eleven")
        call("POST find/note/like", me, "noteId" to liked, "status" to 1)
        call("POST find/note/collect", me, "noteId" to collected, "status" to 1)

        val center = openFromMe(R.id.tvMineNote, InteractiveCenterActivity::class.java)
        // Re-reads a tab's titles on every call, moving the pager to that tab each time.
        val titles = { index: Int -> items<NoteBean>(centerTab(center, index)).map { it.title } }
        // Tab 0 lists my own notes, which must include "My salt-free week"; tab 1 must hold only
        // the liked note and tab 2 only the collected one.
        waitFor { "My salt-free week" in titles(0) }
        waitFor { titles(1) == listOf("Walk after dinner") }
        waitFor { titles(2) == listOf("Sleep before eleven") }
        call("POST find/note/delete", author, "id" to liked)
        call("POST find/note/delete", author, "id" to collected)
    }

    @Test
    fun myArticlesShowTheReviewStatusAndItsReasons() {
        // The center is built directly here instead of being opened from the "Me" tab.
        val center = Robolectric.buildActivity(InteractiveCenterActivity::class.java).setup().get()
        val list = centerTab(center, 0)
        waitFor { items<NoteBean>(list).any { it.title == "My salt-free week" } }
        val position = items<NoteBean>(list).indexOfFirst { it.title == "My salt-free week" }
        // Lays the window out again until the row at that position has a holder.
        waitFor { layout(center.window.decorView); list.findViewHolderForAdapterPosition(position) != null }
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The card of that note must show the review label "审核未通过".
        assertEquals("审核未通过", card.findViewById<TextView>(R.id.tvReview)!!.text.toString())
        // Tapping the review area opens a dialog with the reasons.
        card.findViewById<View>(R.id.flReview)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        // texts.toString() becomes the failure message, so a failing run shows every text found in
        // the dialog.
        assertTrue(texts.toString(), texts.any { "contains a phone number" in it })
    }

    @Test
    fun aFailedLoadMoreOfMyNotesOrLikesIsMarkedSoItCanBeTriedAgain() {
        // 21 notes are one more than the first page of 20, so after loading, load-more stays
        // enabled for a second page.
        repeat(21) { publish(me, "10001", "Walk $it") }
        val rows = (call("POST find/info/list", me, "type" to "content", "imNumber" to "10001", "pageSize" to 50) as JsonObject).getAsJsonArray("rows")
        // Likes every listed note, up to 50, so the likes tab in round 1 also has more than one
        // page.
        rows.forEach { call("POST find/note/like", me, "noteId" to it.asJsonObject.get("id").asInt, "status" to 1) }
        val center = Robolectric.buildActivity(InteractiveCenterActivity::class.java).setup().get()
        for (index in 0..1) {
            val list = centerTab(center, index)
            val more = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
            // Waits for the first page of 20 with load-more enabled, so the failure below applies
            // to a second-page request.
            waitFor { items<NoteBean>(list).size == 20 && more.isEnableLoadMore }
            more.loadMoreToLoading() // the end of the list scrolled into view
            val page = center.supportFragmentManager.fragments.first { it.arguments?.getInt("discover_mine_note_key") == index }
            (page as InteractiveContract.View).onFailData() // the next page's request failed
            // Fail is the load-more state the adapter offers to retry, in both the notes tab and
            // the likes tab.
            assertEquals(LoadMoreStatus.Fail, more.loadMoreStatus)
        }
    }

    @Test
    fun interactionMessagesListAndFilterByType() {
        val note = publish(me, "10001", "Blood pressure this week")
        // A second account likes and comments, so 10001 gets two interaction messages about the
        // note.
        val doctor = signIn("13800000002")
        call("POST find/note/like", doctor, "noteId" to note, "status" to 1)
        call("POST find/note/comment", doctor, "noteId" to note, "content" to "Keep going")

        val activity = openFromMe(R.id.tvInteractiveMsg, InteractiveMsgActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rcvNode)!!
        // Keeps only messages about this note and maps them to their types, so other data in the
        // list does not count.
        val mine = { items<InteractiveMsgBean>(list).filter { it.noteId == note }.map { it.type } }
        // Sorted, because the order of the two messages is not part of the check.
        waitFor { mine().sorted() == listOf("comment_note", "note_like") }

        activity.findViewById<View>(R.id.tvMore)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val filter = ViewInteractiveFilterBinding.bind(popup.contentView).rcvFilter.adapter as BaseQuickAdapter<*, *>
        // Calls the filter's item click at position 2 directly; the assertion below expects that
        // entry to relabel tvMore as "评论".
        filter.getOnItemClickListener()!!.onItemClick(filter, list, 2)
        assertEquals("评论", activity.findViewById<TextView>(R.id.tvMore)!!.text.toString())
        // After filtering, only the comment message for this note may remain.
        waitFor { mine() == listOf("comment_note") }
        // Every message left in the list, not only those about this note, must have a type that
        // starts with "comment".
        assertTrue(items<InteractiveMsgBean>(list).all { it.type.startsWith("comment") })
        call("POST find/note/delete", me, "id" to note)
    }

    @Test
    fun followsListShowsAFollowedAccountAndUnfollowRemovesIt() {
        // Status 1 makes 10001 follow 20002 before the screen loads.
        call("POST find/note/follow", me, "fansImNumber" to "20002", "status" to 1)
        val activity = openFromMe(R.id.tvFollow, MineFollowActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rcvNote)!!
        val followed = { items<NoteUserBean>(list).map { it.imNumber } }
        waitFor { "20002" in followed() }
        val position = followed().indexOf("20002")
        // The followed account's row must carry the name the backend holds for 20002.
        assertEquals("Dr. Wang Qiang", items<NoteUserBean>(list)[position].name)
        waitFor { layout(activity.window.decorView); list.findViewHolderForAdapterPosition(position) != null }
        // The tvFocus view in that row unfollows, after which the row leaves the list.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvFocus)!!.performClick()
        waitFor { "20002" !in followed() }
        // The follow list is read from the backend too, so removing the row only on screen would
        // fail.
        val rows = (call("GET find/follow/list", me) as JsonObject).getAsJsonArray("rows")
        assertTrue(rows.none { it.asJsonObject.get("imNumber").asString == "20002" })
    }
}
