/*
 * Drives the chat screens end to end under Robolectric. Each test starts from a login that resets
 * the in-process IM store and signs 10001 into the chat UI. It then builds activities from
 * intents, clicks their views and checks what the IM store or the backend holds afterwards.
 * Messages are put in with IMStore.sendAs and read back through chat(), which fetches the C2C
 * history with 20001 and parses each message as the chat page does. Backend answers are awaited
 * with waitFor, which moves the main looper's clock on, while idle() runs only what is already
 * due.
 */
package com.lorvozo.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaychan.library.BottomBarLayout
import com.lorvozo.chat.mvp.model.EvaluationModel
import com.lorvozo.chat.ui.component.evaluation.EvaluationServiceActivity
import com.lorvozo.chat.ui.component.file.ReceiverFileActivity
import com.lorvozo.chat.ui.component.file.SelectFileContactActivity
import com.lorvozo.chat.ui.component.file.SelectFileConversationActivity
import com.lorvozo.chat.ui.component.group.GroupJoinInviteActivity
import com.lorvozo.chat.ui.profile.patient.PatientBasicActivity
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.IMStore
import com.yn.medic.home.biz.HomeHost
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.lorvozo.backend.BackendServer
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCardSaleBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomEvaluationServiceTipsBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberAtSelectActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardSelectLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The chat jobs of patient "10001" (signed in by HomeHost, the login keys stored): a chat reached from the main screen,
 *  rating a service, joining a group from an invite, sharing another app's file into a conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // The order matters: the IM store is reset after HomeHost.login and before TUILogin signs
        // 10001 in, so each test starts from an emptied IM under the chat user.
        HomeHost.login()
        IMStore.reset()
        TUILogin.login(app, 0, "10001", "", null)
        // Drains whatever the login queued on the main looper before the test body runs.
        idle()
    }

    /**
     * Runs only tasks already due on the paused main looper; it does not advance the clock, so
     * delayed posts stay pending until waitFor moves time on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until [done] holds: backend answers arrive on another thread. */
    private fun waitFor(done: () -> Boolean) {
        // The budget is ten seconds of wall-clock time, not looper time, because the answers come
        // from another thread.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each round moves looper time on by 50 ms, so delayed UI work runs as well, and then
            // checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real 20 ms sleep gives the backend thread time to deliver before the next round.
            Thread.sleep(20)
        }
        // Reaching the deadline without done() holding fails the test instead of returning
        // quietly.
        throw AssertionError("timed out")
    }

    /**
     * Sends a custom message from 20001 to 10001 with the JSON as data, an empty description and
     * the key as extension bytes, and returns the id the store gives it; tests use that id to find
     * the message again in chat().
     */
    private fun custom(key: String, json: String): String = IMStore.sendAs("20001",
        V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray(), "", key.toByteArray()), "10001", null)

    /** The chat with 20001 as the IM replacement holds it, each message parsed as the chat page shows it. */
    private fun chat(): List<TUIMessageBean> {
        // Stays empty unless the store answers: onError is ignored, so a failed query yields an
        // empty list rather than an exception.
        var list: List<V2TIMMessage> = emptyList()
        // Fetches at most 100 messages of the C2C chat with 20001, starting from the newest (null
        // last message).
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("20001", 100, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { list = t }
            override fun onError(code: Int, desc: String?) {}
        })
        // The result is read only after idling, because the callback may be delivered through the
        // main looper.
        idle()
        return list.map { ChatMessageParser.parseMessage(it) }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080x1920 layout then makes the
     * RecyclerView create holders for its visible rows; without it
     * findViewHolderForAdapterPosition returns null.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun groupChatOpenedFromTheContactsTabSendsTextMentionsAndLinks() {
        // setup() runs the main screen through create, start and resume before its tabs are used.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // Child 2 of the bottom bar is clicked, and its fragment is then looked up by the tag "2".
        main.findViewById<BottomBarLayout>(R.id.mBottomBarLayout)!!.getChildAt(2).performClick()
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("2")!!.view as ViewGroup
        // Clears what was started so far, so nextStartedActivity below returns the activity that
        // the row click starts.
        shadowOf(app).clearNextStartedActivities()
        laidOut(tab.getChildAt(0).findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list)!!)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick() // "Health Group"
        val opened = shadowOf(app).nextStartedActivity
        // The group row must open a chat whose chatId is g100.
        assertEquals("g100", opened.getStringExtra("chatId"))
        controller.destroy() // frees the tab fragments that MainFrameManager keeps for the next main screen
        // The group chat is built from the captured intent, so it gets the same extras the contact
        // row put in.
        val chat = Robolectric.buildActivity(TUIGroupChatActivity::class.java, opened).setup().get()
        idle()
        chat.findViewById<EditText>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_input)!!.setText("See you at the clinic")
        chat.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_send)!!.performClick()
        // Sending is asynchronous, so the test waits until the adapter's last message carries the
        // text.
        waitFor { chat.adapter.messages.lastOrNull()?.text == "See you at the clinic" }
        // The group id on the sent message shows it went into g100 and not into a C2C chat.
        assertEquals("g100", chat.adapter.messages.last().v2TIMMessage.groupID)

        // "@" opens the member picker; the picked member follows the "@".
        val input = chat.findViewById<EditText>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_input)!!
        // Text ending in "@" makes the chat start the member picker for a result, which is
        // captured on the next line.
        input.setText("Map for @")
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The picker is built from that intent by hand, and its result is handed back with
        // receiveResult, because Robolectric does not pass results between activities by itself.
        val picker = Robolectric.buildActivity(StartGroupMemberAtSelectActivity::class.java, pick.intent).setup().get()
        idle()
        // Row 1 of the member list is picked, and its shown name is read before the click so the
        // expected text comes from the row itself.
        val member = laidOut(picker.findViewById<View>(com.tencent.qcloud.tuikit.tuicontact.R.id.group_create_member_list)!!
            .findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list)!!)
            .findViewHolderForAdapterPosition(1)!!.itemView
        val name = member.findViewById<TextView>(com.tencent.qcloud.tuikit.tuicontact.R.id.tvName)!!.text
        member.performClick()
        picker.findViewById<View>(com.tencent.qcloud.tuikit.tuicontact.R.id.confirm_button)!!.performClick()
        // The picker's own result code and intent are passed back, so whatever it set on confirm
        // reaches the chat.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked name follows the "@" and is closed by a trailing space, e.g. "Map for @" plus
        // the name plus " ".
        assertEquals("Map for @$name ", input.text.toString())

        // A link in a message shows as a link.
        input.append("https://clinic.example/map")
        chat.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_send)!!.performClick()
        // The wait checks only the end of the text, because the start holds the picked member's
        // name.
        waitFor { chat.adapter.messages.last().text.endsWith("/map") }
        // The message list is laid out again so a holder exists for the newest row.
        val list = laidOut(chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_list)!!)
        val body = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
            .findViewById<TextView>(com.tencent.qcloud.tuikit.tuichat.R.id.msg_body_tv)!!.text as Spanned
        // single() fails if the body has no URLSpan or several, and the span's url must equal the
        // URL exactly.
        assertEquals("https://clinic.example/map", body.getSpans(0, body.length, URLSpan::class.java).single().url)

        // A face code in a message shows as its face.
        input.setText("你好[微笑]")
        chat.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_send)!!.performClick()
        waitFor { chat.adapter.messages.last().text == "你好[微笑]" }
        val face = laidOut(list).findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
            .findViewById<TextView>(com.tencent.qcloud.tuikit.tuichat.R.id.msg_body_tv)!!.text as Spanned
        // The two characters before the code put the ImageSpan's start at index 2, and single()
        // requires the code to become exactly one image.
        assertEquals(2, face.getSpanStart(face.getSpans(0, face.length, ImageSpan::class.java).single()))
    }

    @Test
    fun theDoctorsSeededCardsOpenTheirPages() {
        // Seeding happens after the IM reset done in login(), so the chat holds the seeded
        // messages.
        BackendServer.backend.seedIm() // the chats as the backend seeds them (the setup above emptied the IM)
        // Signs 10001 in again after seeding, before the chat page is built.
        TUILogin.login(app, 0, "10001", "", null)
        // chatType 1 is passed for the C2C page here and 2 for the group page below.
        val intent = Intent(app, TUIC2CChatActivity::class.java).putExtra("chatId", "20001").putExtra("chatType", 1)
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, intent).setup().get()
        idle()
        // Tapping the sale card's ll_sale view must start a page whose chatId is 50001.
        assertEquals("50001", tap(chat, CustomCardSaleBean::class.java, com.tencent.qcloud.tuikit.tuichat.R.id.ll_sale).getStringExtra("chatId"))
        val join = tap(chat, CustomGroupInviteBean::class.java, com.tencent.qcloud.tuikit.tuichat.R.id.ll_invite)
        // The invite row starts the join page with the whole bean in the serializable extra
        // "tuiMessage", and its groupId must be g101.
        assertEquals("g101", (join.getSerializableExtra("tuiMessage") as CustomGroupInviteBean).groupId)

        // The same contact card in a group chat opens its profile too.
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createCustomMessage(
            """{"chatNumber":"50001","name":"Dr. Zhao Min"}""".toByteArray(), "", "card_sale".toByteArray()), null, "g100")
        val group = Intent(app, TUIGroupChatActivity::class.java).putExtra("chatId", "g100").putExtra("chatType", 2)
        val groupChat = Robolectric.buildActivity(TUIGroupChatActivity::class.java, group).setup().get()
        idle()
        // The group page must answer a tap on the same card type with the same chatId.
        assertEquals("50001", tap(groupChat, CustomCardSaleBean::class.java, com.tencent.qcloud.tuikit.tuichat.R.id.ll_sale).getStringExtra("chatId"))
    }

    /** Binds the chat's first message of [type] in a new row, taps the row's view [id] and returns the page it starts. */
    private fun tap(chat: TUIBaseChatActivity, type: Class<*>, id: Int): Intent {
        // The chat must hold a message of type: with none, indexOfFirst gives -1 and the bind
        // below cannot work.
        val position = chat.adapter.messages.indexOfFirst { type.isInstance(it) }
        // Creates a holder of the view type the adapter reports for that position, parented to a
        // fresh FrameLayout, so the row can be clicked without laying out the list.
        val holder = chat.adapter.onCreateViewHolder(FrameLayout(chat), chat.adapter.getItemViewType(position))
        chat.adapter.onBindViewHolder(holder, position)
        holder.itemView.findViewById<View>(id)!!.performClick()
        idle()
        // Returns the next activity started on the application; callers rely on the click having
        // started one.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun ratedEvaluationIsSubmittedAndTheInviteAndTipsUpdated() {
        // The invite starts at evaluate_state 0; the test then expects 1 after leaving without a
        // rating and 2 after submitting.
        val inviteId = custom("evaluation_service", """{"evaluate_state":0}""")
        // Reads the invite from the IM store again on each call, so its state shows updates
        // written since the last read.
        fun invite() = chat().first { it.id == inviteId } as CustomEvaluationServiceBean
        fun open(): EvaluationServiceActivity {
            // The current bean goes to the page in the extra "tuiMessage_key".
            val intent = Intent(app, EvaluationServiceActivity::class.java).putExtra("tuiMessage_key", invite())
            // The page counts as ready once its rating list has loaded its 2 rows.
            return Robolectric.buildActivity(EvaluationServiceActivity::class.java, intent).setup().get()
                .also { page -> waitFor { page.mBinding!!.rcvRating.adapter!!.itemCount == 2 } }
        }
        // leaving unrated puts the invite "in progress", pointing at a tip that offers to rate later
        val first = open()
        // Leaving through the back button without rating is what moves the invite to state 1.
        first.mBinding!!.ibBack.performClick()
        waitFor { first.isFinishing }
        // The invite in state 1 also carries evaluate_tips_msgId, the tip message checked at the
        // end.
        val doing = invite().evaluationMessage
        assertEquals(1, doing.evaluate_state)

        val page = open()
        val form = page.mBinding!!
        // Four stars become the saved evaluate value of 4.
        form.ratingStar.setStar(4f)
        // The rating list is laid out so holders exist for both rows.
        laidOut(form.rcvRating)
        // In row i the test clicks child 3 + i of rgResult, so child 3 in row 0 and child 4 in row
        // 1; together with the free text these make the three saved results.
        for (i in 0..1) {
            val choices = form.rcvRating.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RadioGroup>(R.id.rgResult)!!
            (choices.getChildAt(3 + i) as RadioButton).performClick()
        }
        form.etContent.setText("Clear advice")
        // Submitting finishes the page once the backend has answered, which the wait below relies
        // on.
        form.btnSubmit.performClick()
        waitFor { page.isFinishing }

        // Reads the saved evaluation straight from the backend through the model, keyed by both IM
        // numbers and the invite's message id; blockingFirst waits for the first emission.
        val saved = EvaluationModel().asyncEvaluation(hashMapOf("imNumber" to "10001", "DImNumber" to "20001", "msgId" to inviteId))
            .blockingFirst().data
        assertEquals("finish", saved.status)
        assertEquals(4, saved.evaluate)
        // The two choices come first, in row order, and the typed text comes last.
        assertEquals(listOf("Very good", "Excellent", "Clear advice"), saved.optionList.map { it.result })
        assertEquals(2, invite().evaluationMessage.evaluate_state)
        // Maps each tip's message id to its evaluation_state, so the earlier tip can be found by
        // the id the invite pointed at.
        val tips = chat().filterIsInstance<CustomEvaluationServiceTipsBean>().associate { it.id to it.serviceTipsMessage.evaluation_state }
        // The tip left when leaving unrated is expected at -1 once the rating is done.
        assertEquals(-1, tips[doing.evaluate_tips_msgId])
        // Some tip, other than the one checked above, is expected to carry state 2 for the
        // finished rating.
        assertTrue(tips.values.contains(2))
    }

    @Test
    fun visitorIsSentToBasicInfoThenEntersTheInvitedGroup() {
        // The invite starts with isJoined false, so the first join tap has to go through the role
        // check.
        val inviteId = custom("group_invite", """{"groupId":"g101","groupName":"Sleep Group","isJoined":false}""")
        fun invite() = chat().first { it.id == inviteId } as CustomGroupInviteBean
        // With the VISITOR role, the join tap opens a dialog instead of joining.
        SpMMKVUtils.put("user_role", "VISITOR")
        val intent = Intent(app, GroupJoinInviteActivity::class.java).putExtra("toUserID", "10001").putExtra("tuiMessage", invite())
        // The page is built without waiting, so the group name checked next must already be shown
        // from the bean.
        val page = Robolectric.buildActivity(GroupJoinInviteActivity::class.java, intent).setup().get()
        val join = page.mBinding!!.btnJoin
        assertEquals("Sleep Group", page.mBinding!!.tvName.text.toString())
        join.performClick()
        idle()
        // The dialog opened by the join tap is taken as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        (dialog.window!!.decorView as ViewGroup).let { root ->
            fun all(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } + v else listOf(v)
            // Walks the dialog's view tree depth first and clicks the first Button whose text is
            // "去完善".
            all(root).filterIsInstance<Button>().first { it.text.toString() == "去完善" }.performClick()
        }
        // The dialog's button starts the basic-info page for a result, which is captured here.
        val basic = shadowOf(page).nextStartedActivityForResult
        // The started page must be PatientBasicActivity, given 10001 under "patient_im_key".
        assertEquals(PatientBasicActivity::class.java.name, basic.intent.component!!.className)
        assertEquals("10001", basic.intent.getStringExtra("patient_im_key"))

        SpMMKVUtils.put("user_role", "USER") // as the saved basic info leaves it
        // Hands RESULT_OK back to the invite page, as a saved basic-info page would.
        shadowOf(page).receiveResult(basic.intent, Activity.RESULT_OK, Intent())
        Thread.sleep(650) // the button ignores a second tap within 600 ms
        join.performClick()
        // The wait ends when the button text changes to "进入群聊", which follows a successful join.
        waitFor { join.text.toString() == "进入群聊" }
        // The invite message stored in the IM must now be marked joined.
        assertTrue(invite().isJoined)
        assertNotNull(IMStore.sendAs("10001", V2TIMManager.getMessageManager().createTextMessage("hi"), null, "g101")) // a member may send
        Thread.sleep(650)
        // Clears earlier starts so nextStartedActivity returns the one started by this tap.
        shadowOf(app).clearNextStartedActivities()
        // A tap on an invite that is already joined opens the group chat and finishes the invite
        // page.
        join.performClick()
        val group = shadowOf(app).nextStartedActivity
        assertEquals(TUIGroupChatActivity::class.java.name, group.component!!.className)
        assertEquals("g101", group.getStringExtra("chatId"))
        assertTrue(page.isFinishing)
    }

    /** Another app's file provider, answering the file's path and name as media providers do. */
    open class OtherAppFiles : ContentProvider() {
        /**
         * Each query returns one row whatever the projection: the DATA column holds an absolute
         * path under external storage's Download folder named after the uri's last segment, and
         * DISPLAY_NAME holds that segment.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)).apply {
                addRow(arrayOf(File(Environment.getExternalStorageDirectory(), "Download/${uri.lastPathSegment}").path, uri.lastPathSegment))
            }
        /**
         * Reports success so Robolectric can register the provider.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A file provider as most apps have one: the name only, the content as a stream. */
    class NamedFiles : OtherAppFiles() {
        /**
         * Gives only DISPLAY_NAME, so a reader finds no path column and has to read the content
         * through openFile.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Opens the same Download file read-only whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(Environment.getExternalStorageDirectory(), "Download/${uri.lastPathSegment}"), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    @Test
    fun aFileFromAProviderWithoutPathsIsCopiedAndHandedOn() {
        // Creates the Download folder if it is missing, then writes the file both providers point
        // at.
        File(Environment.getExternalStorageDirectory(), "Download/notes.txt").apply { parentFile!!.mkdirs() }.writeText("BP 120/80")
        // Registers the provider under the authority used in the shared uri.
        Robolectric.setupContentProvider(NamedFiles::class.java, "com.example.named")
        val send = Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.named/notes.txt"))
        // The receiver is built from an ACTION_SEND intent carrying the uri as EXTRA_STREAM, as a
        // share from another app would arrive.
        val receiver = Robolectric.buildActivity(ReceiverFileActivity::class.java, send).setup().get()
        // The file name shown must come from the provider's DISPLAY_NAME column.
        assertEquals("notes.txt", receiver.mBinding.tvContent.text.toString())
        receiver.mBinding.tvMessage.performClick()
        // The started page gets a file path in "data", and its text must match, which shows the
        // content was read through openFile since this provider gives no path.
        assertEquals("BP 120/80", File(shadowOf(receiver).nextStartedActivity.getStringExtra("data")!!).readText())
    }

    @Test
    fun fileSharedFromAnotherAppArrivesInThePickedConversation() {
        // A message from 20001 gives 10001 a C2C conversation that can be picked below.
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("hello"), "10001", null)
        File(Environment.getExternalStorageDirectory(), "Download/notes.txt").apply { parentFile!!.mkdirs() }.writeText("BP 120/80")
        // This provider also answers a DATA path, unlike the one in the test above.
        Robolectric.setupContentProvider(OtherAppFiles::class.java, "com.example.files")
        val send = Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.files/notes.txt"))
        val receiver = Robolectric.buildActivity(ReceiverFileActivity::class.java, send).setup().get()
        assertEquals("notes.txt", receiver.mBinding.tvContent.text.toString())
        receiver.mBinding.tvMessage.performClick()
        // The receiver finishes once it has handed the file on to the conversation picker.
        assertTrue(receiver.isFinishing)

        // The conversation picker is built from the intent the receiver started.
        val picker = Robolectric.buildActivity(SelectFileConversationActivity::class.java, shadowOf(receiver).nextStartedActivity).setup().get()
        idle()
        val list = laidOut(picker.findViewById<ForwardSelectLayout>(R.id.rcvConversation)!!.conversationList)
        // two chats (Dr. Li Na, Health Group), so the fixed "选择联系人" row follows them at position 2
        val selectContact = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("选择联系人", selectContact.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The fixed row starts the contact picker instead of choosing a conversation.
        selectContact.performClick()
        assertEquals(SelectFileContactActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // Picking the C2C chat at row 0 sends the file there and then finishes the picker.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the chat with Dr. Li Na
        waitFor { picker.isFinishing }
        // single() requires exactly one file message in the chat with 20001.
        val file = chat().filterIsInstance<FileMessageBean>().single()
        assertEquals("notes.txt", file.fileName)
        // sourcePath must point at a readable file that holds the shared content.
        assertEquals("BP 120/80", File(file.sourcePath).readText())
    }
}
