/*
 * One shared instance holds an interstitial and a weak reference to the activity it shows over.
 * initialize records the activity and, when ads are enabled, loads an ad from the debug or release
 * unit id. showAd shows that ad once and, on dismissal, calls back and loads the next one over the
 * same activity. When no ad is ready, or the activity is gone or finishing, showAd calls back at
 * once.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Tools
import config.AppConfig
import java.lang.ref.WeakReference

/**
 * Loads the interstitial and shows it over the current activity; the callback runs when it
 * closes, or at once when none is loaded.
 */
class AdsManager private constructor() {

    interface AdCallback {
        fun onAdClosed()
    }

    private var interstitial: InterstitialAd? = null
    private var activity: WeakReference<Activity>? = null

    fun initialize(activity: Activity) {
        attach(activity)
        // With ads disabled, no new load starts, yet the activity is still attached for showAd.
        if (!AppConfig.isAdsEnabled()) return
        val unitId = activity.getString(
            if (AppConfig.useDefaultAdUnit()) R.string.admob_interstitial_unit_id_default else R.string.admob_interstitial_unit_id
        )
        InterstitialAd.load(activity, unitId, Tools.createAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitial = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load leaves no ad, so the next showAd goes straight to the callback.
                interstitial = null
            }
        })
    }

    /**
     * The activity an interstitial shows over.
     */
    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun showAd(callback: AdCallback) {
        val ad = interstitial
        val host = activity?.get()
        if (ad == null || host == null || host.isFinishing) {
            callback.onAdClosed()
            return
        }
        // Cleared before showing so the same ad is not shown twice; a new one arrives only through
        // initialize.
        interstitial = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback.onAdClosed()
                // Reloads after the callback, reattaching to the activity the ad was shown over.
                initialize(host)
            }
        })
        ad.show(host)
    }

    companion object {
        private val instance = AdsManager()

        fun getInstance(): AdsManager = instance
    }
}
