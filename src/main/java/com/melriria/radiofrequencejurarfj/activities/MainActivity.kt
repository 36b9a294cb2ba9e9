/*
 * MainActivity is the app's home screen. It hosts a navigation drawer whose choices swap fragments
 * into the frame container, set the title text and keep the checked menu item in step. On creation
 * it inflates the binding, builds the in-app update helper, gathers ad consent and starts the ads
 * SDK no more than once. On a fresh start it asks for the notification permission before an
 * app-open ad is shown. Back presses close the drawer or open an exit dialog whose banner lives in
 * the companion's shared adView field, which onDestroy releases. EventBus NavigateEvent messages,
 * received only between onStart and onStop, drive the same drawer routine.
 */
package com.melriria.radiofrequencejurarfj.activities

import ads.AdsManager
import ads.GoogleMobileAdsConsentManager
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.radio.ui.FavouritesFragment
import app.radio.ui.RadioTabsFragment
import app.radio.ui.SleepTimerFragment
import app.radio.ui.TopHitsFragment
import base.BaseActivity
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.services.RadioService
import com.melriria.radiofrequencejurarfj.utilities.FavouriteManager
import com.melriria.radiofrequencejurarfj.utilities.InAppUpdate
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.FormError
import config.AppConfig
import events.NavigateEvent
import helpers.TestDeviceHelper
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.HomeActivityBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Also acts as the NavigationView listener, so drawer taps arrive at onNavigationItemSelected.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate before anything reads it; getBinding forces it non-null, so any use before
     * onCreate throws.
     */
    private var binding: HomeActivityBinding? = null
    /**
     * Assigned to this in onCreate before initViews, which passes it to InAppUpdate.
     */
    private lateinit var activity: Activity
    private val logTag = "MainActivity"
    /**
     * initMobileAds can be reached both from initConsentManager and from the consent callback;
     * this flag lets only the first call go on.
     */
    private val adsInitStarted = AtomicBoolean(false)
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    /**
     * Counts successful review requests: requestReviewOrRate uses the review API while this is 0
     * or 1, then opens the store. onDestroy resets it.
     */
    private var reviewPromptCount = 0
    private lateinit var inAppUpdate: InAppUpdate
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Enabled from construction and registered in onCreate with this activity as lifecycle owner,
     * so it is removed when the activity is destroyed.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                onBackPressedShowDialog(this@MainActivity)
            }
        }
    }

    /**
     * The helpers here are static and take the activity as an argument; adView is one field shared
     * by every instance.
     */
    companion object {

        /**
         * Runs when requestReviewFlow completes. On failure it drops the manager and logs the
         * exception; on success it counts the prompt, keeps the ReviewInfo and launches the flow.
         */
        private fun onReviewRequestComplete(
            activity: MainActivity,
            request: Task<*>,
            task: Task<*>
        ) {
            if (!task.isSuccessful) {
                activity.reviewManager = null
                Log.logInfo("Error: ", request.exception.toString())
                return
            }
            // Counted before the flow launches, so two successful requests switch later taps to
            // the store page.
            activity.reviewPromptCount++
            activity.reviewInfo = task.result as ReviewInfo
            // Non-null here because requestReviewOrRate assigns reviewManager before it registers
            // this listener.
            val manager: ReviewManager = activity.reviewManager!!
            val info: ReviewInfo = activity.reviewInfo!!
            val flowTask = manager.launchReviewFlow(activity, info)
            flowTask.addOnCompleteListener { task: Task<*> -> onReviewFlowFinished(task) }
        }

        /**
         * The flow's outcome is ignored; nothing follows the review screen.
         */
        private fun onReviewFlowFinished(it: Task<*>) {
        }

        private fun onMenuButtonClicked(
            binding: HomeActivityBinding,
            view: View?
        ) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        /**
         * Called from the back callback once the drawer is closed.
         */
        private fun onBackPressedShowDialog(activity: MainActivity) {
            activity.showExitDialog()
        }


        /**
         * Null until an exit dialog has been shown, and null again after onDestroy.
         */
        fun getAdView(): AdView? {
            return adView
        }

        private fun onCancelClicked(di: DialogInterface, i: Int) {
            Log.logInfo("Main", "press cancel")
        }

        /**
         * Quit finishes the activity and then ends the whole process, so nothing in it keeps
         * running.
         */
        private fun onQuitClicked(
            activity: MainActivity,
            di: DialogInterface,
            i: Int
        ) {
            activity.finish()
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }

        /**
         * Minimize sends the user to the launcher without finishing the activity.
         */
        private fun onMinimizeClicked(
            activity: MainActivity,
            di: DialogInterface,
            i: Int
        ) {
            activity.goToHome()
        }


        /**
         * Initialization status is ignored on both the normal and the test-device path.
         */
        private fun onInitialized(it: InitializationStatus) {}
        private fun onInitializedWithTestDevices(it: InitializationStatus) {}

        /**
         * Goes through refreshBannerAd, which needs adView to be set by showExitDialog.
         */
        private fun loadBannerAd(activity: MainActivity) {
            activity.refreshBannerAd()
        }

        /**
         * Consent form callback: logs any form error, then starts the ads SDK if consent now
         * allows requests. A repeat call stops at the adsInitStarted guard.
         */
        private fun onConsentFormDismissed(activity: MainActivity, error: FormError?) {
            if (error != null) {

                Log.logInfo(
                    activity.logTag,
                    "${error.errorCode}: ${error.message}"
                )
            }
            if (activity.googleMobileAdsConsentManager.canRequestAds()) {
                activity.initMobileAds()
            }
        }


        /**
         * Static, so it outlives any one instance; each exit dialog overwrites it with a new
         * banner.
         */
        @JvmField var adView: AdView? = null
        /**
         * Both bounds are inclusive: isInRange(5, 1, 5) is true and isInRange(0, 1, 5) is false.
         * If lower is above upper the range is empty and the result is false.
         */
        fun isInRange(num: Int, lower: Int, upper: Int): Boolean {
            return num in lower..upper
        }

        /**
         * Reads metrics through a context bound to the default display, not from the caller's own
         * resources.
         */
        fun getDisplayMetrics(context: Context): DisplayMetrics {
            val displayContext: Context
            run {
                val displayManager =
                    context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                // The metrics are those of the default display, the main screen.
                val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
                displayContext = context.createDisplayContext(display)
            }
            return displayContext.resources.displayMetrics
        }
    }

    /**
     * Passes results on so InAppUpdate can react to its update flow; inAppUpdate exists only once
     * initViews has run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        inAppUpdate.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: getBinding, used by every later step, needs this field.
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(this.getBinding().root)
        activity = this
        initViews()
        setupListeners()
        // The checked drawer item is restored from the index saved in onSaveInstanceState; the
        // permission request is made only on a fresh start, not after recreation. Every instance
        // registers its back callback.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        if (savedInstanceState != null) {
            // getItem throws if the saved index is outside the menu.
            getBinding().navigationView.menu.getItem(savedInstanceState.getInt("selected_index"))
                .setChecked(true)
        } else {
            requestNotificationPermission()
        }
    }

    override fun onDestroy() {
        // The update listener is released here, matching its creation in initViews.
        inAppUpdate.unregisterListener()
        reviewPromptCount = 0
        // the exit dialog's banner belongs to this instance
        adView?.destroy()
        adView = null

        // With kill-on-exit, leaving the screen for good stops the playback service and ends the
        // process before super.onDestroy runs; a screen recreated for a rotation keeps the process.
        if (AppConfig.isKillOnExit && isFinishing) {
            stopService(Intent(this, RadioService::class.java));

            android.os.Process.killProcess(android.os.Process.myPid());
            exitProcess(0);
        } else {
            super.onDestroy()
        }


    }

    /**
     * Returning false keeps NavigationView from marking the item itself; setNavCheckedItem manages
     * the checked state instead.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        onDrawerItemSelected(menuItem.itemId)
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the code used by requestNotificationPermission. grantResults are not checked, so
        // the app-open ad follows whether the user grants or denies.
        if (requestCode == 101) {
            MyApplication.instance?.showAppOpenAd(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including returns from other screens.
        inAppUpdate.checkForUpdate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved index comes from RadioActivity.selectedIndex and must be a valid menu
        // position, since onCreate passes it straight to getItem.
        outState.putInt("selected_index", RadioActivity.selectedIndex)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits NavigateEvent delivery to the
        // time the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, because it touches views and fragments. An id that matches no
     * drawer item falls to the else branch and does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangeEvent(event: NavigateEvent) {
        onDrawerItemSelected(event.id)
    }

    private fun getBinding(): HomeActivityBinding {
        return this.binding!!
    }

    private fun goToHome() {
        // Starting the launcher's home screen moves this task to the background.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun initViews() {
        val binding = getBinding()
        inAppUpdate = InAppUpdate(this.activity)
        // Runs before the views are set up. If consent from an earlier session already allows ads,
        // the SDK starts at once.
        initConsentManager()

        binding.tvRadioName.setText(R.string.app_name)
        binding.navigationView.setNavigationItemSelectedListener(this)
        // The starting state matches the drawer_home branch: item 0 checked and RadioTabsFragment
        // shown.
        binding.navigationView.menu.getItem(0).isChecked = true
        replaceFragment(RadioTabsFragment(), false)
    }

    private fun initConsentManager() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { error ->
            onConsentFormDismissed(this, error)
        }
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initMobileAds()
        }
    }

    private fun initMobileAds() {
        // getAndSet returns the old value: the first call sees false and continues, and every
        // later call sees true and returns.
        if (adsInitStarted.getAndSet(true)) {
            return
        }
        val mainScope = CoroutineScope(Dispatchers.Main)
        try {

            mainScope.launch {
                // In test mode the test device ids are set before initialize, so requests from
                // those devices get test ads.
                if (AppConfig.isTestMode) { // test devices

                    val testDeviceIds = TestDeviceHelper.getTestDeviceIds(
                        MyApplication.adManager
                    )
                    val configuration =
                        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()

                    MobileAds.setRequestConfiguration(configuration)
                    MobileAds.initialize(this@MainActivity) { onInitializedWithTestDevices(it) }
                } else {
                    MobileAds.initialize(this@MainActivity) { onInitialized(it) }
                }
            }

            // Called on the main thread, this runs before the launched block, because
            // Dispatchers.Main posts the block rather than running it inline.
            AdsManager.getInstance().initialize(this)
        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun refreshBannerAd() {
        // Needs the banner created by showExitDialog; only that banner's listener calls this.
        adView!!.loadAd(Tools.createAdRequest())
    }

    private fun setupListeners() {
        val binding = getBinding()
        binding.ivMenu.setOnClickListener { view: View? ->
            onMenuButtonClicked(
                binding,
                view
            )
        }
    }

    /**
     * Leaves only the item at index checked among the first four. An index outside 0..3 unchecks
     * all four, and the menu must have at least four items.
     */
    private fun setNavCheckedItem(index: Int) {
        val binding = getBinding()
        binding.navigationView.menu.getItem(0).isChecked = index == 0
        binding.navigationView.menu.getItem(1).isChecked = index == 1
        binding.navigationView.menu.getItem(2).isChecked = index == 2
        binding.navigationView.menu.getItem(3).isChecked = index == 3
    }

    /**
     * Every call builds a new banner, stores it in the shared adView, starts loading it and places
     * it in a vertical layout as the dialog's custom view. The dialog's buttons are Quit, Minimize
     * and Cancel.
     */
    private fun showExitDialog() {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setIcon(R.mipmap.ic_launcher)
            builder.setTitle(R.string.app_name)
            builder.setMessage(this.resources.getString(R.string.message))
            adView = AdView(this)
            adView!!.adUnitId = Tools.getBannerAdUnitId(this)
            adView!!.setAdSize(AdSize.BANNER)
            // Reloads the banner when an opened ad is closed, and retries after a delay when
            // loading fails.
            adView!!.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    Log.logInfo("Banner ad load: %s", "Succesfull")
                    super.onAdLoaded()
                }

                override fun onAdClosed() {
                    loadBannerAd(this@MainActivity)
                    super.onAdClosed()
                }

                private fun onDelayedTaskExecuted(activity: MainActivity) {

                    loadBannerAd(activity)

                    Log.logInfo("DelayedTask", "Task executed after 2 seconds")

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.logInfo("Banner ad failed to load: %s", loadAdError.message)
                    // 5 * 1000 gives a 5000 ms delay before the retry.
                    Tools.runDelayed((5 * 1000).toLong()) { onDelayedTaskExecuted(this@MainActivity) }
                    super.onAdFailedToLoad(loadAdError)
                }
            }

            // Loading starts before the dialog is shown, so the banner can fill while the dialog
            // is open.
            adView?.loadAd(Tools.createAdRequest())
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            layout.addView(adView)
            builder.setView(layout)
            builder.setPositiveButton(this.resources.getString(R.string.quit)) { di: DialogInterface, i: Int ->
                onQuitClicked(
                    this,
                    di,
                    i
                )
            }
            builder.setNegativeButton(this.resources.getString(R.string.minimize)) { di: DialogInterface, i: Int ->
                onMinimizeClicked(
                    this,
                    di,
                    i
                )
            }
            // Cancel only logs; the dialog closes on its own when any button is pressed.
            builder.setNeutralButton(this.resources.getString(R.string.cancel)) { di: DialogInterface, i: Int ->
                onCancelClicked(
                    di,
                    i
                )
            }
            val dialog: Dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    /**
     * Fragment items close the drawer, check their index, set the title and replace the fragment.
     * The more, privacy and rate items close the drawer and launch their action. Neither caller
     * uses the return value.
     */
    private fun onDrawerItemSelected(i: Int): Boolean {
        val binding = getBinding()
        when (i) {
            R.id.drawer_favourites_list -> {
                val favouriteManager = FavouriteManager(this)
                // With no favourites, only a toast appears: the drawer stays open and the shown
                // fragment does not change.
                if (favouriteManager.allFavourites.isEmpty()) {
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.favorite_emptylist),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The indices match the positions used here: home 0, top hits 1, sleep timer 2,
                // favourites 3.
                setNavCheckedItem(3)
                binding.tvRadioName.text = activity.resources.getString(R.string.list_favourites)
                replaceFragment(FavouritesFragment(), false)
                return false
            }

            R.id.drawer_home -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                setNavCheckedItem(0)
                binding.tvRadioName.setText(R.string.app_name)
                replaceFragment(RadioTabsFragment(), false)
                return false
            }

            R.id.drawer_more -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                RadioActivity.openPlayStoreSearch(activity)
                return true
            }

            R.id.drawer_privacy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(activity, Activity_Privacy::class.java))
                return true
            }

            R.id.drawer_rate -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                requestReviewOrRate()
                return true
            }

            R.id.drawer_sleep_timer -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                setNavCheckedItem(2)
                binding.tvRadioName.text = activity.resources.getString(R.string.sleep_time)
                replaceFragment(SleepTimerFragment(), false)
                return false
            }

            R.id.drawer_top_hits -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                setNavCheckedItem(1)
                binding.tvRadioName.text = activity.resources.getString(R.string.top_hits)
                replaceFragment(TopHitsFragment(), false)
                return false
            }

            else -> return false
        }
    }

    /**
     * Every caller here passes false, so no back stack entry is added and back presses reach
     * backPressCallback rather than popping a fragment.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }


    /**
     * The app-open ad is shown on every path. It appears at once when the permission is already
     * granted, when Android is older than 13 or when an exception occurs; otherwise it follows the
     * permission result with code 101.
     */
    private fun requestNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {

                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )

                } else {
                    MyApplication.instance?.showAppOpenAd(activity)
                }
            } else {
                MyApplication.instance?.showAppOpenAd(activity)
            }
        } catch (e: Exception) {
            Log.logException(e)
            MyApplication.instance?.showAppOpenAd(activity)
        }
    }

    private fun requestReviewOrRate() {
        // A count of 0 or 1 means fewer than two review requests have succeeded.
        if (reviewPromptCount <= 1) {

            // A new manager for each request, kept in the field so the completion callback can
            // launch the flow.
            reviewManager = ReviewManagerFactory.create(this)
            val manager: ReviewManager = reviewManager!!
            val request: Task<ReviewInfo?> = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                onReviewRequestComplete(
                    this,
                    request,
                    task
                )
            }

        } else {
            // Opens the store listing for this app's package name.
            RadioActivity.openMarketApp(this, packageName)
        }
    }

}
