/*
 * Fetches a list of top songs from a remote endpoint, shows them, and lets the user share or play
 * each one. loadTopSongs runs from onCreateView through initLayout, and again 2,000 ms after a
 * pull-to-refresh. On success, setupAdapter installs a new adapter whose click lambda calls
 * handleResponse. Playing a song writes its name and id into Constant. The player then starts
 * either directly or, on a random one-in-five draw, after an ad closes.
 */
package app.radio.ui

import network.ApiHolder
import model.ShareContent
import model.TopSong
import model.TopSongsResponse
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import ads.AdsManager
import adapters.TopHitsAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewbinding.TopHitsBinding
import java.util.ArrayList
import java.util.HashMap

class TopHitsFragment : Fragment() {

    private var _binding: TopHitsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onCreateView and used as the Context for the layout manager, the share sheet and
     * the player Intent.
     */
    private lateinit var activity: Activity
    var adapter: TopHitsAdapter? = null
    /**
     * Runs on every successful load and replaces any earlier adapter with a new one over the given
     * list.
     */
    private fun setupAdapter(list: List<TopSong>) {
        val onClick: (TopSong, Boolean) -> Unit = { response, isShare ->
            handleResponse(response, isShare)
        }
        adapter = TopHitsAdapter(list, onClick)
        binding.recyclerTopHits.adapter = adapter
        binding.recyclerTopHits.layoutManager = LinearLayoutManager(activity)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TopHitsBinding.inflate(inflater, container, false)
        activity = requireActivity()
        // Starts the first request before the view is returned. binding is already set at this
        // point, and the callbacks read it.
        initLayout()
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }

        ensureBinding()
        return binding.root
    }

    private fun initLayout() {
        loadTopSongs()
    }
    private fun ensureBinding() {
        // throws if the view binding has not been inflated
        checkNotNull(_binding)

    }




    fun loadTopSongs() {
        // The query parameters are fixed: the query text, an intl flag, twenty results per page,
        // and a callback value. They are sent as a map together with the full URL.
        val params = HashMap<String, String>()

        params["q"] = "Music"
        params["intl"] = "1"
        params["page_size"] = "20"
        params["callback"] = "json"

        ApiHolder.api().getTopSongs(
            "http://api.dar.fm/topsongs.php",params)
            .enqueue(object : Callback<TopSongsResponse> {
                override fun onFailure(call: Call<TopSongsResponse>, t: Throwable) {
                    Log.logInfo("error_data", t.toString())
                    binding.progress.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<TopSongsResponse>,
                    response: Response<TopSongsResponse>
                ) {
                    // The spinner hides for any response. An error code leaves the current list
                    // unchanged.
                    binding.progress.visibility = View.GONE
                    if (response.body() != null) {
                        // A null body is already ruled out here, so the empty-list fallback only
                        // applies when songs is null, and then an empty list is shown.
                        val songs: List<TopSong> = response.body()?.songs ?: ArrayList()
                        setupAdapter(songs)
                    }
                }
            })
    }


    private fun scheduleDelayedRefresh() {
        Tools.runDelayed(2_000) {
            onDelayedTaskDone()
        }
    }

    private fun onDelayedTaskDone() {
        loadTopSongs()
        // Runs after the 2,000 ms wait and just after the request is enqueued, so the indicator
        // clears before the response arrives.
        binding.swipeRefresh.isRefreshing = false
        Log.logInfo("DelayedTask", "Task executed after 2 seconds")
    }
    private fun onSwipeRefresh() {
        scheduleDelayedRefresh()
    }

    /**
     * Handles a row click: isShare true opens the share sheet, otherwise the song plays.
     */
    private fun handleResponse(response: TopSong, isShare: Boolean) {

        if (isShare) {
            // A null id becomes 0 after toInt. The stream URL becomes the shared url and the
            // description fills the category field.
            val  shareContent = ShareContent(
                id = response.id?.toInt() ?:0,

                imageUrl = response.imageUrl,
                name = response.name,
                url = response.stream?.url,
                category = response.description
            )
            Tools.showBottomSheet(activity, shareContent)
        } else {

            // Writes the selected song into shared static state. A null name becomes an empty
            // string and a null id becomes 0.
            Constant.stateName = response.name?: ""
            Constant.stateCode = response.id?.toInt() ?: 0

            // Draws from 1 to 50 inclusive. Only 41 through 50 pass the first check, which is ten
            // values out of fifty.
            val randomNumber = (1..50).random()

            // The ad path is skipped when an ad is already showing or the region is blocked. If
            // no ad is loaded, onAdClosed runs at once.
            if (randomNumber > 40 && MyApplication.adManager?.isShowingAd() != true && !MyApplication.blockedRegion) {
                // 20 percent chance

                    AdsManager.getInstance().showAd(object : AdsManager.AdCallback {
                        // On the ad branch, playback waits for this callback. The Intent extras
                        // are the same as on the direct branch.
                        override fun onAdClosed() {
                            startActivity(
                                Intent(activity, RadioActivity::class.java)
                                    .putExtra("radio_top_hit", true)
                                    .putExtra("radio_image_url_detail", "")
                                    .putExtra("radio_play_name_detail", response.name)
                                    .putExtra("radio_play_url_detail", response.stream?.url)
                            )

                        }
                    })
            } else {
                // otherwise start playback directly
                startActivity(
                    Intent(activity, RadioActivity::class.java)
                        .putExtra("radio_top_hit", true)
                        .putExtra("radio_image_url_detail", "")
                        .putExtra("radio_play_name_detail", response.name)
                        .putExtra("radio_play_url_detail", response.stream?.url)
                )
            }
        }
    }

}
