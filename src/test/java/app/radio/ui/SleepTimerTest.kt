/*
 * Drives the sleep-timer flow under Robolectric. pick() opens the timer from MainActivity's
 * navigation drawer and confirms a time in the TimePickerDialog. Each test then checks the latest
 * toast, what StoreData kept and what the AlarmManager shadow has scheduled. When a test needs
 * playback, playing() must run before pick(): the two tests without it end with nothing stored or
 * scheduled. The scheduled alarm's PendingIntent is then handed to SleepTimerBroadCastReceiver by
 * hand, to follow the timer through to stopped playback and cleared storage.
 */
package app.radio.ui

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as CompatDialog
import com.google.android.material.navigation.NavigationView
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MainActivity
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.receiver.SleepTimerBroadCastReceiver
import com.melriria.radiofrequencejurarfj.services.RadioService
import com.melriria.radiofrequencejurarfj.utilities.StoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import testsupport.AppTest

class SleepTimerTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the shadow is looked up again on every read rather than captured once when the
     * test instance is built.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** The host's audio output plays what it is given at once: the clock steps finely while playing. */
    private fun until(what: String, condition: () -> Boolean) = AppTest.until(what, 10_000, 1, condition)

    private fun playing(): RadioService {
        // The service is fetched before RadioActivity launches with the station URL, name and
        // image extras, and it is the object whose isActive() the wait polls.
        val service = playbackService()
        launch(RadioActivity::class.java, Intent(app, RadioActivity::class.java)
            .putExtra("radio_play_url_detail", StandInServer.BASE + "/stream/tone.wav")
            .putExtra("radio_play_name_detail", "Tone")
            .putExtra("radio_image_url_detail", StandInServer.BASE + "/images/station.png"))
        until("the station plays") { service.isActive() }
        return service
    }

    /** Opens the sleep timer from the drawer and picks a time in its picker. */
    private fun pick(hour: Int, minute: Int): MainActivity {
        val activity = launch(MainActivity::class.java)
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_sleep_timer, 0)
        idle()
        // The drawer action opens the picker, so it is the most recent dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the work posted by the confirm click run before callers read toasts, dialogs
        // or StoreData.
        idle()
        return activity
    }

    @Test
    fun aPastTimeIsRefused() {
        // 00:00 counts as a time already past, so it is refused with a toast and the picker stays
        // open for another choice.
        val activity = pick(0, 0)
        assertEquals(activity.getString(R.string.sleep_invalid), ShadowToast.getTextOfLatestToast())
        assertTrue((ShadowDialog.getLatestDialog() as TimePickerDialog).isShowing)
        assertFalse(StoreData(app).timerSet)
    }

    @Test
    fun nothingIsStoredWhileNotPlaying() {
        // 23:59 passes the time check, but with nothing playing the app only toasts, and neither
        // StoreData nor AlarmManager is touched.
        val activity = pick(23, 59)
        assertEquals(activity.getString(R.string.radio_listen_not_played), ShadowToast.getTextOfLatestToast())
        assertFalse(StoreData(app).timerSet)
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun whilePlayingTheTimerIsStoredAndTheAlarmStopsPlayback() {
        val service = playing()
        val activity = pick(23, 59)
        // The confirmation toast ends with the hour and minute separated by " : ".
        assertEquals(activity.getString(R.string.sleep_alarm_set) + " 23 : 59", ShadowToast.getTextOfLatestToast())
        val store = StoreData(app)
        assertTrue(store.timerSet)
        assertEquals(23, store.timerHour)
        assertNotEquals(0L, store.wakeupTimer)
        val alarm = alarms.nextScheduledAlarm!!
        // The alarm fires at wakeupTimer cut to whole seconds, for example 1234567 ms becomes
        // 1234000.
        assertEquals(store.wakeupTimer / 1000 * 1000, alarm.triggerAtTime)
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tv_radio_name).text.toString())

        // the alarm goes off: its broadcast reaches the receiver
        val broadcast = shadowOf(alarm.operation).savedIntent
        assertEquals("alarmForShutDown", broadcast.action)
        SleepTimerBroadCastReceiver().onReceive(app, broadcast)
        assertEquals(activity.getString(R.string.sleep_shutDown), ShadowToast.getTextOfLatestToast())
        assertEquals("PlaybackStatus_STOPPED", service.getPlaybackStatus())
        // Firing the alarm also clears the stored timer, so a later pick starts with no timer set.
        assertFalse(store.timerSet)
        assertEquals(0L, store.wakeupTimer)
    }

    @Test
    fun anExistingTimerAsksToUpdateOrCancel() {
        // A stored timer for 23:58, one minute ahead, makes the next pick find an existing timer
        // and ask instead of scheduling.
        StoreData(app).apply { timerSet = true; timerHour = 23; timerMinute = 58; wakeupTimer = System.currentTimeMillis() + 60_000 }
        val activity = pick(23, 59)
        val ask = ShadowDialog.getLatestDialog() as CompatDialog
        val message = ask.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message.startsWith(activity.getString(R.string.sleep_update)))
        // The negative button cancels the existing timer rather than replacing it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The cancel toast names the old time, written "23 :58", with spacing that differs from
        // the set toast.
        assertEquals(activity.getString(R.string.sleep_can_cell_arg) + "23 :58", ShadowToast.getTextOfLatestToast())
        assertFalse(StoreData(app).timerSet)
        assertEquals(0L, StoreData(app).wakeupTimer)
    }
}
