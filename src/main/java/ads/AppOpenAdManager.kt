/*
 * Keeps at most one loaded app-open ad, with a loading flag that blocks overlapping loads. show
 * displays the held ad, or otherwise starts a load and shows nothing this time. Once an ad is
 * dismissed it is dropped and the next one is loaded.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melriria.radiofrequencejurarfj.utilities.Tools
import config.AppConfig

/**
 * The app-open ad: loaded once, shown when the app comes to the foreground.
 */
class AppOpenAdManager {
    private var appOpenAd: AppOpenAd? = null
    private var loading = false
    private var showingAd = false

    fun isShowingAd(): Boolean = showingAd

    fun loadAd(activity: Activity, adUnitId: String) {
        // Skipped while a load is running, when an ad is already held, or when ads are disabled.
        if (loading || appOpenAd != null || !AppConfig.isAdsEnabled()) return
        loading = true
        AppOpenAd.load(activity, adUnitId, Tools.createAdRequest(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the flag lets a later loadAd or show try again.
                loading = false
            }
        })
    }

    /**
     * Shows the loaded ad, or asks for one when none is loaded.
     */
    fun show(activity: Activity, adUnitId: String) {
        val ad = appOpenAd
        if (showingAd) return
        if (ad == null) {
            loadAd(activity, adUnitId)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // showingAd turns true only once the ad is on screen; isShowingAd reports it and
                // show refuses to start another while it is set.
                showingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                showingAd = false
                loadAd(activity, adUnitId)
            }
        })
        ad.show(activity)
    }
}
