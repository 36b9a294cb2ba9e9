package com.melriria.radiofrequencejurarfj.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.melriria.radiofrequencejurarfj.utilities.encoding.Decode
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import network.ApiHolder
import base.BaseActivity
import adapters.RadioAdapter
import model.RadioItem
import model.ShareContent
import config.AppConfig
import ads.AdsManager
import viewbinding.RadioCategoryDetailBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RadioCategoryDetailActivity : BaseActivity() {

    private var adapter: RadioAdapter? = null
    private lateinit var activity: Activity
    private var _binding: RadioCategoryDetailBinding? = null
    private val binding get() = _binding!!

    private var categoryName: String? = null
    private var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RadioCategoryDetailBinding.inflate(layoutInflater)
        activity = this

        // Must run after the binding is inflated, because initData reads views from it, and before
        // the ad setup, because it assigns adContainer, which the ad setup dereferences with !!.
        init()

        binding.swipeRefresh.setOnRefreshListener {
            scheduleRefresh()
        }

        setupBackButton()

        if (AppConfig.isAdsEnabled()) {
            // Setup Ad view
            setupAdView()
        } else {
            adContainer!!.visibility = View.GONE
        }

        // The views are populated and the ad is set up on the detached binding before it becomes
        // the content view.
        setContentView(binding.root)
    }

    override fun onDestroy() {
        bannerAdView?.destroy()
        bannerAdView = null
        super.onDestroy()
    }

    private fun init() {
        initData()
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun fetchRadios(categoryId: String) {
        val baseUrl = Decode.decode(AppConfig.baseUrl)
        val apiKey = Decode.decode(AppConfig.apiKey)
        // The decoded base URL must end with a slash, since the path is appended directly.
        val url = "${baseUrl}index.php/endpoint/radio/getall/?&id=$categoryId&X-API-KEY=$apiKey"
        ApiHolder.api().getRadios(url).enqueue(object : Callback<List<RadioItem>> {
            override fun onResponse(call: Call<List<RadioItem>>, response: Response<List<RadioItem>>) {
                binding.progressBar.visibility = View.GONE
                // A response with no body leaves the current list and adapter untouched. Only the
                // spinner is hidden.
                response.body()?.let { updateList(it) }
            }

            // On a network failure the old list stays on screen.
            override fun onFailure(call: Call<List<RadioItem>>, t: Throwable) {
                Log.logInfo("error_data", t.toString())
                binding.progressBar.visibility = View.GONE
            }
        })
    }


    /**
     * Before every tenth source item a blank RadioItem is inserted as an extra row. For 25 radios,
     * blanks go before indexes 9 and 19, so the adapter gets 27 rows. Indexes passed back by the
     * adapter therefore do not match the server list.
     */
    private fun updateList(radios: List<RadioItem>) {
        val finalList = mutableListOf<RadioItem>()
        radios.forEachIndexed { index, item ->
            if ((index + 1) % 10 == 0 && index != 0) {
                finalList.add(RadioItem()) // Adding a dummy object every 10 elements
            }
            finalList.add(item)
        }

        adapter =
            RadioAdapter(activity, finalList, onItemClick = { response: RadioItem, isShare: Boolean ->
                if (isShare) {
                    Tools.showBottomSheet(
                        activity, ShareContent(
                            response.id ?: 0,
                            response.name,
                            categoryName,
                            response.url,
                            response.image
                        )
                    )
                } else {
                    // The category label and radio id are stored in Constant before either branch,
                    // so they are set even when the player opens after the ad.
                    Constant.stateLabel = categoryName ?: ""
                    Constant.stateCode = response.id ?: 0
                    // Show an interstitial before opening the player for part of the non-premium users
                    val randomNumber = (1..50).random()
                    if (randomNumber >= 38 && !MyApplication.adsHidden && !MyApplication.blockedRegion){
                        // In this branch the player is opened from onAdClosed, once the ad is
                        // closed or at once when no ad is loaded.
                        AdsManager.getInstance().showAd(object : AdsManager.AdCallback {
                            override fun onAdClosed() {
                                startActivity(
                                    Intent(
                                        activity,
                                        RadioActivity::class.java
                                    ).putExtra(
                                        "radio_image_url_detail",
                                        response.image
                                    ).putExtra(
                                        "radio_play_name_detail",
                                        response.name
                                    ).putExtra(
                                        "radio_play_url_detail",
                                        response.url
                                    )
                                )
                            }
                        })
                    }else{
                        startActivity(Intent(activity, RadioActivity::class.java).putExtra("radio_image_url_detail",response.image).putExtra("radio_play_name_detail",response.name).putExtra("radio_play_url_detail",response.url))
                    }

                }
            })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun initData() {
        adContainer = binding.adContainer
        categoryName = intent.getStringExtra("category_name_detail")
        // A missing extra gives -1, which is still sent to the server as the string "-1".
        val categoryId = intent.getIntExtra("category_id_detail_new", -1)
        binding.titleText.text = categoryName
        fetchRadios(categoryId.toString())
    }

    /**
     * Waits 2000 ms, then re-runs initData, which fetches the list again and replaces the adapter,
     * before stopping the refresh spinner.
     */
    private fun scheduleRefresh() {
        Tools.runDelayed(2000) {
            // Code to be executed after 2 seconds
            initData()
            binding.swipeRefresh.isRefreshing = false
            Log.logInfo("DelayedTask", "Task executed after 2 seconds")
        }
    }

    // Declare bannerAdView here
    companion object {
        /**
         * Held in the companion object, replaced each time setupAdView runs and released when the
         * activity is destroyed. Only this class can assign it.
         */
        var bannerAdView: AdView? = null
            private set
        val TAG: String = RadioCategoryDetailActivity::class.java.simpleName
    }


    private fun getAdSize(): AdSize {
        // Determine the screen width (dp) to use for ad sizing.
        val displayMetrics = MainActivity.getDisplayMetrics(this)
        val adWidthPixels = displayMetrics.widthPixels.toFloat()
        val density = displayMetrics.density

        // Converts pixels to dp for the adaptive banner. For example, 1080 px at density 2.625
        // gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Determine the adaptive ad size with the width and return it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    private fun setupAdView() {
        // Initialize the AdView
        bannerAdView = AdView(this)
        bannerAdView?.adUnitId = Tools.getBannerAdUnitId(this)


        // Add the AdView to the adContainer
        adContainer?.removeAllViews()
        adContainer?.addView(bannerAdView)

        val adSize: AdSize = getAdSize()

        // Set the adaptive ad size on the ad view.
        bannerAdView?.setAdSize(adSize)

        // Start loading the ad
        bannerAdView?.loadAd(Tools.createAdRequest())

        // Set a listener to handle ad events
        bannerAdView?.adListener = object : AdListener() {
            // The container is shown only once an ad has actually loaded.
            override fun onAdLoaded() {
                // Show ad container
                adContainer?.visibility = View.VISIBLE
            }

            // Retries at once with a fresh request, with no delay or limit on attempts.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                reloadAd()
            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {
                reloadAd()
            }
            override fun onAdImpression() {

            }
        }
    }

    private fun reloadAd() {
        // Start loading the ad with a new request
        bannerAdView?.loadAd(Tools.createAdRequest())
    }

}
