/*
 * Opens two contact picker activities against IMStore after logging in as 10001. It lays out their
 * lists at a fixed size so rows become view holders, then clicks rows. The test instance registers
 * on the default EventBus before each test and unregisters after, so ForwardEvents posted by the
 * group picker land in events. One test checks the joined-group list and the event it posts; the
 * other checks the at-all row and the result it sets.
 */
package com.tencent.qcloud.tuikit.tuicontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicontact.classicui.event.ForwardEvent;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.ForwardSelectMineGroupActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberAtSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The contact pages list what the IM replacement holds for the login user "10001". */
@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {
    /**
     * Filled by onForward, which EventBus calls on the posting thread by default.
     */
    private final List<ForwardEvent> events = new ArrayList<>();

    @Subscribe
    public void onForward(ForwardEvent event) {
        events.add(event);
    }

    @Before
    public void login() {
        IMStore.reset();
        V2TIMManager.getInstance().login("10001", "sig", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Registration needs at least one public @Subscribe method, here onForward.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this the default bus would keep old test instances and keep delivering to them.
        EventBus.getDefault().unregister(this);
    }

    private static RecyclerView list(Activity activity, int listId) {
        // Finds the member list inside the given container view.
        RecyclerView list = activity.findViewById(listId).findViewById(R.id.contact_member_list);
        // A layout pass is needed before findViewHolderForAdapterPosition returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void forwardGroupPickerListsJoinedGroupsAndPostsTheTappedOne() {
        ActivityController<ForwardSelectMineGroupActivity> controller =
                Robolectric.buildActivity(ForwardSelectMineGroupActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = list(controller.get(), R.id.group_list);
        // 10001 should be in exactly one group, g100.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Health Group", rowName(groups, 0));

        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, events.size());
        assertEquals("g100", events.get(0).getItem().getId());
        assertTrue(events.get(0).getItem().isGroup());
        // The picker finishes itself after posting the event.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void memberPickerOffersAtAllThenTheOtherMembers() {
        Intent intent = new Intent().putExtra("ContactGroupMemberSelectGroupID", "g100");
        ActivityController<StartGroupMemberAtSelectActivity> controller =
                Robolectric.buildActivity(StartGroupMemberAtSelectActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView members = list(controller.get(), R.id.group_create_member_list);
        // Row 0 is the at-all entry, and rows 1 and 2 hold the other two members.
        assertEquals(3, members.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            names.add(rowName(members, i));
        }
        assertTrue(names.contains("Dr. Li Na") && names.contains("Dr. Wang Qiang"));

        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity activity = controller.get();
        // The picker should return result code 3 with the at-all marker as the first selected id.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("__kImSDK_MesssageAtALL__",
                shadowOf(activity).getResultIntent().getStringArrayListExtra("user_id_select").get(0));
    }
}
