/*
 * Process-wide application object that, on creation, publishes itself in the companion, starts an
 * asynchronous channel fetch, runs a geo lookup and an emulator check, and wires lifecycle hooks
 * for app-open ads. The channel fetch writes the first station into companion fields and then
 * posts a ChannelsLoadedEvent on EventBus, so listeners read those fields only after the event.
 * Activity callbacks keep currentActivity pointing at the last started activity. The process
 * observer uses it to show an app-open ad whenever the whole app returns to the foreground.
 */
package com.melriria.radiofrequencejurarfj.activities

import network.ApiHolder
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.RadioChannelData
import com.melriria.radiofrequencejurarfj.utilities.RadioChannelModel
import com.nekolaboratory.EmulatorDetector
import com.nitesh.ipinfo.lib.GeoServices
import config.AppConfig
import events.ChannelsLoadedEvent
import ads.AppOpenAdManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class MyApplication : Application() {

    /**
     * Holds the last activity started while no app-open ad was showing. It is cleared only when
     * that same activity is destroyed.
     */
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Set first so code reached from later callbacks can use the companion instance.
        instance = this
        loadChannels()
        // The result arrives later in a callback. Until then, blockedRegion stays false and
        // geoLocation stays null.
        GeoServices.getInstance(this).lookup { geoInfo, statusCode ->
            // Flag the region when either location part matches a blocked country
            if (geoInfo?.countryName != null && geoInfo?.countryCode != null) {
                // Example: "South Africa" becomes "south africa", which splits into "south" and
                // "africa". The keyword "africa" matches, so the region is flagged.
                blockedRegion = matchesAnyKeyword(geoInfo!!.countryName!!.lowercase(Locale.getDefault()), AppConfig.blockedCountries()) || matchesAnyKeyword(geoInfo?.countryCode!!.lowercase(Locale.getDefault()), AppConfig.blockedCountries())
                geoLocation = "${geoInfo?.countryCode} - ${geoInfo?.countryName}"
            }
        }
        // Computed once at startup and kept in the companion for other code to read.
        emulator = EmulatorDetector.isEmulator(this)

        try {
            registerActivityLifecycleCallbacks(activityCallbacks)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
            // onActivityStarted dereferences adManager with !!, so it must be set here, before any
            // activity starts.
            adManager = AppOpenAdManager()

        } catch (ex: Exception) {
            // A failure is only logged, and the app keeps running without the lifecycle hooks or
            // the ad manager.
            Log.logException(ex);
        }
    }


    /**
     * Fire-and-forget: the result is handled in ChannelCallback, and a null Call requests nothing.
     * Calling this again overwrites the station fields.
     */
    fun loadChannels() {
        val call: Call<RadioChannelModel>? = ApiHolder.api().getChannels()
        call?.enqueue(ChannelCallback())
    }

    /**
     * Only the first channel is used. A null body or an empty list leaves the station fields
     * unchanged and posts no event.
     */
    class ChannelCallback : Callback<RadioChannelModel> {
        override fun onResponse(call: Call<RadioChannelModel?>, response: Response<RadioChannelModel?>) {
            if (null != response.body()) {
                response.body()?.channels?.let { it ->
                    if (it.isNotEmpty()) {
                        val channel: RadioChannelData? = it[0]
                        // toString on a null value stores the text "null", not a null reference.
                        stationUrl = channel?.url.toString()
                        stationName = channel?.name.toString()
                        stationId = channel?.id.toString()
                        EventBus.getDefault().post(ChannelsLoadedEvent())
                    }
                }
            }
        }
        override fun onFailure(call: Call<RadioChannelModel?>, t: Throwable) {
            // Failures are only logged, with no retry.
            Log.logInfo("error_data", t.toString())
        }
    }

    interface OnReadyListener {
        fun onReady()
    }


    /**
     * In debug builds the default unit-id resource is used instead of the real one.
     */
    fun getAppOpenAdUnitId(): String {
        return if (AppConfig.isDebug()) {
            resources.getString(R.string.admob_app_open_unit_id_default)
        } else {
            resources.getString(R.string.admob_app_open_unit_id)
        }
    }

    // True when any space-separated word of the value matches one of the keywords, ignoring case
    fun matchesAnyKeyword(value : String, keywords : Array<String>) : Boolean {

        // Matching is by substring, so the keyword "land" matches the word "finland". An empty
        // keywords array always returns false.
        return value.split(" ".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .any { word ->
                keywords.any { keyword ->
                    word.contains(keyword, ignoreCase = true)
                }
            }
    }

    private val activityCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // The activity underneath an app-open ad stays the target, rather than the ad's own
            // activity.
            if (adManager!!.isShowingAd()) return
            currentActivity = activity;
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Compared by identity, so destroying some other activity keeps the current one.
            if (currentActivity === activity) currentActivity = null
        }
    }

    /**
     * ProcessLifecycleOwner's onStart fires when the app as a whole comes to the foreground, not
     * once per activity.
     */
    private val appLifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Launches whose intent carries a "unique_id" extra skip the app-open ad.
            if (!currentActivity!!.intent.hasExtra("unique_id")) {
                if (adManager != null) adManager!!.show(currentActivity!!, getAppOpenAdUnitId())
            }
        }
    }

    /**
     * This only preloads through loadAd; the ad is displayed by the process observer's onStart.
     */
    fun showAppOpenAd(activity: Activity) {
        if (adManager != null) adManager!!.loadAd(activity, getAppOpenAdUnitId())
    }

    /**
     * Mutable globals shared across the whole process. Only the synchronizedInstance getter takes
     * a lock.
     */
    companion object {
        var emulator: Boolean = false
        var adManager: AppOpenAdManager?= null

        var adsHidden:Boolean = false
        var instance : MyApplication?= null
        val synchronizedInstance: MyApplication?
            @Synchronized get() = instance
        var stationUrl: String?= null
        var stationLogo: String?= null
        @JvmField
        var stationName: String?= null
        @JvmField
        var stationId: String?= null
        @JvmField
        var geoLocation: String?= null
        var stationCountry: String?= null
        var blockedRegion : Boolean = false
    }
}
