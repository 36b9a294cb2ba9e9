/*
 * Wraps the app's sleep and wake-up timer settings in a private SharedPreferences file named after
 * the package. Each property reads straight from preferences with a default of false or zero. Each
 * property writes through one shared editor followed by apply.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class StoreData(context: Context) {

    private val preferences: SharedPreferences =
        context.packageName.replace("\\.".toRegex(), "_")
            .lowercase(Locale.ROOT).let {
                context.getSharedPreferences(it, Context.MODE_PRIVATE)
            }
    private val editor: SharedPreferences.Editor = preferences.edit()

    companion object {
        private const val KEY_IS_TIMER_SET = "key_is_timer_set"
        private const val KEY_IS_WAKEUP_TIMER_SET = "key_is_wakeup_timer_set"
        private const val KEY_TIMER_SELECTED_HOUR = "key_timer_selected_hour"
        private const val KEY_TIMER_SELECTED_MINUTE = "key_timer_selected_min"
    }

    var timerSet: Boolean
        get() = preferences.getBoolean(KEY_IS_TIMER_SET, false)
        set(value) {
            editor.putBoolean(KEY_IS_TIMER_SET, value).apply()
        }

    var wakeupTimer: Long
        get() = preferences.getLong(KEY_IS_WAKEUP_TIMER_SET, 0L)
        set(value) {
            editor.putLong(KEY_IS_WAKEUP_TIMER_SET, value).apply()
        }

    var timerHour: Int
        get() = preferences.getInt(KEY_TIMER_SELECTED_HOUR, 0)
        set(value) {
            editor.putInt(KEY_TIMER_SELECTED_HOUR, value).apply()
        }

    var timerMinute: Int
        get() = preferences.getInt(KEY_TIMER_SELECTED_MINUTE, 0)
        set(value) {
            editor.putInt(KEY_TIMER_SELECTED_MINUTE, value).apply()
        }

}
