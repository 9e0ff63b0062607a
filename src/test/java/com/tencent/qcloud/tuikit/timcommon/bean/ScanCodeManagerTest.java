/*
 * Feeds scan contents to ScanCodeManager and checks which activity it starts and with which
 * extras. Each test resets IMStore and logs in as 10001 first, so friendship and group membership
 * come from the seeded store. The main looper is idled after every IM call so its callbacks have
 * completed. JSON with isGroup chooses between a profile page and a group chat, and any other text
 * opens the web viewer.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.bertsir.zbar.Qr.ScanResult;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUIConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scanned card is dispatched to the page that fits it, as seen by the login user "10001". */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeManagerTest {
    private Application app;

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        TUIConfig.setAppContext(app);
        // Clears changes made by earlier tests, such as the quitGroup in the group test.
        IMStore.reset();
        V2TIMManager.getInstance().login("10001", "sig", null);
        idle();
    }

    /**
     * Runs queued main-looper tasks so callbacks finish before anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent scan(String content) {
        ScanCodeManager.getInstance().scanCodeResultInfo(new ScanResult(content), null);
        idle();
        // Takes the next recorded start off the queue, so repeated scans each get their own
        // intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        return intent;
    }

    @Test
    public void userCardOpensTheProfileMarkedFriendOrNot() {
        Intent friend = scan("{\"chatNumber\":\"20001\",\"isGroup\":false}");
        // Strips the package to compare only the simple class name.
        assertEquals("FriendProfileActivity", friend.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(friend.getBooleanExtra("isFriend", false));
        assertEquals("20001", ((V2TIMUserFullInfo) friend.getSerializableExtra("content")).getUserID());

        // 20002 is not a friend of 10001, so the profile should come marked not-friend.
        Intent stranger = scan("{\"chatNumber\":\"20002\",\"isGroup\":false}");
        assertFalse(stranger.getBooleanExtra("isFriend", true));
        assertEquals("20002", ((V2TIMUserFullInfo) stranger.getSerializableExtra("content")).getUserID());
    }

    @Test
    public void groupCardOpensTheJoinedGroupChatElseItsProfile() {
        Intent joined = scan("{\"chatNumber\":\"g100\",\"isGroup\":true}");
        assertTrue(joined.getComponent().getClassName().endsWith(".TUIGroupChatActivity"));
        assertEquals("g100", joined.getStringExtra("chatId"));
        assertEquals("Health Group", joined.getStringExtra("chatName"));

        // Switches to 20002 and leaves g100, so the same scan reaches the not-joined branch.
        V2TIMManager.getInstance().login("20002", "sig", null);
        idle();
        V2TIMManager.getInstance().quitGroup("g100", null);
        idle();
        Intent outside = scan("{\"chatNumber\":\"g100\",\"isGroup\":true}");
        // A group the user is not in opens the profile page, carrying the group info.
        assertTrue(outside.getComponent().getClassName().endsWith(".FriendProfileActivity"));
        assertEquals("g100", ((V2TIMGroupInfo) outside.getSerializableExtra("content")).getGroupID());
    }

    @Test
    public void plainTextOpensTheWebPage() {
        Intent web = scan("https://example.org/page");
        assertTrue(web.getComponent().getClassName().endsWith(".WebViewerActivity"));
        assertEquals("https://example.org/page", web.getStringExtra("web_url_key"));
        // Scanned text should carry web type 1; 0 would mean the extra is missing.
        assertEquals(1, web.getIntExtra("web_type_key", 0));
    }
}
