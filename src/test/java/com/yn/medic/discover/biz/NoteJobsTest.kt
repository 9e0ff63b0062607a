/*
 * Drives the discover-note features end to end under Robolectric: each test opens real screens or
 * calls the note service, taps views, then checks both the screen and the backend replacement's
 * state through fresh blocking API reads. setUp must run first, since it starts the server,
 * initialises MMKV and logs in by SMS so later requests carry a token. The helpers share the main
 * looper: waitFor idles it and polls, open records controllers so closeScreens can tear them down,
 * and row lays a RecyclerView out until the wanted holder exists. notes, detail and comments read
 * the server's state independently of what the UI shows.
 */
package com.yn.medic.discover.biz

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.lorvozo.backend.BackendServer
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteResEvent
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomNoteShareBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIRecentConversationActivity
import com.yn.medic.discover.biz.databinding.ViewNoteComplaintOptionsBinding
import com.yn.medic.discover.biz.home.NoteReportActivity
import com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity
import com.yn.medic.discover.biz.home.detail.NoteVideoDetailActivity
import com.yn.medic.discover.biz.home.detail.comment.CommendMessageDialog
import com.yn.medic.discover.biz.home.fragment.DiscoverFragment
import com.yn.medic.discover.biz.push.NotePushActivity
import com.yn.medic.discover.biz.push.NotePushTopicActivity
import com.yn.medic.discover.biz.topic.TopicNoteDetailActivity
import java.io.File
import org.greenrobot.eventbus.EventBus
import java.time.Duration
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** The discover note jobs (detail, comments, manage, report, publish, share) through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NoteJobsTest {
    /**
     * One AskParamsBody serves every request helper, building JSON bodies with
     * createJsonRequestBody and maps with createMd5Map.
     */
    private val ask = AskParamsBody()
    /**
     * A getter rather than a stored value, so each use reads mxxNoteService after setUp has
     * started the server and stored the token, not when the test instance is constructed.
     */
    private val noteApi get() = MxxNetClient.mxxNoteService

    @Before
    fun setUp() {
        // The server has to be up before any client call, because the login below goes through it.
        BackendServer.start()
        // MMKV is initialised before any SpMMKVUtils.put below; publish also reads its default
        // token from here.
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
        val api = MxxNetClient.mxxService
        // Requesting the code first is what lets smsCode return it on the next line; blockingFirst
        // keeps setUp synchronous.
        api.syncSms(ask.createJsonRequestBody(hashMapOf("phone" to "13800000001"))).blockingFirst()
        // The !! makes setUp fail at once if the server holds no code for the phone.
        val r = api.syncLoginSms(ask.createJsonRequestBody(hashMapOf("phone" to "13800000001",
            "vcode" to BackendServer.smsCode("13800000001")!!, "registrationId" to ""))).blockingFirst()
        // publish reads this key for its default author token.
        SpMMKVUtils.put("token", r.data.token)
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("chat_number", r.data.user.imNumber)
        SpMMKVUtils.put("user_role", "USER")
    }

    /** Runs the main looper until [done] holds (network replies arrive from Rx threads). */
    private fun waitFor(done: () -> Boolean) {
        // 200 rounds with 20 ms sleeps allow roughly four seconds plus idle time; done is checked
        // after each idle, so callbacks that Rx threads posted to the main thread have run first.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Reached only when every one of the 200 checks returned false.
        throw AssertionError("condition not reached")
    }

    /**
     * An empty type asks for the unfiltered list; only the first 50 rows are returned, so callers
     * that use first or none see nothing beyond them.
     */
    private fun notes(type: String = "") = noteApi.asyncNote(ask.createJsonRequestBody(hashMapOf("type" to type, "page" to 1, "pageSize" to 50)))
        .blockingFirst().data.rows

    @Test
    fun reportNeedsATypeAndIsSentWithTypeAndText() {
        // Reports note 1, with the note id and uid passed under the keys the activity is opened
        // with here.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteReportActivity::class.java)
            .putExtra("discover_note_id_key", 1).putExtra("discover_note_uid_key", 2)
        val activity = Robolectric.buildActivity(NoteReportActivity::class.java, intent).setup().get()
        val binding = activity.mBinding!!
        // Text alone is entered; no complaint type is chosen yet.
        binding.etContent.setText("misleading advice")
        binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no type chosen, submit must leave the screen open; the idle above gives any posted
        // finish a chance to run first.
        assertFalse(activity.isFinishing)

        // Each round waits 650 ms and taps tvType again, until a popup window has been shown.
        waitFor {
            Thread.sleep(650)
            binding.tvType.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null
        }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Binding the popup's content view with the options binding reaches its RecyclerView, and
        // the cast exposes the item click listener.
        val options = ViewNoteComplaintOptionsBinding.bind(popup.contentView).rcvOptions.adapter as BaseQuickAdapter<*, *>
        // Calling the listener directly for position 0 picks the first option without laying out
        // the popup.
        options.getOnItemClickListener()!!.onItemClick(options, binding.tvType, 0)
        // Picking an option writes its text into tvType.
        assertTrue(binding.tvType.text.isNotEmpty())
        Thread.sleep(650)
        binding.btnSubmit.performClick()
        // With both a type and text set, the submit completes and the screen finishes.
        waitFor { activity.isFinishing }
    }

    /**
     * Controllers are kept rather than activities, so closeScreens can drive each one through
     * pause, stop and destroy.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The detail screens' keyboard and EventBus listeners must not outlive the test (a share would reach old screens). */
    @org.junit.After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /**
     * setup runs the activity's lifecycle up to resumed, and the controller is recorded for
     * closeScreens.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /**
     * Reads the note's counters and the current user's flags straight from the server.
     */
    private fun detail(id: Int) = noteApi.asyncNoteInfo(ask.createMd5Map(hashMapOf("id" to id))).blockingFirst().data

    private fun openImageNote(id: Int): NoteImageDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteImageDetailActivity::class.java).putExtra("discover_note_key", id)
        val activity = open(NoteImageDetailActivity::class.java, intent)
        // A non-empty title shows that the detail request has returned and been bound to the
        // header.
        waitFor { activity.mBinding!!.headerView.tvTitle.text.isNotEmpty() }
        return activity
    }

    @Test
    fun imageNoteCountsABrowseAndTogglesLikeCollectAndFollow() {
        // Read before opening; the assertion expects countBrowse to be two higher once the screen
        // has loaded.
        val browsed = detail(1).countBrowse
        val tools = openImageNote(1).mBinding!!
        assertEquals(browsed + 2, detail(1).countBrowse)

        // Each toggle changes the on-screen counter at once, checked before any wait, while the
        // server catches up later, hence waitFor.
        tools.toolsView.llPraise.performClick()
        assertEquals("1", tools.toolsView.tvPraise.text.toString())
        waitFor { detail(1).isLike == 1 }
        tools.toolsView.llCollect.performClick()
        assertEquals("1", tools.toolsView.tvCollect.text.toString())
        // Collecting must set both the flag and the counter on the server.
        waitFor { detail(1).isCollect == 1 && detail(1).countCollect == 1 }
        tools.headerView.tvFocus.performClick()
        assertEquals("已关注", tools.headerView.tvFocus.text.toString())
        waitFor { detail(1).isFollow == 1 }
        // Pauses before tapping llPraise a second time, as the tests do before every repeated tap
        // on one control.
        Thread.sleep(650)
        tools.toolsView.llPraise.performClick()
        // The second tap undoes the like on screen and then on the server, down to countLike 0.
        assertEquals("0", tools.toolsView.tvPraise.text.toString())
        waitFor { detail(1).isLike == 0 && detail(1).countLike == 0 }
    }

    @Test
    fun aNotePictureIsSavedToTheAlbumFromItsLongPressSheet() {
        // A 60x40 bitmap encoded as PNG bytes gives the save a real image to download.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The note picture's URL points at the uploaded file, so the save reads these bytes.
        val url = store("images/kept.png", png.toByteArray())
        // Granted beforehand so the save runs without a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        openImageNote(1)
        // Posting NoteResEvent with the URL brings up the sheet whose tvSave is tapped; that sheet
        // is the latest dialog.
        EventBus.getDefault().post(NoteResEvent(url))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave)!!.performClick()
        // The saved picture is checked only through the toast the screen shows.
        waitFor { toast() == "图片已保存至相册" }
    }

    @Test
    fun anEmptyCommentIsNotSentAndAPostedOneCountsOnTheNote() {
        // The count before commenting is the baseline for both checks below.
        val before = comments(1).count
        val b = openImageNote(1).mBinding!!
        b.toolsView.llComment.performClick()
        // A whitespace-only comment.
        send("   ")
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed wait instead of waitFor, since nothing is supposed to change and there is no
        // condition to wait for.
        Thread.sleep(300)
        assertEquals(before, comments(1).count)
        send("Very useful")
        // Both the server count and the tools bar's tvComment must reach before + 1, e.g. 2 to 3.
        waitFor { comments(1).count == before + 1 && b.toolsView.tvComment.text.toString() == "${before + 1}" }
    }

    /** Types into the comment input sheet that is open and sends it. */
    private fun send(text: String) {
        // The latest dialog is the input sheet opened by the tap just before send.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent)!!.setText(text)
        dialog.findViewById<View>(R.id.tvSend)!!.performClick()
    }

    /** Taps the button with [text] in the dialog shown last (TUIKitDialog confirmations). */
    private fun confirm(text: String) {
        val found = ArrayList<View>()
        // findViewsWithText collects views whose text contains the string, case-insensitively;
        // single then keeps the exact match and fails when there are none or several.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single { (it as TextView).text.toString() == text }.performClick()
    }

    private fun layout(view: View) {
        // Views are measured at exactly 1080 wide and at most 1920 high, then placed at their
        // measured height; a RecyclerView binds holders only for the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // For BaseQuickAdapter the data size is used, since itemCount also counts the empty view
        // as a row.
        val rows = { (rv.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: rv.adapter!!.itemCount } // not the empty view
        // Data arrives asynchronously, so the list is laid out again on each round until a holder
        // exists at position.
        waitFor { layout(rv); rows() > position && rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aReplyALikeAndDeletingOnesOwnCommentMoveTheCounts() {
        val b = openImageNote(1).mBinding!!
        // Tapping the first comment row opens the reply input.
        row(b.rcvNote, 0).performClick()
        send("Thanks, I will try")
        // The reply makes two children under the first comment, and the header count must reach
        // three.
        waitFor { comments(1).rows[0].childrens.listCount == 2 && b.headerView.tvCount.text.toString() == "共3条评论" }
        row(b.rcvNote, 0).findViewById<View>(R.id.llParentPraise)!!.performClick()
        waitFor { comments(1).rows[0].countLike == 1 }
        // ivParentMore opens the comment's sheet; its llDelete opens a confirmation dialog
        // answered by confirm.
        row(b.rcvNote, 0).findViewById<View>(R.id.ivParentMore)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llDelete)!!.performClick()
        confirm("确定")
        // Deleting the parent comment takes its replies out too: the server count and both
        // on-screen counters drop to 0.
        waitFor { b.toolsView.tvComment.text.toString() == "0" }
        assertEquals(0, comments(1).count)
        assertEquals("共0条评论", b.headerView.tvCount.text.toString())
    }

    /** Publishes a note through the API, as the logged-in user unless [token] is given; returns its id. */
    private fun publish(title: String, topic: String = "", type: String = "IMAGE", token: String = SpMMKVUtils.getString("token"),
                        url: String = "https://cdn.sample.example/" + if (type == "VIDEO") "videos/stretch.mp4" else "images/walk.png"): Int {
        // resource is itself a JSON string holding one entry with the url and a 720x1280 size.
        val note = JsonObject().apply {
            addProperty("title", title); addProperty("content", "Twenty minutes a day."); addProperty("topic", topic); addProperty("type", type)
            addProperty("resource", "[{\"url\":\"$url\",\"width\":720,\"height\":1280}]")
        }
        // Posts straight to the backend replacement, bypassing the app's network client; token
        // decides the author.
        BackendServer.backend.call("POST", "find/note/create", note, token)
        // The id is looked up by title in the first 50 unfiltered notes; if titles repeat, the
        // first match is returned.
        return notes().first { it.title == title }.id
    }

    @Test
    fun theAuthorPinsAndHidesTheirNoteFromTheManageDialog() {
        // Published as the logged-in user, so ivReport opens the author's manage dialog, not the
        // report flow.
        val id = publish("My evening walk")
        val b = openImageNote(id).mBinding!!
        b.ivReport.performClick()
        // tvTop pins the note, which the server shows as topStatus 1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTop)!!.performClick()
        waitFor { detail(id).topStatus == 1 }
        Thread.sleep(650)
        b.ivReport.performClick()
        // tvSee sets onlySee to 0, after which the note no longer appears in the unfiltered list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSee)!!.performClick()
        waitFor { detail(id).onlySee == 0 }
        assertTrue(notes().none { it.id == id })
    }

    @Test
    fun aNoteSharedIntoAConversationArrivesThereAsItsCard() {
        // Resets the IM store, logs in and receives one text message so the conversation with
        // 20001 exists for the picker.
        IMStore.reset()
        V2TIMManager.getInstance().login("10001", "sig", null)
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("hello"), "10001", null)
        openImageNote(1).mBinding!!.toolsView.llShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate)!!.performClick()
        // The started intent is taken from the shadow application and built into the picker
        // activity by hand.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val picker = Robolectric.buildActivity(TUIRecentConversationActivity::class.java, next).setup().get()
        // Row 0 is the conversation created by the message above.
        row(picker.findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuiconversation.R.id.rcvConversation)!!, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.misanix.common.R.id.etContent)!!.setText("worth a read")
        // Submitting sends the note card and the typed text into the conversation.
        dialog.findViewById<View>(com.misanix.common.R.id.tvSubmit)!!.performClick()

        var history: List<V2TIMMessage> = emptyList()
        // History is queried again each round; the callback's result is seen after the looper
        // idles, and 3 is the greeting, the card and the text.
        waitFor {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("20001", 10, null,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) { history = list }
                    override fun onError(code: Int, desc: String?) {}
                })
            shadowOf(Looper.getMainLooper()).idle()
            history.size == 3
        }
        // Each message is parsed, and exactly one must parse as a note share card.
        val card = history.map { ChatMessageParser.parseMessage(it) }
            .filterIsInstance<CustomNoteShareBean>().single()
        assertEquals("Five habits for a healthy heart", card.title)
        assertEquals(1, card.noteId)
        assertTrue(history.any { it.textElem?.text == "worth a read" })
        // A private share counts one share on the server, unlike the WeChat share below, which
        // leaves it at 0.
        assertEquals(1, detail(1).countShare)
    }

    @Test
    fun anImageNotePublishedWithATopicShowsInTheFeedAndOnTheTopicPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val push = Robolectric.buildActivity(NotePushActivity::class.java).setup().get()
        publish("Morning walk", "Walking") // topics are single words (TopicEditText); this one is now listed
        val b = push.mBinding!!
        // The first upload row's ivPhoto opens a source sheet whose tvImage picks from the album.
        row(b.rcvUpload, 0).findViewById<View>(R.id.ivPhoto)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in its first 800 ms of clock
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvImage)!!.performClick()
        // The picker's answer: one 60x40 photo from the album.
        val photo = File(app.cacheDir, "walk.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's result callback is invoked directly with one LocalMedia whose path and
        // realPath both point at the file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/png" }))

        b.tvTopic.performClick()
        // The topic picker is started for a result, and its intent is used to build that screen.
        val request = shadowOf(push).nextStartedActivityForResult
        val topics = Robolectric.buildActivity(NotePushTopicActivity::class.java, request.intent).setup().get()
        val list = topics.mBinding!!.rcvTopic
        // Row 1 is picked; the result fed back must put #Walking into tvContent.
        row(list, 1).performClick()
        topics.finish()
        // The picker's result intent is delivered to the publish screen as a RESULT_OK answer to
        // its request.
        shadowOf(push).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(topics).resultIntent)
        assertEquals("#Walking", b.tvContent.text.toString().trim())

        b.etTitle.setText("An evening walk")
        // llPush publishes, and the screen finishing marks the end of the upload and create.
        b.llPush.performClick()
        waitFor { push.isFinishing }
        val note = notes().first { it.title == "An evening walk" }
        assertEquals("Walking", note.topic)
        // The resource size comes from the picked 60x40 photo, not the 720x1280 that publish uses.
        assertEquals(listOf(60 to 40), note.resource.map { it.width to it.height })
        // The feed fragment is added to a bare AppCompatActivity at android.R.id.content;
        // commitNow creates its view before requireView.
        val feed = DiscoverFragment.newInstance("image")
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val page = Robolectric.buildActivity(TopicNoteDetailActivity::class.java,
            Intent(app, TopicNoteDetailActivity::class.java).putExtra("discover_topic_title_key", "Walking")).setup().get()
        // The new note must eventually show in both the image feed and the topic page's list.
        for (list in listOf(feed, page.supportFragmentManager.findFragmentByTag("topic")!!).map { it.requireView().findViewById<RecyclerView>(R.id.rcvNote)!! })
            waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.any { (it as NoteBean).title == "An evening walk" } }
    }

    @Test
    fun theVideoPagerPagesToTheNextVideoAndCountsACommentOnIt() {
        val b = BackendServer.backend
        // A second user logs in directly on the backend; the token is read from the third element
        // of the login result.
        b.call("POST", "login/sms", JsonObject().apply { addProperty("phone", "13800000003") }, null)
        val login = JsonObject().apply { addProperty("phone", "13800000003"); addProperty("vcode", BackendServer.smsCode("13800000003")) }
        publish("Stretch after work", type = "VIDEO", token = (b.call("POST", "login", login, null).third as JsonObject).get("token").asString)
        // Opens the pager at note 2, the seeded video.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteVideoDetailActivity::class.java).putExtra("discover_note_key", 2)
        val rv = open(NoteVideoDetailActivity::class.java, intent).mBinding!!.rcvTiktok
        @Suppress("UNCHECKED_CAST") val videos = { (rv.adapter as BaseQuickAdapter<NoteBean, *>).data }
        // Two videos: the opened one and the one just published by the other user.
        waitFor { videos().size == 2 }
        assertEquals(listOf("How to measure blood pressure at home", "Stretch after work"), videos().map { it.title })

        // Scrolling first lets row lay out and bind position 1.
        rv.scrollToPosition(1)
        row(rv, 1).findViewById<View>(R.id.llComment)!!.performClick()
        // The row's llComment opens CommendMessageDialog, and that dialog's llComment opens the
        // input sheet.
        waitFor { ShadowDialog.getLatestDialog() is CommendMessageDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llComment)!!.performClick()
        send("Nice stretch")
        waitFor { row(rv, 1).findViewById<TextView>(R.id.tvComment)!!.text.toString() == "1" }
        // Only the second video's countComment rises, to 1.
        assertEquals(listOf(0, 1), videos().map { it.countComment })
    }

    /** Puts [bytes] into the backend replacement's object store, as an OSS upload does; returns the file's CDN address. */
    private fun store(key: String, bytes: ByteArray): String {
        // The raw bytes are PUT with no media type to the endpoint's cdn-bucket path for key.
        val put = okhttp3.Request.Builder().url(System.getProperty(BackendServer.PROP_OSS_ENDPOINT) + "/cdn-bucket/" + key)
            .put(okhttp3.RequestBody.create(null, bytes)).build()
        // Runs synchronously and closes the response so the connection is released.
        okhttp3.OkHttpClient().newCall(put).execute().close()
        // The CDN address is the configured base URL followed by key, e.g. base + images/kept.png.
        return System.getProperty(BackendServer.PROP_CDN_URL) + key
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // Uses the shadow's text, or else the message view inside a custom toast view.
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun openVideoNote(id: Int): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteVideoDetailActivity::class.java).putExtra("discover_note_key", id)
        return open(NoteVideoDetailActivity::class.java, intent).mBinding!!.rcvTiktok
    }

    @Test
    fun theSeededVideoIsSavedFromTheShareSheet() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers 100000 blocks, 50000 free and 50000 available, for the note folder's file
        // system.
        ShadowStatFs.registerStats(app.getExternalFilesDir("note"), 100_000, 50_000, 50_000)
        row(openVideoNote(2), 0).findViewById<View>(R.id.llShare)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave)!!.performClick()
        waitFor { toast() == "下载完成,已保存至相册" }
        // The seeded video's bytes come from the test resources and must match the single saved
        // file.
        val video = javaClass.getResourceAsStream("/backend/cdn/videos/pressure.mp4")!!.readBytes()
        assertTrue(app.getExternalFilesDir("note")!!.listFiles()!!.single().readBytes().contentEquals(video))
    }

    @Test
    fun aVideoIsDownloadedFromTheShareSheetAndSavedToTheAlbum() {
        val app = RuntimeEnvironment.getApplication()
        // 200000 bytes cycling through 0..250 make a truncated or reordered copy fail
        // contentEquals; byte 251 is 0 again.
        val video = ByteArray(200_000) { (it % 251).toByte() }
        val id = publish("Neck stretch", type = "VIDEO", url = store("videos/neck.mp4", video))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ShadowStatFs.registerStats(app.getExternalFilesDir("note"), 100_000, 50_000, 50_000) // Aria checks the free space of the album folder's disk
        val rv = openVideoNote(id)
        row(rv, 0).findViewById<View>(R.id.llShare)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tvSave)!!.performClick()
        waitFor { toast() == "下载完成,已保存至相册" }
        // The progress frame is hidden again once the download completes.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.flProgress)!!.visibility)
        val saved = app.getExternalFilesDir("note")!!.listFiles()!!.single()
        assertTrue(saved.readBytes().contentEquals(video))
        // Exactly one insert goes to the video media URI, and its DISPLAY_NAME is the saved file's
        // name.
        assertEquals(saved.name, shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI }
            .contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
    }

    @Test
    fun sharingToWeChatHandsTheNoteCardToTheWeChatSdkWhichRefusesWithoutTheApp() {
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val id = publish("Sunny walk", url = store("images/sunny.png", png.toByteArray()))
        openImageNote(id).mBinding!!.toolsView.llShare.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Clearing the log leaves only this share's SDK lines for the wait below.
        ShadowLog.clear()
        sheet.findViewById<View>(R.id.tvFriends)!!.performClick()
        // Tapping tvFriends closes the share sheet at once.
        assertFalse(sheet.isShowing)
        // The thumbnail is fetched from the store, then the request goes to the SDK, which finds no WeChat app; the user sees no more.
        waitFor { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg == "sendReq failed for wechat app signature check failed" } }
        // The shared note's id is stored in MMKV, while countShare on the server stays 0.
        assertEquals(id, SpMMKVUtils.getInt("discover_note_id_key"))
        assertEquals(0, detail(id).countShare)
    }

    @Test
    fun theVideoPagerLoadsTheNextPageOfVideosAtTheEndOfTheFirst() {
        // 21 new videos, so the first page of 20 cannot hold them all.
        for (n in 1..21) publish("Exercise $n", type = "VIDEO")
        val rv = openVideoNote(2)
        @Suppress("UNCHECKED_CAST") val videos = { (rv.adapter as BaseQuickAdapter<NoteBean, *>).data }
        waitFor { videos().size == 21 } // the opened video and a page of 20
        rv.scrollToPosition(rv.adapter!!.itemCount - 1) // swiped past the last video: the load-more footer shows
        // The load-more footer's request adds the one remaining video, giving 22.
        waitFor { layout(rv); videos().size == 22 }
        assertEquals(2, videos()[0].id)
        // Compared as sets, so page order is not asserted; drop(1) skips the opened video.
        assertEquals((1..21).map { "Exercise $it" }.toSet(), videos().drop(1).map { it.title }.toSet())
    }

    /**
     * Reads top-level comments, parentId 0, of one note, 20 per page; count is the total the tests
     * compare.
     */
    private fun comments(noteId: Int) = noteApi.asyncComment(ask.createMd5Map(hashMapOf("noteId" to noteId, "page" to 1, "pageSize" to 20, "parentId" to 0)))
        .blockingFirst().data
}
