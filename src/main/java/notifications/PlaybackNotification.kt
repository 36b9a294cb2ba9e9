/*
 * update rebuilds the whole notification on every call under the fixed NOTIFICATION_ID, so each
 * call replaces the previous one, and cancel removes it. Tapping the notification opens
 * RadioActivity. Its buttons are PendingIntents that start RadioService with an action string.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.services.RadioService
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.Tools

/**
 * The playback notification of RadioService: its play/pause and stop actions send the service's
 * ACTION_PLAY, ACTION_PAUSE and ACTION_STOP intents.
 */
class PlaybackNotification(val service: RadioService) {

    private val manager = NotificationManagerCompat.from(service)

    /**
     * Shows the notification for a playback status: a pause action while playing, else play.
     */
    fun update(status: String?) {
        // Notification channels exist only from API 26; re-creating an existing channel does not
        // duplicate it, so this can run on every update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, service.appName, NotificationManager.IMPORTANCE_LOW)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // Only the exact string PlaybackStatus_PLAYING counts as playing; null or any other status
        // gives the paused layout with a play action.
        val playing = status == "PlaybackStatus_PLAYING"
        val open = PendingIntent.getActivity(
            service, 0, Intent(service, RadioActivity::class.java), Tools.getPendingIntentFlags()
        )
        // The notification is ongoing only while playing, so the user can swipe it away once
        // playback is paused or stopped.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(if (playing) R.drawable.ic_play_white else R.drawable.ic_pause_white)
            .setContentTitle(service.appName)
            .setContentText(service.getString(R.string.notification_playing) + " " + Constant.stateName)
            .setContentIntent(open)
            .setOngoing(playing)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        if (playing) {
            builder.addAction(R.drawable.ic_pause_white, service.getString(R.string.pause), action(ACTION_PAUSE, 1))
        } else {
            builder.addAction(R.drawable.ic_play_white, service.getString(R.string.play), action(ACTION_PLAY, 2))
        }
        builder.addAction(R.drawable.ic_stop_white, service.getString(R.string.stop), action(ACTION_STOP, 3))
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    fun cancel() {
        manager.cancel(NOTIFICATION_ID)
    }

    /**
     * Each button has its own request code (pause 1, play 2, stop 3) and intent action, so each
     * PendingIntent delivers its own action to RadioService.
     */
    private fun action(name: String, requestCode: Int): PendingIntent = PendingIntent.getService(
        service, requestCode, Intent(service, RadioService::class.java).setAction(name), Tools.getPendingIntentFlags()
    )

    companion object {
        // The same id is used by update and cancel.
        const val NOTIFICATION_ID = 555
        const val CHANNEL_ID = "radio_playback"
        const val ACTION_PLAY = "com.melriria.radiofrequencejurarfj.ACTION_PLAY"
        const val ACTION_PAUSE = "com.melriria.radiofrequencejurarfj.ACTION_PAUSE"
        const val ACTION_STOP = "com.melriria.radiofrequencejurarfj.ACTION_STOP"
    }
}
