/*
 * Lets the user pick a clock time at which a shutdown broadcast is scheduled while the radio
 * plays, and saves that choice in StoreData. onCreateView inflates the binding and gets the radio
 * controller and the store. restoreSleepState then writes the title from the stored timer and
 * opens a 24-hour TimePickerDialog. A picked time is checked against now; if a timer is already
 * stored, a reused AlertDialog builder offers to cancel it or replace it. startSleepTimer saves
 * the hour, minute, flag and epoch millis, scheduleShutdownAlarm registers an RTC_WAKEUP alarm,
 * and cancelSleepTimer removes it through a matching PendingIntent.
 */
package app.radio.ui

import org.greenrobot.eventbus.EventBus
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.receiver.SleepTimerBroadCastReceiver
import com.melriria.radiofrequencejurarfj.services.RadioServiceController
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.StoreData
import events.NavigateEvent
import com.melriria.radiofrequencejurarfj.activities.MainActivity as HostActivity
import viewbinding.SleepTimerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SleepTimerFragment : Fragment() {

    private var _binding: SleepTimerBinding? = null
    /**
     * Non-null view of _binding. It is valid only after onCreateView assigns it and throws if
     * _binding is null.
     */
    private val binding get() = _binding!!

    private var storeData: StoreData? = null
    private var alertBuilder: AlertDialog.Builder? = null

    /**
     * Current clock time, read only to set the picker's starting hour and minute.
     */
    private var currentHour: Int = 0
    private var currentMinute: Int = 0
    /**
     * Stored timer values, read only to build the title text.
     */
    private var savedHour: Int = 0
    private var savedMinute: Int = 0

    /**
     * Replaced on each pick and each startSleepTimer call. It holds today's date with the chosen
     * hour and minute and zero seconds.
     */
    private var sleepTime: Calendar? = null
    private var radioPlayer: RadioServiceController? = null
    /**
     * Mirrors StoreData.timerSet and chooses which title text is shown.
     */
    private var hasSleepTimer: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SleepTimerBinding.inflate(inflater, container, false)
        radioPlayer = RadioServiceController.getInstance()
        storeData = StoreData(requireContext())

        // Must run after storeData and _binding are assigned, because it reads the store and
        // writes to the binding.
        restoreSleepState()

        return binding.root
    }

    // Kept: the picker's dialogs outlive this fragment, since a picked time navigates home.
    private val hostActivity by lazy { requireActivity() as HostActivity }

    private fun requireHostActivity(): HostActivity = hostActivity

    private fun restoreSleepState() {
        try {

            // Without a stored timer these fall back to 0 and false.
            savedHour = storeData?.timerHour ?: 0
            savedMinute = storeData?.timerMinute ?: 0

            // One builder serves the whole fragment. Each pick made while a timer exists sets its
            // message and both buttons again before showing it.
            alertBuilder = AlertDialog.Builder(requireHostActivity())

            hasSleepTimer = storeData?.timerSet ?: false

            // Set UI
            if (!hasSleepTimer) {
                binding.timerTitle.text =
                    requireHostActivity().getString(R.string.sleep_set)

            } else {
                // Hour and minute are joined without padding, so a stored 9 and 5 read as "9 : 5".
                val message =
                    requireHostActivity().getString(R.string.sleep_will_shut) +
                            savedHour + " : " + savedMinute

                binding.timerTitle.text = message
            }

            // Show picker
            showTimePicker(requireHostActivity())

        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun showTimePicker(host: HostActivity) {


        val calendar = Calendar.getInstance()
        currentHour = calendar[Calendar.HOUR_OF_DAY]
        currentMinute = calendar[Calendar.MINUTE]

        // The listener uses today's date with the picked hour and minute and never moves to the
        // next day, so at 23:00 a pick of 01:00 is rejected as past.
        val tpd = TimePickerDialog(
            requireHostActivity(), { _, hourOfDay, minute ->

                sleepTime = Calendar.getInstance()
                val nowTime = Calendar.getInstance()

                sleepTime?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                sleepTime?.set(Calendar.MINUTE, minute)
                sleepTime?.set(Calendar.SECOND, 0)

                // Invalid time
                if ((sleepTime?.timeInMillis ?: 0L) < nowTime.timeInMillis) {

                    // Seconds are zeroed but milliseconds are kept from now. At 14:05:30, a pick
                    // of 14:05 gives 14:05:00, which is earlier, so it is rejected and the picker
                    // reopens.
                    Toast.makeText(
                        requireHostActivity(),
                        requireHostActivity().getString(R.string.sleep_invalid),
                        Toast.LENGTH_LONG
                    ).show()

                    showTimePicker(requireHostActivity())
                    return@TimePickerDialog
                }

                // Update existing timer
                val oldTimer = storeData?.wakeupTimer ?: 0L

                // A non-zero wakeupTimer means a timer was saved and not cancelled, since
                // cancelSleepTimer sets it back to 0.
                if (oldTimer != 0L) {

                    // Uses the 24-hour "HH" pattern of the picker, so 14:05 is shown as 14:05.
                    val oldTime = SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(Date(oldTimer))

                    alertBuilder?.setMessage(
                        requireHostActivity().getString(R.string.sleep_update) + oldTime
                    )

                    alertBuilder?.setNegativeButton(
                        requireHostActivity().getString(R.string.sleep_cancel_short)

                    ) { dialog, _ ->
                        cancelSleepTimer(host)
                        dialog.dismiss()
                    }

                    // A replacement is accepted only while the radio is playing; otherwise only a
                    // toast is shown and the dialog stays open.
                    alertBuilder?.setPositiveButton(
                        requireHostActivity().getString(R.string.sleep_ok)

                    ) { dialog, _ ->

                        if (radioPlayer?.isPlaying == true) {

                            // Compares against nowTime as captured when the time was picked, not
                            // when the button is pressed.
                            if ((sleepTime?.timeInMillis ?: 0L) >= nowTime.timeInMillis) {
                                startSleepTimer(hourOfDay, minute, host)
                            } else {
                                Toast.makeText(
                                    requireHostActivity(),
                                    requireHostActivity().getString(R.string.sleep_invalid),
                                    Toast.LENGTH_LONG
                                ).show()

                                showTimePicker(requireHostActivity())
                            }

                            dialog.dismiss()

                        } else {
                            Toast.makeText(
                                requireHostActivity(),
                                requireHostActivity().getString(R.string.radio_listen_not_played),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    alertBuilder?.show()

                } else {
                    // With no stored timer, the choice goes straight to startSleepTimer, which
                    // checks playback itself.
                    startSleepTimer(hourOfDay, minute, host)
                }

            }, currentHour, currentMinute, true
        )

        // Fires on every dismissal, including the one after a time is picked, so the user is sent
        // home either way.
        tpd.setOnDismissListener {
            navigateHome()
        }

        tpd.show()
        // Applied after show; from then on the back key no longer dismisses the picker.
        tpd.setCancelable(false)
    }

    /**
     * Rebuilds the target time from the hour and minute rather than reading sleepTime, so both the
     * picker and the update dialog can call it.
     */
    private fun startSleepTimer(hourOfDay: Int, minute: Int, host: HostActivity) {
        try {

            sleepTime = Calendar.getInstance()
            val nowTime = Calendar.getInstance()

            sleepTime?.set(Calendar.HOUR_OF_DAY, hourOfDay)
            sleepTime?.set(Calendar.MINUTE, minute)
            sleepTime?.set(Calendar.SECOND, 0)

            // invalid time
            if ((sleepTime?.timeInMillis ?: 0L) < nowTime.timeInMillis) {
                Toast.makeText(
                    host,
                    requireHostActivity().getString(R.string.sleep_invalid),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Nothing is stored or scheduled unless the radio is playing at this moment.
            if (radioPlayer?.isPlaying == true) {

                val h = sleepTime?.get(Calendar.HOUR_OF_DAY)
                val m = sleepTime?.get(Calendar.MINUTE)
                val time = "$h : $m"

                // Stored before scheduling so the title and the update prompt reflect the new
                // timer. wakeupTimer keeps epoch millis, which the picker later formats for the
                // update message.
                storeData?.timerSet = true
                storeData?.timerHour = sleepTime?.get(Calendar.HOUR_OF_DAY) ?: 0
                storeData?.timerMinute = sleepTime?.get(Calendar.MINUTE) ?: 0
                storeData?.wakeupTimer = sleepTime?.timeInMillis ?: 0L

                Toast.makeText(
                    host,
                    requireHostActivity().getString(R.string.sleep_alarm_set) + " " + time,
                    Toast.LENGTH_LONG
                ).show()

                // h and m come from sleepTime and are null only if it is null, in which case the
                // alarm falls back to 0.
                scheduleShutdownAlarm(host, h, m)

            } else {
                Toast.makeText(
                    requireHostActivity(),
                    requireHostActivity().getString(R.string.radio_listen_not_played),
                    Toast.LENGTH_LONG
                ).show()
            }

        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun cancelSleepTimer(host: HostActivity) {
        try {

            // Action, target class, request code 12 and flags match those in
            // scheduleShutdownAlarm. AlarmManager.cancel removes only an alarm whose PendingIntent
            // equals the registered one.
            val intent = Intent(host, SleepTimerBroadCastReceiver::class.java).apply {
                action = "alarmForShutDown"
            }

            val pi = PendingIntent.getBroadcast(
                host,
                12,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val alarm =
                requireHostActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarm.cancel(pi)

            // Reads the stored hour and minute for the message; the reset below clears only the
            // flag and millis, so these values remain.
            val msg =
                requireHostActivity().getString(R.string.sleep_can_cell_arg) +
                        (storeData?.timerHour ?: 0) + " :" +
                        (storeData?.timerMinute ?: 0)

            Toast.makeText(host, msg, Toast.LENGTH_LONG).show()

            // reset
            storeData?.timerSet = false
            storeData?.wakeupTimer = 0L

        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun scheduleShutdownAlarm(host: HostActivity, h: Int?, m: Int?) {
        try {

            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = h ?: 0
            calendar[Calendar.MINUTE] = m ?: 0
            calendar[Calendar.SECOND] = 0
            // Milliseconds are zeroed here, unlike in the picker checks, so the trigger falls
            // exactly on the minute.
            calendar[Calendar.MILLISECOND] = 0

            // a time already passed today moves to tomorrow
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                // Callers have already rejected past times, so this move to the next day applies
                // only if that minute passes between the check and this line.
                calendar.add(Calendar.DATE, 1)
            }

            val intent = Intent(host, SleepTimerBroadCastReceiver::class.java).apply {
                action = "alarmForShutDown"
            }

            val pi = PendingIntent.getBroadcast(
                host,
                12,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val alarm =
                requireHostActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Uses set rather than setExact; on current Android versions the system may defer
            // delivery to batch alarms.
            alarm.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pi
            )

            // Scheduling sends the user home itself, in addition to the picker's dismiss listener.
            navigateHome()

        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun navigateHome() {
        // Sent through the default EventBus, so it has an effect only if a subscriber for
        // NavigateEvent is registered.
        EventBus.getDefault().post(NavigateEvent(R.id.drawer_home))
    }
}
