/*
 * Handles the sleep-timer alarm broadcasts. On "alarmForShutDown" it shows a toast and stops the
 * shared radio service if it is playing. On "alarmCancel" it only shows a toast. For any action it
 * then clears the stored timer flag and wake-up time.
 */
package com.melriria.radiofrequencejurarfj.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.services.RadioServiceController
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.StoreData

class SleepTimerBroadCastReceiver:BroadcastReceiver() {

    private var storeData: StoreData?=null
    private var radioController: RadioServiceController? = null
    override fun onReceive(context: Context, intent: Intent) {
        try {
            storeData= StoreData(context)
            if (intent.action == "alarmForShutDown") {
                Toast.makeText(context, context.getString(R.string.sleep_shutDown), Toast.LENGTH_SHORT).show()
                radioController = RadioServiceController.getInstance()
                if (radioController != null && radioController!!.isPlaying) {
                    // Passing null to playOrStop stops the service instead of starting a stream.
                    radioController!!.playOrStop(null)
                }
            } else if (intent.action == "alarmCancel") {
                Toast.makeText(context, context.getString(R.string.sleep_cancel), Toast.LENGTH_SHORT).show()
            }
            // This is reached for any action, including unrecognised ones, so a normal run always
            // leaves the timer cleared; an exception thrown before here skips the clearing.
            storeData?.timerSet = false
            storeData?.wakeupTimer = 0L
        } catch (e: Exception) {
            // On any exception the radio is still stopped if it is playing, so a failure does not
            // leave playback running past the timer.
            radioController = RadioServiceController.getInstance()
            if (radioController != null && radioController!!.isPlaying) {
                radioController!!.playOrStop(null)
            }
            Log.logException(e)
        }
    }
}
