/*
 * Starts activities by simple class name through ComMonCore and reads the intents that
 * Robolectric's shadow application recorded. A declared activity must start with
 * FLAG_ACTIVITY_NEW_TASK set, and an unknown name must start nothing.
 */
package com.misanix.common.core.route

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.misanix.common.component.WebViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Routes by simple class name resolve against the manifest's activities. */
@RunWith(RobolectricTestRunner::class)
class ComMonCoreTest {
    @Test
    fun startsDeclaredActivityByNameAndIgnoresUnknownNames() {
        val app = RuntimeEnvironment.getApplication()
        // The utility library is initialised with the application before any route call.
        com.blankj.utilcode.util.Utils.init(app)
        ComMonCore.startActivity("WebViewerActivity")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewerActivity::class.java.name, started.component?.className)
        // Android requires this flag when an activity is started from a non-activity context.
        assertTrue((started.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        ComMonCore.startActivity("NoSuchActivity")
        // No exception and no intent: unknown names are dropped silently.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
