/*
 * The single test fails when the manifest gives no launch intent or its class cannot be loaded. A
 * dialog that never appears just ends the wait after ten seconds, and a picture that cannot be
 * written is reported rather than thrown. The picture shows the dialog's window when a dialog
 * exists and the activity's window otherwise. The printed texts come from the recursive texts
 * walk.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import testsupport.AppTest
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android does, with Robolectric as the host: the stand-in server up, the
 * Application created, the launcher activity of the manifest launched and the main looper run.
 * Prints what the screen shows and writes target/start.png. Surefire does not run it by itself:
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = StandInServer.start()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The providers come up before the activity, as at a real start, so the activity finds
        // them already created.
        AppTest.startProviders()
        // The launch intent comes from the manifest's launcher entry, and !! fails the test when
        // there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class named by the intent is loaded by name and must be an Activity; setup() takes
        // it through create, start and resume, with a copy of the intent.
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java),
            Intent(launch)
        ).setup().get()
        // Waits up to ten seconds of wall time for a dialog, running the looper every 50 ms so
        // that work posted from other threads has time to arrive.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("Application: ${app.javaClass.name}")
        println("Default channel: ${MyApplication.stationName} (${MyApplication.stationUrl})")
        println("Activity: ${activity.javaClass.name}")
        println("Screen: " + texts(activity.window.decorView))
        // The latest dialog may already be dismissed, so its texts are printed only while it is
        // showing.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) println("Dialog: " + texts(dialog.window!!.decorView))
        try {
            // A dialog's window is drawn even if that dialog no longer shows.
            val root = (dialog?.window ?: activity.window).decorView
            // A window that has not been measured has zero size, and Bitmap.createBitmap rejects
            // zero, so each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File("target/start.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: target/start.png")
        } catch (e: Throwable) {
            println("No picture: $e")
        }
    }

    /**
     * Walks depth first in child order: a view that is not visible drops its whole subtree, and a
     * TextView gives its text only when that text is not empty.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
