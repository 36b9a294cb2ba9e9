package testsupport

import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part that Robolectric leaves out: Android's session service hands a controller's
 * transport controls to the session's callback; this shadow hands them to [session]'s.
 */
@Implements(MediaController.TransportControls::class)
class RoutedTransportControls {

    companion object {
        /**
         * The test sets this. While it is null, every transport call is dropped.
         */
        var session: MediaSession? = null
    }

    @Implementation
    fun play() = dispatch { it.onPlay() }

    @Implementation
    fun pause() = dispatch { it.onPause() }

    @Implementation
    fun stop() = dispatch { it.onStop() }

    private fun dispatch(call: (MediaSession.Callback) -> Unit) {
        // The session's handler holds the app's callback in its own mCallback. A session with no
        // callback drops the call.
        val handler = field(session ?: return, "mCallback") ?: return
        val callback = field(handler, "mCallback") as MediaSession.Callback
        // The call is posted, so it runs on the next idle rather than inside play, pause or stop.
        Handler(Looper.getMainLooper()).post { call(callback) }
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
