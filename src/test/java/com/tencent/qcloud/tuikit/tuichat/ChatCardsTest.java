/*
 * Sends custom and file messages into IMStore as another user, opens the real chat and search
 * activities with Robolectric, then binds rows through the chat's MessageAdapter and clicks them
 * to read the intents they start. setUp logs in 10001, initialises MMKV and adds the card targets
 * to the package manager so the started intents resolve. The helpers idle the main looper after
 * each step because IM callbacks and page loads run through it. The file search test rewrites
 * stored send times by reflection so the files fall into two months.
 */
package com.tencent.qcloud.tuikit.tuichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misanix.common.util.spmm.SpMMKVUtils;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.FindChatNoteActivity;
import com.tencent.qcloud.tuikit.tuisearch.classicui.widget.SearchChatFileMsgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.List;

/** The app's custom cards in a chat, the chat's file search by month and the keyword search that opens the chat at a message. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TUIConfig.setAppContext(app);
        SpMMKVUtils.INSTANCE.initMmkv(app, "");
        IMStore.reset();
        V2TIMManager.getInstance().login("10001", "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // A failed login fails the test at once, rather than leaving later lookups empty.
                throw new AssertionError(desc);
            }
        });
        idle();
        for (String target : new String[] {"com.yn.medic.discover.biz.home.detail.NoteImageDetailActivity",
                "com.yn.medic.home.biz.reserve.ReserveDetailActivity", "com.lorvozo.chat.ui.component.group.GroupJoinInviteActivity",
                "com.lorvozo.chat.ui.component.question.GroupQuestionWebActivity",
                "com.lorvozo.chat.ui.component.evaluation.EvaluationServiceActivity"}) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, target));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a custom message with json as its data and key as its extension, sends it from one
     * user to a user or a group, and returns the id IMStore assigns.
     */
    private static String send(String from, String key, String json, String to, String group) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(), "", key.getBytes());
        return IMStore.sendAs(from, message, to, group);
    }

    /** Binds the row at position through the chat's adapter, as the list does. */
    private static MessageContentHolder bind(ChatPage page, int position) {
        MessageAdapter adapter = page.adapter();
        // A bare FrameLayout is enough as the parent, and the row's view type decides which holder
        // is created.
        MessageContentHolder holder = adapter.onCreateViewHolder(new FrameLayout(page.activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Holds the started activity; adapter() casts to the shared base chat page, so it works for
     * both C2C and group chats.
     */
    private static final class ChatPage {
        final android.app.Activity activity;

        ChatPage(android.app.Activity activity) {
            this.activity = activity;
        }

        MessageAdapter adapter() {
            return ((com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity) activity).getAdapter();
        }
    }

    private ChatPage open(Class<? extends android.app.Activity> page, String chatId, int type) {
        Intent intent = new Intent(app, page).putExtra("chatId", chatId).putExtra("chatName", chatId).putExtra("chatType", type);
        // setup runs create, start and resume, and the idle lets the message load finish.
        android.app.Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return new ChatPage(activity);
    }

    /**
     * Idles first so click handlers that start pages later have posted their intent.
     */
    private Intent nextStarted() {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        return intent;
    }

    @Test
    public void customCardsRenderWithTheirHoldersAndOpenTheirTargets() {
        // The invite's id is kept so the tip below can point at it through evaluation_msgId.
        String inviteId = send("20001", "evaluation_service", "{\"evaluate_state\":0}", "10001", null);
        send("20001", "evaluation_tips", "{\"senderId\":\"20001\",\"userId\":\"10001\",\"evaluation_msgId\":\"" + inviteId
                + "\",\"evaluation_state\":1}", "10001", null);
        send("20001", "note_share", "{\"id\":7,\"title\":\"Sleep well\",\"name\":\"Dr. Li Na\",\"type\":\"IMAGE\",\"clientType\":\"yxx_user\"}", "10001", null);
        send("20001", "reserve_share", "{\"id\":9,\"title\":\"Checkup\",\"sponsor\":\"City Hospital\"}", "10001", null);
        send("20001", "group_invite", "{\"groupId\":\"g100\",\"groupName\":\"Health Group\",\"isJoined\":false}", "10001", null);
        ChatPage chat = open(TUIC2CChatActivity.class, "20001", 1);
        // Five sent messages give five rows in sending order: invite at 0, then the tip, note,
        // reserve and group invite at 1 to 4.
        assertEquals(5, chat.adapter().getItemCount());

        // evaluation tip in the "doing" state: the link opens the evaluation of the invite it points at
        MessageContentHolder tip = bind(chat, 1);
        // Idled so any work the bind posted is done before the tip's text is read.
        idle();
        TextView tipText = tip.itemView.findViewById(R.id.chat_tips_tv);
        Spanned spanned = (Spanned) tipText.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Clicking the first link should open the evaluation page with the referenced invite
        // attached.
        links[0].onClick(tipText);
        Intent evaluation = nextStarted();
        assertTrue(evaluation.getComponent().getClassName().endsWith("EvaluationServiceActivity"));
        assertNotNull(evaluation.getSerializableExtra("tuiMessage_key"));

        MessageContentHolder note = bind(chat, 2);
        assertEquals("Sleep well", ((TextView) note.itemView.findViewById(R.id.tv_title)).getText().toString());
        note.itemView.findViewById(R.id.ll_share).performClick();
        Intent noteIntent = nextStarted();
        assertTrue(noteIntent.getComponent().getClassName().endsWith("NoteImageDetailActivity"));
        // The note id 7 from the card's JSON should reach the detail page.
        assertEquals(7, noteIntent.getIntExtra("discover_note_key", -1));

        MessageContentHolder reserve = bind(chat, 3);
        assertEquals("City Hospital", ((TextView) reserve.itemView.findViewById(R.id.tv_content)).getText().toString());
        reserve.itemView.findViewById(R.id.ll_share).performClick();
        // The reserve id 9 should reach the detail page.
        assertEquals(9, nextStarted().getIntExtra("reserve_id_key", -1));

        MessageContentHolder invite = bind(chat, 4);
        assertEquals("邀请你加入群聊", ((TextView) invite.itemView.findViewById(R.id.tv_content)).getText().toString());
        invite.itemView.findViewById(R.id.ll_invite).performClick();
        Intent join = nextStarted();
        assertTrue(join.getComponent().getClassName().endsWith("GroupJoinInviteActivity"));
        // The invitee should be the login user, 10001.
        assertEquals("10001", join.getStringExtra("toUserID"));

        // group questionnaire, for the USER role
        SpMMKVUtils.INSTANCE.put("user_role", "USER");
        // endDate is in seconds and an hour ahead, so the questionnaire is still open.
        long end = System.currentTimeMillis() / 1000 + 3600;
        send("20001", "questionnaire", "{\"id\":3,\"endDate\":" + end + "}", null, "g100");
        ChatPage group = open(TUIGroupChatActivity.class, "g100", 2);
        // The questionnaire was sent last, so it is the last row of the group chat.
        MessageContentHolder questionnaire = bind(group, group.adapter().getItemCount() - 1);
        questionnaire.itemView.findViewById(R.id.ll_questionnaire).performClick();
        Intent question = nextStarted();
        assertTrue(question.getComponent().getClassName().endsWith("GroupQuestionWebActivity"));
        assertEquals(3, question.getIntExtra("question_id_key", -1));
        assertEquals("g100", question.getStringExtra("question_groupid_key"));
    }

    /**
     * Search target identified by user id, with the title set to the same id.
     */
    private SearchDataBean chatOf(String userId) {
        SearchDataBean bean = new SearchDataBean();
        bean.setUserID(userId);
        bean.setTitle(userId);
        return bean;
    }

    private FindChatNoteActivity openSearch(ChatPage chat) {
        Intent intent = new Intent(app, FindChatNoteActivity.class).putExtra("search_data_bean", chatOf("20001"));
        FindChatNoteActivity search = Robolectric.buildActivity(FindChatNoteActivity.class, intent).setup().get();
        idle();
        return search;
    }

    @Test
    public void fileSearchGroupsFilesByMonth() throws Exception {
        long[] times = {1700000000L, 1700100000L, 1704200000L}; // Nov 2023, Nov 2023, Jan 2024
        for (int i = 0; i < times.length; i++) {
            File file = new File(app.getCacheDir(), "report" + i + ".pdf");
            try (FileWriter w = new FileWriter(file)) {
                w.write("report " + i);
            }
            IMStore.sendAs("20001", V2TIMManager.getMessageManager().createFileMessage(file.getPath(), file.getName()), "10001", null);
        }
        // Reaches IMStore's static message list to set send times directly.
        Field field = IMStore.class.getDeclaredField("messages");
        field.setAccessible(true);
        List<?> stored = (List<?>) field.get(null);
        Field timestamp = V2TIMMessage.class.getDeclaredField("timestamp");
        timestamp.setAccessible(true);
        for (int i = 0; i < stored.size(); i++) {
            // Index i gets times[2 - i], so the first stored message receives the latest time.
            timestamp.setLong(stored.get(i), times[times.length - 1 - i]);
        }
        FindChatNoteActivity search = openSearch(open(TUIC2CChatActivity.class, "20001", 1));
        RecyclerView filters = search.findViewById(R.id.rv_filter);
        // A measure and layout pass are needed before the filter rows exist as view holders.
        filters.measure(0, 0);
        filters.layout(0, 0, 1000, 200);
        // The first filter entry switches the list to file results.
        filters.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView files = search.findViewById(R.id.message_rc_search);
        SearchChatFileMsgAdapter adapter = (SearchChatFileMsgAdapter) files.getAdapter();
        // Three files in two months should give header, plain row, header: row 1 shares row 0's
        // month, so its group name is empty.
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isItemHeader(0));
        assertTrue(!adapter.isItemHeader(1));
        assertTrue(adapter.isItemHeader(2));
        assertEquals("", adapter.getGroupName(1));
        // The header for the second month should show a name ending in the month character.
        assertTrue(adapter.getGroupName(2).endsWith("月"));
    }

    @Test
    public void keywordSearchFindsAMessageAndOpensTheChatAtIt() {
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("Take the blue pills after lunch"), "10001", null);
        // Forty later messages keep the match out of the newest ones, so the opened chat must
        // start at it.
        for (int i = 0; i < 40; i++) {
            IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("note " + i), "10001", null);
        }
        ChatPage chat = open(TUIC2CChatActivity.class, "20001", 1);
        FindChatNoteActivity search = openSearch(chat);
        ((EditText) search.findViewById(R.id.etSearch)).setText("blue pills");
        idle();
        RecyclerView results = search.findViewById(R.id.message_rc_search);
        // Only one message contains the phrase.
        assertEquals(1, results.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent opened = nextStarted();
        assertTrue(opened.getComponent().getClassName().endsWith("TUIC2CChatActivity"));
        TUIC2CChatActivity located = Robolectric.buildActivity(TUIC2CChatActivity.class, opened).setup().get();
        idle();
        RecyclerView list = located.findViewById(R.id.chat_message_list);
        // Exact specs give the list a real height so visible positions can be computed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1500);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // The found message should be both item 0 and visible at the top.
        assertEquals(0, lm.findFirstVisibleItemPosition());
        assertEquals("Take the blue pills after lunch", located.getAdapter().getMessages().get(0).getText());
    }
}
