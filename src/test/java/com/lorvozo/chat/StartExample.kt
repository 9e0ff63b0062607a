package com.lorvozo.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.lorvozo.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's Start command (mvn -B test -Dtest=StartExample): the host's part only. Starts the backend
 * replacement (the IM replacement runs in this process), boots the launcher activity of the manifest, runs it
 * and each activity it starts, then prints the visible texts and writes target/start.png.
 * -Dstart.click=id1,id2 taps views by id name, as a user would, running the app after each tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    /**
     * A getter, so each read fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The last activity built. roots() and screenshot() look only at it, and earlier ones are not
     * destroyed.
     */
    private var top: Activity? = null

    @Test
    fun start() {
        BackendServer.start()
        // Fails here if the manifest declares no launcher activity.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // With the property unset, nothing is tapped. Blank entries are dropped, so
        // "btnCode,,btnLogin" taps two views.
        for (name in System.getProperty("start.click", "").split(',').filter { it.isNotBlank() }) {
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            // Dialogs are searched before the activity's own window, so a view in a dialog on top
            // wins.
            roots().firstNotNullOfOrNull { it.findViewById<View>(id) }?.performClick() ?: println("no view $name")
            run()
        }
        roots().forEach { printTexts(it) }
        screenshot(File("target/start.png"))
        BackendServer.stop()
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        top = Robolectric.buildActivity(cls, intent).setup().get()
        println("== ${cls.simpleName}")
        run()
    }

    /** Lets the app run a while; activities it starts are created in turn. */
    private fun run() {
        // 50 rounds of 20 ms give background threads about 1 s to post their answers.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Takes one started activity per run. launch() calls run() again, so a chain of screens is
        // followed.
        shadowOf(app).nextStartedActivity?.let { launch(it) }
    }

    private fun roots(): List<View> {
        val a = top ?: return emptyList()
        val dialogs = (a as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        // Newest dialog first and the activity's window last. screenshot() relies on the window
        // being last.
        return dialogs.reversed() + a.window.decorView
    }

    private fun printTexts(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) println(v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }

    private fun screenshot(file: File) {
        val decor = top?.window?.decorView ?: return
        // createBitmap throws on a zero size, which a window has before layout.
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (d in roots().dropLast(1).reversed()) {
            // Each dialog, oldest first, is drawn over a 0x66 (about 40%) black dim, then centred.
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bmp.width - d.width) / 2f, (bmp.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
