package connection

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Stand-in for the connection to Google's sign-in services, which are not rebuilt here: it only
 * records the activity it was connected from. Nothing creates one, so the player skips it.
 */
class ApiConnection {
    private var activity: WeakReference<Activity>? = null

    fun connect(activity: Activity?) {
        // A null activity clears the reference; a non-null one is held weakly and can still be
        // collected.
        this.activity = activity?.let { WeakReference(it) }
    }

    companion object {
        var googleApiConnection: ApiConnection? = null
    }
}
