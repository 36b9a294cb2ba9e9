/*
 * Gates app startup on a server-side device check, then hands off to MainActivity. onCreate hides
 * the system bars, initializes AdsManager and reads the "i" extra into launchIndex before calling
 * checkDevice. A successful check either opens MainActivity at once (launchIndex 1) or starts a
 * countdown. When the countdown ends it may show an ad, then requests the channel list and opens
 * MainActivity. A failed, empty or negative check ends in a dialog that closes the app. The
 * channel request only writes the first channel into MyApplication and posts ChannelsLoadedEvent,
 * so listeners learn of it after MainActivity has already been started.
 */
package com.melriria.radiofrequencejurarfj.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.RadioChannelModel
import com.melriria.radiofrequencejurarfj.utilities.encoding.Decode
import events.ChannelsLoadedEvent
import ads.AdsManager
import org.greenrobot.eventbus.EventBus
import config.AppConfig
import network.ApiHolder
import base.BaseActivity
import model.DeviceCheckResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitySplash : BaseActivity() {

    /**
     * Made visible in onCreate and never hidden in this class, so it spins for as long as the
     * splash is shown.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Seconds remaining, written by onTick and set to 0 when the countdown ends; nothing in this
     * class reads it.
     */
    private var secondsLeft: Long = 0
    /**
     * Passed to startCountdown; 5 gives a 5000 ms timer.
     */
    private var countdownSeconds: Long = 5
    /**
     * Read from the "i" intent extra and 0 when absent; the value 1 skips the countdown, the ad
     * and the channel request.
     */
    private var launchIndex = 0
    /**
     * Kept so onDestroy can cancel a timer that is still running.
     */
    private var countdown: CountDownTimer? = null

    /**
     * Builds a relative query URL from the decoded device id and only proceeds when the response
     * body has success true. A null body, which Retrofit returns for non-2xx responses, or a
     * network failure shows the generic not-allowed message.
     */
    fun checkDevice() {
        val token = AppConfig.config.deviceId
        val decodedToken: String = Decode.decoder.decode(token)
        val checkUrl = "apidev.php?devId=$decodedToken&apikeystore=YOUR_API_KEY"

        ApiHolder.api().fetchDeviceInfo(checkUrl)?.enqueue(object : Callback<DeviceCheckResponse> {
            override fun onResponse(call: Call<DeviceCheckResponse>, response: Response<DeviceCheckResponse>) {
                val body = response.body()
                if (body != null) {
                    if (body.success == true) {
                        if (launchIndex == 1) {
                            openMainActivity()
                        } else {
                            startCountdown(countdownSeconds)
                        }
                    } else {
                        // The server's message is preferred, and a null message falls back to the
                        // string resource.
                        showErrorDialog(this@ActivitySplash, body.message ?: getString(R.string.splash_checkdev_not))
                    }
                } else {
                    showErrorDialog(this@ActivitySplash, getString(R.string.splash_checkdev_not))
                }
            }


            override  fun onFailure(call: Call<DeviceCheckResponse>, t: Throwable) {
                showErrorDialog(this@ActivitySplash, getString(R.string.splash_checkdev_not))
            }
        })
    }

    /**
     * setPackage limits the intent to this app, and finish removes the splash so Back does not
     * return to it.
     */
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.setPackage(packageName)
        startActivity(intent)
        finish()
    }

    /**
     * The OK button is the only way out: it dismisses the dialog, finishes every activity in the
     * task and kills the process, so every error shown here ends the app.
     */
    fun showErrorDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The caller opens MainActivity right after enqueueing, so the result only reaches it through
     * ChannelsLoadedEvent. Only the first channel is used, and an empty or missing list posts no
     * event.
     */
    private fun loadChannels() {
        ApiHolder.api().getChannels()?.enqueue(object : retrofit2.Callback<RadioChannelModel> {
            override fun onResponse(call: Call<RadioChannelModel>, response: Response<RadioChannelModel>) {
                val channelCount = response.body()?.channels?.size ?: 0
                if (channelCount > 0) {
                    val defaultChannel = response.body()?.channels?.get(0)
                    // Calling toString on a null field stores the text "null" rather than null.
                    MyApplication.stationUrl = defaultChannel?.url.toString()
                    MyApplication.stationName = defaultChannel?.name.toString()
                    MyApplication.stationLogo = defaultChannel?.logo.toString()
                    EventBus.getDefault().post(ChannelsLoadedEvent())
                }
            }

            override fun onFailure(call: Call<RadioChannelModel>, t: Throwable) {
                // Failure is only logged and no event is posted, so subscribers keep whatever
                // station values they already had.
                Log.logInfo("error_data", t.toString())
            }
        })
    }

    private fun startCountdown(seconds: Long) {
        // Ticks every 1000 ms over seconds * 1000 ms. secondsLeft rounds up, so 4200 ms left gives
        // 4 + 1 = 5. A splash closed before the end cancels it in onDestroy.
        countdown = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = millisUntilFinished / 1000 + 1
            }

            override fun onFinish() {
                // Shows an ad before continuing in roughly 30% of launches
                if ((1..50).random() <= 15) {
                    // Both branches run the same three steps; this one waits for onAdClosed, so
                    // MainActivity opens only after the ad is dismissed.
                    AdsManager.getInstance().showAd(object : AdsManager.AdCallback {
                        override fun onAdClosed() {
                            secondsLeft = 0
                            loadChannels()
                            openMainActivity()
                        }
                    })
                } else {
                    secondsLeft = 0
                    loadChannels()
                    openMainActivity()
                }
            }
        }.start()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBars()
        setContentView(R.layout.activity_splash)
        progressBar = findViewById(R.id.progressBar)
        progressBar?.visibility = ProgressBar.VISIBLE

        // Runs before checkDevice, so it starts at least the countdown length before showAd can be
        // called.
        AdsManager.getInstance().initialize(this)

        try {
            // A missing extra yields 0, which takes the countdown path.
            launchIndex = intent.getIntExtra("i", 0)
        } catch (e: Exception) {
            Log.logException(e)
        }

        checkDevice()
    }

    override fun onDestroy() {
        countdown?.cancel()
        super.onDestroy()
    }

    /**
     * On API 30 and up, the insets controller hides both bars and lets a swipe reveal them
     * briefly, and nothing is hidden if the controller is null. Older versions set the deprecated
     * fullscreen and hide-navigation flags instead.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window?.decorView?.windowInsetsController
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}
