/*
 * Exercises the chat pages that lead into message history under Robolectric. Each test clears the
 * store, logs in as 10001, seeds messages with IMStore.sendAs and opens a chat page through
 * start(). Control then follows the intents the pages start, one by one: the title-bar search
 * entry, a filter row, a result page, and finally a chat page located at one message. The
 * controllers start() creates are collected in `opened` and destroyed after each test. The first
 * test covers the group member panel, which forwards a tap only after the group's custom info
 * turns group_target on.
 */
package com.tencent.qcloud.tuikit.tuisearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The group chat's member quick panel, and the chat's history pages its search entry opens: by member, media, links. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryPagesTest {
    /**
     * Set in setUp. nextStarted reads started intents through this application's shadow.
     */
    private Application app;
    /**
     * Holds every controller start() created. tearDown destroys whatever is still listed, and a
     * test that removes an entry must destroy it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The config is given the application context before any page is built.
        TUIConfig.setAppContext(app);
        IMStore.reset();
        login("10001");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Runs pause, stop, then destroy in lifecycle order, so no page outlives its test.
            controller.pause().stop().destroy();
        }
    }

    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "", null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static V2TIMMessageManager im() {
        return V2TIMManager.getMessageManager();
    }

    /** Builds the page an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) {
        try {
            // Loads the page class named by the intent's component. A missing class becomes an
            // AssertionError, which fails the test instead of raising a checked exception.
            Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the page to resumed. The controller is recorded before returning so
            // tearDown can close it.
            ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
            opened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Intent nextStarted() {
        idle();
        // Each call dequeues one intent, so two successive calls return two successive page
        // starts. The assertion turns an empty queue into a readable failure.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        return intent;
    }

    private Activity chat(Class<? extends Activity> page, String chatId, String name, int type) {
        // The tests pass chatType 1 with the C2C page and 2 with the group page.
        return start(new Intent(app, page).putExtra("chatId", chatId).putExtra("chatName", name).putExtra("chatType", type));
    }

    /** The chat page's search entry, then the filter row at filterIndex. */
    private <T extends Activity> T openFilter(Activity chat, int filterIndex) {
        ((TitleBarLayout) chat.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        // The title bar's right group is the search entry. Tapping it starts the search page,
        // which is built here.
        Activity search = start(nextStarted());
        RecyclerView filters = laidOut(search.findViewById(R.id.rv_filter));
        // The tests use filter index 1 for the media gallery, 2 for links and 3 for the member
        // finder.
        filters.findViewHolderForAdapterPosition(filterIndex).itemView.performClick();
        return start(nextStarted());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        return laidOut(list, 1920);
    }

    private static RecyclerView laidOut(RecyclerView list, int height) {
        // Exact specs force the list to 1080 wide and the given height. A short height limits how
        // many rows get bound, as with the 200-pixel member-message list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** Asserts that the intent opens chatId at the message with messageId. */
    private static void assertOpensChatAt(Intent intent, String page, String chatId, String messageId) {
        // Matches by suffix so callers pass only the simple class name.
        assertTrue(intent.getComponent().getClassName().endsWith(page));
        assertEquals(chatId, intent.getStringExtra("chatId"));
        // The located message travels as a serializable TUIMessageBean. Its id is compared with
        // the id sendAs returned when seeding.
        assertEquals(messageId, ((TUIMessageBean) intent.getSerializableExtra("locateMessage")).getId());
    }

    /** Expands the group chat's member panel and taps its second member. */
    private Activity tapPanelMember() {
        Activity group = chat(TUIGroupChatActivity.class, "g100", "Health Group", 2);
        TextView label = group.findViewById(R.id.tvQuick);
        // The label text is checked before and after the tap, to prove that the tap toggles the
        // panel.
        assertEquals("展开", label.getText().toString());
        group.findViewById(R.id.llQuick).performClick();
        assertEquals("收起", label.getText().toString());
        RecyclerView members = laidOut(group.findViewById(R.id.rcvMember));
        // The panel lists three members of g100.
        assertEquals(3, members.getAdapter().getItemCount());
        // Position 1 is the second member.
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        return group;
    }

    @Test
    public void memberPanelForwardsATapOnlyWhenTheGroupTargetKeyIsOn() {
        login("20001"); // the group's owner
        tapPanelMember();
        // With no group_target custom info, the tap only shows this toast and starts no page.
        assertEquals("群聊暂未开启群私信模式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Destroys the first group page now, so the second tapPanelMember builds a fresh page that
        // reads the updated group info. Removing it from the list also keeps tearDown from
        // destroying it again.
        opened.remove(0).pause().stop().destroy();

        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID("g100");
        // The custom-info value is stored as bytes, here the bytes of "on".
        info.setCustomInfo(Collections.singletonMap("group_target", "on".getBytes()));
        V2TIMManager.getGroupManager().setGroupInfo(info, null);
        Activity group = tapPanelMember();
        Intent profile = nextStarted();
        assertTrue(profile.getComponent().getClassName().endsWith("FriendProfileActivity"));
        // The second panel member is 10001, whose profile opens once group_target is on.
        assertEquals("10001", profile.getStringExtra("chatId"));

        // A second tap on the same header toggles the label back.
        group.findViewById(R.id.llQuick).performClick();
        assertEquals("展开", ((TextView) group.findViewById(R.id.tvQuick)).getText().toString());
    }

    @Test
    public void memberFinderListsAMembersMessagesAndOpensTheChatAtOne() {
        // This seeds 1 message from 20001 and 12 from 20002: `first` plus the 11 tips. Only
        // 20002's messages produce the 12 rows asserted below.
        IMStore.sendAs("20001", im().createTextMessage("Welcome"), null, "g100");
        String first = IMStore.sendAs("20002", im().createTextMessage("Drink water"), null, "g100");
        for (int i = 0; i < 11; i++) {
            IMStore.sendAs("20002", im().createTextMessage("tip " + i), null, "g100");
        }
        Activity group = chat(TUIGroupChatActivity.class, "g100", "Health Group", 2);
        // Index 3 is the member filter. The keyword below narrows it to a single member.
        Activity finder = openFilter(group, 3);
        ((EditText) finder.findViewById(R.id.etSearch)).setText("Wang");
        idle();
        RecyclerView found = laidOut(finder.findViewById(R.id.contact_member_list));
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity messages = start(nextStarted());
        // A 200-pixel list binds only a few rows, so the scroll below has to reach the end before
        // the next page is requested.
        RecyclerView rows = laidOut(messages.findViewById(R.id.message_rc_search), 200);
        assertEquals(10, rows.getAdapter().getItemCount()); // the first page of the member's 12
        rows.smoothScrollToPosition(9); // scrolled to the end, the next page loads
        // Two seconds of looper time let the smooth scroll settle and the next page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, rows.getAdapter().getItemCount());
        // The list is laid out again at full height so position 11 gets a holder. The row there is
        // `first`, the oldest of the twelve, which shows the list runs newest first.
        laidOut(rows).findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.ll_item).performClick();
        assertOpensChatAt(nextStarted(), "TUIGroupChatActivity", "g100", first);
    }

    @Test
    public void mediaGalleryShowsImagesAndVideosAndOpensTheChatAtOne() throws Exception {
        // Real files are written so that every seeded path exists. Each file simply contains its
        // own name.
        File picture = new File(app.getCacheDir(), "xray.png");
        File video = new File(app.getCacheDir(), "exercise.mp4");
        File snapshot = new File(app.getCacheDir(), "exercise.jpg");
        for (File file : new File[] {picture, video, snapshot}) {
            try (FileWriter w = new FileWriter(file)) {
                w.write(file.getName());
            }
        }
        String image = IMStore.sendAs("20001", im().createImageMessage(picture.getPath()), "10001", null);
        V2TIMMessage clip = im().createVideoMessage(video.getPath(), "mp4", 12, snapshot.getPath());
        IMStore.sendAs("20001", clip, "10001", null);
        // The text message should not appear in the gallery, which is why two items are expected.
        IMStore.sendAs("20001", im().createTextMessage("See the pictures"), "10001", null);

        Activity c2c = chat(TUIC2CChatActivity.class, "20001", "Dr. Li Na", 1);
        Activity gallery = openFilter(c2c, 1);
        RecyclerView grid = laidOut(gallery.findViewById(R.id.message_rc_search));
        assertEquals(2, grid.getAdapter().getItemCount());
        // The extra idle lets work started while binding rows, such as fetching the video
        // snapshot, finish before the checks.
        idle();
        // newest first: the video, whose snapshot is fetched into the image download folder
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).getVisibility());
        // The expected snapshot path is the download directory string joined directly with the
        // snapshot UUID.
        assertTrue(new File(TUIConfig.getImageDownloadDir() + clip.getVideoElem().getSnapshotUUID()).exists());
        // Position 1 holds the older image, whose tap must open the C2C chat at that message.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_item).performClick();
        assertOpensChatAt(nextStarted(), "TUIC2CChatActivity", "20001", image);
    }

    @Test
    public void linkSearchListsLinksThenHighlightsAKeywordMatch() {
        // Two of the three messages contain link text, so the unfiltered links page lists 2 rows.
        IMStore.sendAs("20001", im().createTextMessage("Diet plan: https://health.example/diet"), "10001", null);
        IMStore.sendAs("20001", im().createTextMessage("No link here"), "10001", null);
        String sleep = IMStore.sendAs("20001", im().createTextMessage("Sleep guide at www.sleep.example"), "10001", null);

        Activity c2c = chat(TUIC2CChatActivity.class, "20001", "Dr. Li Na", 1);
        Activity links = openFilter(c2c, 2);
        RecyclerView rows = laidOut(links.findViewById(R.id.message_rc_search));
        assertEquals(2, rows.getAdapter().getItemCount());

        ((EditText) links.findViewById(R.id.etSearch)).setText("sleep");
        idle();
        // Typing the keyword filters the rows down to the sleep-guide message.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = laidOut(rows).findViewHolderForAdapterPosition(0).itemView;
        CharSequence text = ((TextView) row.findViewById(R.id.conversation_sub_title)).getText();
        // The match is shown by at least one ForegroundColorSpan over the row's subtitle.
        assertTrue(((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length > 0);
        row.findViewById(R.id.ll_item).performClick();
        assertOpensChatAt(nextStarted(), "TUIC2CChatActivity", "20001", sleep);
    }
}
