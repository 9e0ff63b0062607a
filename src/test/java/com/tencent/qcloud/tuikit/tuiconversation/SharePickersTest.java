/*
 * Drives the note-share flow under Robolectric. Before each test, user 10001 is logged in with two
 * seeded conversations. A picker page is then opened with a note intent, a row is tapped, the
 * share dialog is filled and submitted, and the ChatEvent that reaches the default EventBus is
 * checked. The test instance subscribes only after the seeding has settled, so `events` holds just
 * what the test body triggers. The second test walks the chain from the recent picker to the
 * contact picker to the group picker, then replays the group picker's result into the recent
 * picker to check that the recent picker closes.
 */
package com.tencent.qcloud.tuikit.tuiconversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.common.bean.discover.note.NoteBean;
import com.misanix.common.bean.discover.note.NoteResBean;
import com.misanix.common.widget.dialog.NoteShareSendDialog;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.event.ChatEvent;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartContactSelectActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupsSelectActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIRecentConversationActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationRecentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** The note-share pickers list what the IM replacement holds for "10001" and share through the send dialog. */
@RunWith(RobolectricTestRunner.class)
public class SharePickersTest {
    /**
     * Filled by onChat. JUnit builds a new instance for every test method, so each test starts
     * with an empty list.
     */
    private final List<ChatEvent> events = new ArrayList<>();

    /**
     * Receives every ChatEvent posted between the register call at the end of login() and
     * unregister().
     */
    @Subscribe
    public void onChat(ChatEvent event) {
        events.add(event);
    }

    @Before
    public void login() {
        // Clears the store so conversations left by an earlier test cannot change the row count of
        // 2 that the recent-picker test asserts.
        IMStore.reset();
        V2TIMManager.getInstance().login("10001", "sig", null);
        // Seeds one message that has 10001 as its user argument and one that has g100 as its group
        // argument. These give the two conversations the pickers list.
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("hello"), "10001", null);
        IMStore.sendAs("20002", V2TIMManager.getMessageManager().createTextMessage("hi all"), null, "g100");
        // Runs the main-looper work queued by login and seeding before registering, so nothing
        // posted during setup lands in events.
        idle();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this the default EventBus keeps this instance registered, and it would go on
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted tasks only when asked, so every click that
        // posts work is followed by this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The note being shared, as the note pages hand it to the pickers. */
    private static Intent note() {
        // The title set here is what submitShare expects to see in the dialog's content view.
        NoteBean note = new NoteBean();
        note.setTitle("Eating well");
        note.getResource().add(new NoteResBean());
        // The type extra 2 is what the first test later reads back from the event's getFrom().
        return new Intent().putExtra("discover_note_key", note).putExtra("discover_note_type_key", 2);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // measure(0, 0) passes unspecified specs, and the explicit layout at 1080x1920 then makes
        // RecyclerView bind view holders. Without it, findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Types into the share dialog that the tap opened and submits it. */
    private static void submitShare(String text) {
        // Relies on the row tap having shown this dialog last. The cast fails if any other dialog
        // was shown after it.
        NoteShareSendDialog dialog = (NoteShareSendDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Eating well", ((TextView) dialog.findViewById(com.misanix.common.R.id.tvContent)).getText().toString());
        ((EditText) dialog.findViewById(com.misanix.common.R.id.etContent)).setText(text);
        // Submitting is what posts the ChatEvent. The idle call lets any work posted by the click
        // finish before the caller asserts.
        dialog.findViewById(com.misanix.common.R.id.tvSubmit).performClick();
        idle();
    }

    @Test
    public void recentPickerListsConversationsAndSharesIntoTheChosenOne() {
        // setup() takes the page through create, start and resume with the note intent, as a
        // launch would.
        Activity activity = Robolectric.buildActivity(TUIRecentConversationActivity.class, note()).setup().get();
        idle();
        RecyclerView list = laidOut(activity.findViewById(R.id.rcvConversation));
        // Reads the adapter's backing list instead of the rendered rows, so the check does not
        // depend on which rows are laid out.
        List<ConversationInfo> rows = ((ConversationRecentAdapter) list.getAdapter()).getData();
        assertEquals(2, rows.size());
        List<String> titles = new ArrayList<>();
        for (ConversationInfo row : rows) {
            titles.add(row.getTitle());
        }
        // Only membership is asserted, not order, so the test holds whichever way the adapter
        // sorts the rows.
        assertTrue(titles.contains("Dr. Li Na") && titles.contains("Health Group"));

        // The tap position is looked up by title. For example, if the group sorts first, indexOf
        // gives 0 and that holder is the one clicked.
        int group = titles.indexOf("Health Group");
        list.findViewHolderForAdapterPosition(group).itemView.performClick();
        submitShare("worth a read");
        // Exactly one event: one tap followed by one submission.
        assertEquals(1, events.size());
        assertEquals("g100", events.get(0).getChatId());
        assertTrue(events.get(0).isGroup());
        assertEquals("worth a read", events.get(0).getContent());
        // Matches the discover_note_type_key extra of 2 that note() puts on the intent.
        assertEquals(2, events.get(0).getFrom());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupShareThroughTheContactPickerClosesTheRecentPicker() {
        Activity recent = Robolectric.buildActivity(TUIRecentConversationActivity.class, note()).setup().get();
        // Advancing the clock one second runs main-looper tasks posted with delays up to that
        // point, which a plain idle() would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recent.findViewById(R.id.tvCreate).performClick();
        // Robolectric records the for-result start instead of launching it. The same intent is
        // later passed to receiveResult, so it must be kept.
        ShadowActivity.IntentForResult toContacts = shadowOf(recent).getNextStartedActivityForResult();
        assertEquals(3333, toContacts.requestCode);
        // The contact picker is built from the exact intent the recent picker sent.
        Activity contacts = Robolectric.buildActivity(StartContactSelectActivity.class, toContacts.intent).setup().get();
        idle();
        laidOut(contacts.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_list_view)
                .findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list))
                .findViewHolderForAdapterPosition(0).itemView.performClick(); // the "选择群聊" row
        // A plain start, not for-result, which is why it is read with getNextStartedActivity.
        Intent toGroups = shadowOf(contacts).getNextStartedActivity();
        assertTrue(contacts.isFinishing());
        // the group picker answers the recent picker: Android forwards its result past the closed contact picker
        assertTrue((toGroups.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        Activity activity = Robolectric.buildActivity(StartGroupsSelectActivity.class, toGroups).setup().get();
        idle();
        RecyclerView groups = laidOut(activity.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.group_list)
                .findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.contact_member_list));
        // Only g100 was seeded as a group, so one row is expected.
        assertEquals(1, groups.getAdapter().getItemCount());
        TextView name = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(com.tencent.qcloud.tuikit.tuicontact.R.id.tvName);
        assertEquals("Health Group", name.getText().toString());

        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap alone only opens the dialog. The page finishes only after the share is
        // submitted.
        assertFalse(activity.isFinishing());
        // An empty text still submits, and the event still carries the chosen group.
        submitShare("");
        assertEquals("g100", events.get(0).getChatId());
        assertTrue(activity.isFinishing());
        // Robolectric does not deliver results on its own. This hands the group picker's result
        // code to the recent picker under the original request intent, which carries request code
        // 3333.
        shadowOf(recent).receiveResult(toContacts.intent, shadowOf(activity).getResultCode(), null);
        assertTrue(recent.isFinishing());
    }
}
