/*
 * Keeps one process-wide controller for the radio playback service. startAndBind starts and binds
 * the service. The connection callback stores the bound service in companion state and posts a
 * ConnectedEvent on EventBus. playOrStop and isPlaying act on that stored service, so until the
 * callback fires playOrStop does nothing and isPlaying reports false.
 */
package com.melriria.radiofrequencejurarfj.services

import org.greenrobot.eventbus.EventBus
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.melriria.radiofrequencejurarfj.utilities.Tools
import events.ConnectedEvent

class RadioServiceController {
    fun playOrStop(url: String?) {
        // A null url stops playback and any other url plays that url; both calls do nothing while
        // no service has been stored.
        if (url == null) service?.stop() else service?.play(url)
    }

    fun startAndBind(appContext: Context) {
        if (!bound) {
            val intent = Intent(appContext, RadioService::class.java)
            appContext.startService(intent)
            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // bindService connects asynchronously, so the notification is shown here only when a
            // service reference is left over from an earlier connection.
            if (service != null) {
                Tools.showNotification(service!!.notification)
            }
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            service = (binder as RadioService.LocalBinder).service
            bound = true
            // tell listeners that the service is connected
            EventBus.getDefault().post(ConnectedEvent())
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag is cleared; the companion's service reference stays set.
            bound = false
        }
    }

    val isPlaying: Boolean
        get() = if (service != null) {
            service!!.isActive()
        } else false

    companion object {
        private var instance: RadioServiceController? = null
        private var service: RadioService? = null
        fun getInstance(): RadioServiceController? {
            if (instance == null) {
                instance = RadioServiceController()
            }
            return instance
        }

        fun getService(): RadioService? {
            return service
        }
    }

    private var bound = false
}
