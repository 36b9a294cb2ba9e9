/*
 * Exercises RadioService playback together with the RadioActivity player, notification actions,
 * phone call state, the noisy-audio broadcast and source choice by URL. service() fetches the
 * playback service and hands RoutedTransportControls the framework MediaSession inside it. Each
 * test calls service() before launching a player or calling play(). Streams are served from
 * StandInServer.BASE. exoPlayer() reads the service's private player field by reflection so tests
 * can check ExoPlayer state directly. tap() fires a notification action and delivers the resulting
 * start intent to the service.
 */
package com.melriria.radiofrequencejurarfj.services

import android.Manifest
import android.app.Service
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.telephony.TelephonyManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import testsupport.AppTest
import testsupport.RoutedTransportControls

@Config(shadows = [RoutedTransportControls::class])
class PlaybackTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val tone = StandInServer.BASE + "/stream/tone.wav"
    /**
     * A getter, so each read looks the NotificationManager shadow up again.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The host's audio output plays what it is given at once: the clock steps finely while playing. */
    private fun until(what: String, condition: () -> Boolean) = AppTest.until(what, 10_000, 1, condition)

    private fun service(): RadioService {
        val service = playbackService()
        // Unwraps the session's underlying android.media.session.MediaSession, the type
        // RoutedTransportControls keeps.
        RoutedTransportControls.session = service.getMediaSession()!!.mediaSession as MediaSession
        return service
    }

    private fun player(intent: Intent = Intent(app, RadioActivity::class.java)) = launch(RadioActivity::class.java, intent)

    private fun station(url: String, name: String) = Intent(app, RadioActivity::class.java)
        .putExtra("radio_play_url_detail", url)
        .putExtra("radio_play_name_detail", name)
        .putExtra("radio_image_url_detail", StandInServer.BASE + "/images/station.png")

    private fun icon(activity: RadioActivity) =
        shadowOf(activity.findViewById<FloatingActionButton>(R.id.btn_play_pause).drawable).createdFromResId

    private fun exoPlayer(service: RadioService) =
        RadioService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(service) as ExoPlayer

    /** Sends a notification action as the user's tap does, and Android hands it to the service. */
    private fun tap(service: RadioService, title: String) {
        // There must be exactly one notification and one action with this title; send() fires its
        // PendingIntent.
        notifications.allNotifications.single().actions.single { it.title == title }.actionIntent.send()
        // Discards queued started-service intents that carry no action, so the one sent by the tap
        // is next when deliverStartedService passes it on.
        while (shadowOf(app).peekNextStartedService()?.action == null && shadowOf(app).nextStartedService != null) Unit
        deliverStartedService(service)
    }

    @Test
    fun playerPlaysTheStationOfTheExtrasAndPlayPauseToggles() {
        val service = service()
        val activity = player(station(tone, "Tone"))
        // Waits for both the service and the button icon, since the UI updates after playback
        // starts.
        until("the station plays") { service.isPlaying && icon(activity) == R.drawable.ic_pause_white }
        assertEquals(tone, service.getStreamUrl())
        assertEquals("Tone", activity.findViewById<TextView>(R.id.now_playing).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.already_playing_tooltip).visibility)

        // The volume bar writes straight to the STREAM_MUSIC volume: progress 4 gives volume 4.
        activity.findViewById<SeekBar>(R.id.volumeBar).progress = 4
        assertEquals(4, (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))

        activity.findViewById<View>(R.id.btn_play_pause).performClick()
        until("the station pauses") { !service.isPlaying && icon(activity) == R.drawable.ic_play_white }
        // playWhenReady false shows ExoPlayer itself was paused, not just buffering.
        assertFalse(exoPlayer(service).playWhenReady)
    }

    @Test
    fun withoutExtrasThePlayerPlaysTheDefaultChannel() {
        // Without extras the player uses MyApplication.stationUrl, so the channel must be loaded
        // before launching.
        until("the default channel loads") { MyApplication.stationUrl != null }
        val service = service()
        player()
        until("the default channel plays") { service.isPlaying }
        assertEquals(MyApplication.stationUrl, service.getStreamUrl())
    }

    @Test
    fun anotherStationPlayingShowsTheTooltip() {
        val service = service()
        player(station(tone, "Tone"))
        until("the first station plays") { service.isPlaying }
        // A second station opened while another plays only shows the tooltip; the service keeps
        // the first URL.
        val second = player(station("$tone?station=2", "Second"))
        idle()
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.already_playing_tooltip).visibility)
        assertEquals(tone, service.getStreamUrl())
    }

    @Test
    fun notificationActionsReachTheService() {
        val service = service()
        player(station(tone, "Tone"))
        until("the station plays") { service.isPlaying }
        val playing = notifications.allNotifications.single()
        // While playing, the actions are Pause then Stop; after a pause the first action turns
        // into Play.
        assertEquals(listOf("Pause", "Stop"), playing.actions.map { it.title.toString() })

        tap(service, "Pause")
        until("the action pauses") { !service.isPlaying }
        until("the notification offers play") { notifications.allNotifications.single().actions[0].title == "Play" }

        tap(service, "Play")
        until("the action resumes") { service.isPlaying }

        tap(service, "Stop")
        until("the action stops") { service.getPlaybackStatus() == "PlaybackStatus_STOPPED" }
        // Stopping removes the notification altogether.
        assertTrue(notifications.allNotifications.isEmpty())

        // the system restarts a killed sticky service with no intent
        assertEquals(Service.START_NOT_STICKY, (service as Service).onStartCommand(null, 0, 2))
    }

    @Test
    fun aCallStopsPlaybackAndTheEndOfTheCallResumesIt() {
        // Granted before the service starts, since listening to call state needs READ_PHONE_STATE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val service = service()
        service.play(tone)
        until("the station plays") { service.isPlaying }
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        idle()
        // Ringing moves playback to the stopped status, and going back to idle resumes it.
        assertEquals("PlaybackStatus_STOPPED", service.getPlaybackStatus())
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        until("playback resumes") { service.isPlaying }

        // a destroyed service no longer hears calls
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        idle()
        service.onDestroy()
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        idle()
        // After onDestroy the call ending does not restart playback.
        assertFalse(service.isPlaying)
    }

    @Test
    fun aStreamThatFailsEndsInTheSnackbar() {
        service()
        val activity = player(station(StandInServer.BASE + "/stream/missing.wav", "Missing"))
        val message = activity.getString(R.string.error_retry)
        // the player retries a failed load for some seconds before it reports the error
        AppTest.until("the error shows", 10_000, 200) {
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message
        }
    }

    @Test
    fun unpluggedHeadphonesPausePlayback() {
        val service = service()
        service.play(tone)
        until("the station plays") { service.isPlaying }
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        // Both isPlaying and playWhenReady must be false, so playback is paused rather than merely
        // stalled.
        assertFalse(service.isPlaying || exoPlayer(service).playWhenReady)
    }

    @Test
    fun theUrlChoosesTheSource() {
        val service = service()
        service.play(StandInServer.BASE + "/stream/live.m3u8")
        // A .m3u8 URL gives an HLS source, seen as an HlsManifest once the playlist loads.
        until("the HLS playlist loads") { exoPlayer(service).currentManifest is HlsManifest }

        service.play(StandInServer.BASE + "/stream/tone.acc")
        // A .acc URL gets its MIME type set explicitly to audio/mp4a-latm.
        assertEquals("audio/mp4a-latm", exoPlayer(service).currentMediaItem!!.localConfiguration!!.mimeType)

        service.play(tone)
        // Any other URL, such as the .wav tone, has no MIME type set and plays as a progressive
        // stream with no manifest.
        assertNull(exoPlayer(service).currentMediaItem!!.localConfiguration!!.mimeType)
        until("the progressive stream plays") { exoPlayer(service).isPlaying }
        assertNull(exoPlayer(service).currentManifest)
    }

    @Test
    fun playTogglesTheSameUrlAndSwitchesToAnother() {
        val service = service()
        service.play(tone)
        until("the station plays") { service.isPlaying }
        // Playing the URL already playing toggles it off; calling play() again toggles it back on.
        service.play(tone)
        assertFalse(service.isPlaying)
        service.play(tone)
        assertTrue(service.isPlaying)
        // A different URL switches the stream and keeps playing.
        service.play("$tone?station=2")
        assertEquals("$tone?station=2", service.getStreamUrl())
        assertTrue(service.isPlaying)
    }

    @Test
    fun unbindingStopsTheServiceOnlyWhenIdle() {
        val idleService = service()
        // Unbinding with nothing played makes the service stop itself.
        idleService.onUnbind(Intent())
        assertTrue(shadowOf(idleService).isStoppedBySelf)
    }

    @Test
    fun unbindingKeepsAPlayingService() {
        val service = service()
        service.play(tone)
        // Calling play() alone, without waiting for audio, is enough for onUnbind to keep the
        // service running.
        service.onUnbind(Intent())
        assertFalse(shadowOf(service).isStoppedBySelf)
    }
}
