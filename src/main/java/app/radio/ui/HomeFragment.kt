/*
 * Shows a radio app's home header: a rounded station logo, a greeting for the time of day and
 * today's date, all drawn into a view binding created in onCreateView. Pull-to-refresh waits two
 * seconds and then redraws the header through reloadHeader, which also stops the refresh spinner.
 * Tapping the listen text resets two Constant fields and then either opens RadioActivity at once
 * or shows an ad first, whose close callback opens it.
 */
package app.radio.ui

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.NetworkPolicy
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MainActivity
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ads.AdsManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import viewbinding.SingleRadioBinding

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView; nothing in this class clears it again.
     */
    private var binding: SingleRadioBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val b get() = binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleRadioBinding.inflate(inflater, container, false)
        try {
            // The launcher icon goes in first, so the logo view still shows an image if loadHeader
            // fails partway.
            b.imgPlayer.setImageResource(R.mipmap.ic_launcher)
            loadHeader()
        } catch (e: Exception) {
            b.imgPlayer.setImageResource(R.mipmap.ic_launcher)
            Log.logException(e)
        }
        // The spinner keeps turning until the delayed reloadHeader sets isRefreshing back to
        // false.
        b.swipeRefresh.setOnRefreshListener { scheduleDelayedTask() }
        initClickListener()
        return b.root
    }

    private fun scheduleDelayedTask() {
        Tools.runDelayed(2000L) {
            // the user may have left the screen during the wait
            if (!isAdded) return@runDelayed
            reloadHeader()
            Log.logInfo("DelayedTask", "Task executed after 2 seconds")
        }
    }

    fun reloadHeader() {
        // When online, the logo URL is fetched with both memory and disk caches bypassed, so each
        // refresh fetches it again. When offline, the bundled launcher icon is drawn with the same
        // 25-pixel corner radius and no margin.
        if (Tools.isNetworkAvailable(requireContext())) {
            Picasso.get()
                .load(MyApplication.stationLogo)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.mipmap.ic_launcher)
                .transform(RoundedCornersTransformation(25, 0))
                .into(b.imgPlayer)
        } else {
            Picasso.get()
                .load(R.mipmap.ic_launcher)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(RoundedCornersTransformation(25, 0))
                .into(b.imgPlayer)
        }
        b.txtGreeting.text = getGreeting()
        b.txtDate.text = getDateLabel()
        b.swipeRefresh.isRefreshing = false
    }

    /**
     * Runs the same steps as reloadHeader; it is called once when the view is created.
     */
    private fun loadHeader() {
        if (Tools.isNetworkAvailable(requireContext())) {
            Picasso.get()
                .load(MyApplication.stationLogo)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.mipmap.ic_launcher)
                .transform(RoundedCornersTransformation(25, 0))
                .into(b.imgPlayer)
        } else {
            Picasso.get()
                .load(R.mipmap.ic_launcher)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(RoundedCornersTransformation(25, 0))
                .into(b.imgPlayer)
        }
        b.txtGreeting.text = getGreeting()
        b.txtDate.text = getDateLabel()
        b.swipeRefresh.isRefreshing = false
    }

    fun getGreeting(): String {
        // HOUR_OF_DAY is on the 24-hour clock, 0 to 23; for example, hour 14 passes the 12..15
        // check and gives the afternoon greeting. The else branch covers any hour that none of the
        // four checks accepts.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        return when {
            MainActivity.isInRange(hour, 0, 11) -> getString(R.string.greeting_morning)
            MainActivity.isInRange(hour, 12, 15) -> getString(R.string.greeting_afternoon)
            MainActivity.isInRange(hour, 16, 20) -> getString(R.string.greeting_evening)
            MainActivity.isInRange(hour, 21, 23) -> getString(R.string.greeting_night)
            else -> getString(R.string.greeting_else)
        }
    }

    fun getDateLabel(): String {
        // Locale.ENGLISH makes the format the same whatever the device language; day 5 of month 3
        // prints as 05-03 followed by the four-digit year.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val date = sdf.format(Date())
        return getString(R.string.date_today) + " " + date
    }

    private fun initClickListener() {
        b.txtListenRadio.setOnClickListener { v ->
            Constant.apply {
                // Both fields are reset before the radio screen opens, whichever path opens it.
                stateName = ""
                stateCode = -10
            }
            // Random draw from 1..50; above 9 an ad may be shown before the radio screen opens
            val r = (1..50).random()
            // Draws of 10 to 50 qualify, so 41 of the 50 values, or 82%, try the ad path unless
            // ads are hidden or the region is blocked.
            if (r > 9 && !MyApplication.adsHidden && !MyApplication.blockedRegion) {
                // The radio screen opens from the listener once the ad is closed, or at once
                // when no ad is loaded.
                AdsManager.getInstance().showAd(RadioLaunchListener(this))
            } else {
                startActivity(Intent(activity, RadioActivity::class.java))
            }
        }
    }

    /**
     * Keeps a reference to the fragment and opens RadioActivity through it when the ad closes.
     */
    class RadioLaunchListener(private val fragment: HomeFragment) : AdsManager.AdCallback {
        override fun onAdClosed() {
            fragment.startActivity(
                Intent(fragment.activity, RadioActivity::class.java)
            )
        }
    }

}
