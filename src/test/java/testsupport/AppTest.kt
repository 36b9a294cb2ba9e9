package testsupport

import android.os.Looper
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.melriria.radiofrequencejurarfj.services.RadioService
import com.melriria.radiofrequencejurarfj.services.RadioServiceController
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Tests run the app with Robolectric as the host and the stand-in server answering.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Controllers in launch order. After each test they are closed last first, as a back stack
     * unwinds.
     */
    private val launched = ArrayList<ActivityController<out Activity>>()
    private var playback: ServiceController<RadioService>? = null

    @Before
    fun providersUp() = startProviders()

    /** Launches an activity as its starter would; it is closed after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent)
        launched.add(controller)
        return controller.setup().get()
    }

    /** Recreates a launched activity as a rotation does; gives the new instance. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> rotate(activity: T): T = launched.single { it.get() === activity }.recreate().get() as T

    /**
     * Creates the playback service for the app to bind, as Android does on the app's first bind;
     * Robolectric leaves that to its host.
     */
    fun playbackService(): RadioService {
        val app = RuntimeEnvironment.getApplication()
        // Only created. The binder from onBind is what the app's bindService receives.
        val controller = Robolectric.buildService(RadioService::class.java).create()
        playback = controller
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), controller.get().onBind(Intent())
        )
        return controller.get()
    }

    /** Hands the service what the app started it with, as Android does. */
    fun deliverStartedService(service: RadioService) {
        // If the app started no service, nothing is delivered. Flags 0 and start id 1 match a
        // first start.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
        service.onStartCommand(intent, 0, 1)
    }

    /**
     * Closes what the test opened, so that the process goes to the background as on a device
     * and the next test starts from a stopped app.
     */
    @After
    fun closeActivities() {
        // runCatching keeps one failing close from skipping the rest. Activities the test already
        // destroyed are left alone.
        launched.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        playback?.destroy()
        // a new process would start with a fresh process lifecycle, no controller and no bound service
        val process = ProcessLifecycleOwner.get()
        ProcessLifecycleOwner::class.java.declaredFields.forEach {
            it.isAccessible = true
            // Fields are matched by name. A name not listed here, or one that has been renamed, is
            // left as it is without error.
            when (it.name) {
                "mRegistry" -> it.set(process, LifecycleRegistry(process))
                "mStartedCounter", "mResumedCounter" -> it.setInt(process, 0)
                "mPauseSent", "mStopSent" -> it.setBoolean(process, true)
            }
        }
        for (name in listOf("instance", "service")) {
            // A null receiver is used because these are static fields.
            RadioServiceController::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Two seconds of looper time let delayed work from the closing run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = StandInServer.start()

        /** Runs the main looper and its clock until the condition holds, as on a device. */
        fun until(what: String, timeoutMs: Long = 10_000, stepMs: Long = 20, condition: () -> Boolean) {
            // The wall clock bounds the wait. Each step advances the looper clock by stepMs and
            // sleeps 20 ms so other threads can move.
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
                Thread.sleep(20)
            }
            // The condition is checked once more, so one met right at the deadline still passes.
            assertTrue("timed out waiting for $what", condition())
        }

        /**
         * Runs only what is due now; the looper clock is not advanced.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** A finished pull of the refresh layout: it hands the pull to the layout's listener. */
        fun pull(layout: SwipeRefreshLayout) =
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        /**
         * Creates the content providers of the manifest, as Android does when the app starts;
         * Robolectric would create them only on their first query.
         */
        fun startProviders() {
            val app = RuntimeEnvironment.getApplication()
            // A manifest with no providers gives null, and then nothing is created.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
            }
        }
    }
}
