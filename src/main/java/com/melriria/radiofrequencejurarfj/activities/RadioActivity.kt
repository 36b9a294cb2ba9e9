/*
 * Screen that hosts RadioFragment and, when ads are enabled, an adaptive banner sized to the
 * display width. onCreate attaches AdsManager, then either posts banner setup or hides the ad
 * container. setupAdView builds a fresh AdView whose listener reloads it through requestAd after a
 * failure or a close. Pause and resume are forwarded to the banner unless ads are hidden. The
 * companion offers Play Store helpers that fall back to web URLs, plus a shared selected index and
 * intent key constants.
 */
package com.melriria.radiofrequencejurarfj.activities

import base.BaseActivity
import ads.AdRequestConfig
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import config.AppConfig
import ads.AdsManager
import app.radio.ui.RadioFragment

class RadioActivity : BaseActivity() {

    private var adContainer: FrameLayout? = null
    private var adView: AdView? = null

    fun getAdSize(): AdSize {
        // Get display metrics
        val displayMetrics = MainActivity.getDisplayMetrics(this);
        // Converts pixels to dp. Example: 1080 px at density 2.625 gives about 411.4, which toInt
        // turns into 411.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        // Get adaptive ad size for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth.toInt())
    }
    /**
     * Needs adContainer to be assigned already, because it is dereferenced with !!; onCreate only
     * posts this after findViewById.
     */
    fun setupAdView() {
        // Each instance holds its own adView, replaced each time this runs.
        adView = AdView(this)
        adView?.adUnitId = Tools.getBannerAdUnitId(this)
        // Clearing first ensures the container holds only the newest banner.
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)

        val adSize = getAdSize()
        adView?.setAdSize(adSize)
        val adRequest = Tools.createAdRequest()
        adView?.loadAd(adRequest)

        // A failed load or a closed ad both call requestAd, which loads a new request into the
        // same AdView.
        adView?.adListener = object : AdListener() {

            override fun onAdLoaded() {
                adContainer!!.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                requestAd()
            }

            override fun onAdOpened() {}

            override fun onAdClicked() {}

            override fun onAdClosed() {
                requestAd()
            }
        }
    }

    fun requestAd() {
        val adRequest = Tools.createAdRequest()
        // Assumes setupAdView has already created adView, since it uses !!.
        adView!!.loadAd(adRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.radioactivity_main)

        AdsManager.getInstance().attach(this@RadioActivity)
        adContainer = findViewById(R.id.ad_view_container)
        if( AppConfig.isAdsEnabled()){
            // post defers setup until after onCreate returns, running it later on the UI thread.
            adContainer!!.post { setupAdView() }
        } else {
            adContainer!!.visibility = View.GONE;
        }
        // Resets the shared companion index on every creation, including recreation.
        selectedIndex = 0
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, RadioFragment(), "collapsing_toolbar").commit()
    }

    override fun onDestroy() {
        // The banner is destroyed before the superclass teardown.
        adView?.destroy()
        super.onDestroy()

    }
    override fun onPause() {
        // When adsHidden is true, the banner is hidden rather than paused, and onResume neither
        // resumes nor re-shows it.
        if (MyApplication.adsHidden) {
            adView?.visibility = View.GONE
        } else {
            adView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!MyApplication.adsHidden) adView?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_index", selectedIndex)
    }


    override fun onStart() {
        // Runs before super.onStart on every start. It turns ads on globally and registers an
        // AdRequestConfig built with 7 retries, a timeout of 13 and enabled set to false.
        AppConfig.setAdsEnabled(true);
        AdRequestConfig.forActivity(this).setMaxRetries(7).setTimeout(13).setEnabled(false).build();
        AdRequestConfig.register(this);
        super.onStart()
    }

    companion object {
        /**
         * Shared by all instances. It is saved into the state bundle but not restored in onCreate.
         */
        var selectedIndex = 0
        @JvmField
        var transactionDataKey: String = "transaction_data"
        @JvmField
        var transactionTargetKey: String = "transation_target"

        fun openMarketApp(context: Context, appPackageName: String) {
            try {
                val installStoreIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                context.startActivity(installStoreIntent)
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
        fun openPlayStoreSearch(context: Context) {
            try {
                // Attempt to open the Play Store search
                val marketUrl = Uri.parse(context.getString(R.string.url_market_search_app))
                val intent = Intent(Intent.ACTION_VIEW, marketUrl)

                // Add flags for Android Pie (API 28) and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                // Fall back to the Play Store search URL
                try {
                    val playStoreUrl = Uri.parse(context.getString(R.string.url_playstore_search_app))
                    val intent = Intent(Intent.ACTION_VIEW, playStoreUrl)

                    // Add flags for Android Pie (API 28) and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.install_google_play_store, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
