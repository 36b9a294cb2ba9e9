/*
 * Lists the stations saved as favourites and lets the user either play one or open a share sheet
 * for it. loadFavourites reads FavouriteManager on every onResume, and again 2,000 ms after a
 * pull-to-refresh. Each read builds a new adapter over a new mutable copy of the list. The
 * adapter's click lambda passes the item, a share flag and its position to handleFavouriteAction.
 * The share path can remove that item from the shown copy. The play path stores the station in
 * Constant and starts the player from the ad callback.
 */
package app.radio.ui

import adapters.FavouritesAdapter
import model.ShareContent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.FavouriteManager
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import ads.AdsManager
import viewbinding.FavouritesBinding

class FavouritesFragment : Fragment() {

    private var _binding: FavouritesBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var activity: android.app.Activity
    var adapter: FavouritesAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavouritesBinding.inflate(inflater, container, false)
        activity = requireActivity()
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }

        ensureBinding()
        return binding.root
    }

    /**
     * Routes an adapter click: isShare true opens the share bottom sheet, false plays the station.
     * position indexes the list copy that is currently shown, and it is only meaningful against
     * that list.
     */
    private fun handleFavouriteAction(
        list: MutableList<ShareContent>,
        response: ShareContent,
        isShare: Boolean,
        position: Int
    ) {
        if (isShare) {
            // Copies the fields into a new ShareContent, and a null id becomes 0.
            val shareContent = ShareContent(
                id = response.id ?: 0,
                name = response.name,
                category = response.category,
                url = response.url,
                imageUrl = response.imageUrl

            )
            // The runnable given to the bottom sheet removes this entry, at the clicked position,
            // from the displayed list.
            Tools.showBottomSheet(
                activity,
                shareContent,
                runnable = {
                    removeFavourite(list, position)
                }
            )
        } else {
            // Writes the selected station into shared static state. A null name becomes an empty
            // string and a null id becomes 0.
            Constant.stateName = response.name ?: ""
            Constant.stateCode = response.id ?: 0
            // Playback starts only from onAdClosed. With no ad loaded it runs at once.
            AdsManager.getInstance().showAd(object : AdsManager.AdCallback {
                override fun onAdClosed() {
                    // The image URL is sent as an empty string, and the radio_top_hit flag is set
                    // to true on this path as well.
                    startActivity(
                        Intent(activity, RadioActivity::class.java)
                            .putExtra("radio_top_hit", true)
                            .putExtra("radio_image_url_detail", "")
                            .putExtra("radio_play_name_detail", response.name)
                            .putExtra("radio_play_url_detail", response.url)
                    )
                }
            })
        }
    }

    /**
     * Each call replaces the adapter, so the click lambda closes over the list passed in that same
     * call.
     */
    private fun setupAdapter(list: MutableList<ShareContent>) {
        val onClick: (ShareContent, Boolean, Int) -> Unit = { response, isShare, position ->
            handleFavouriteAction(list, response, isShare, position)
        }
        adapter = FavouritesAdapter(list, onClick)
        binding.recyclerFavourites.adapter = adapter
        binding.recyclerFavourites.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Removes the entry only from the in-memory copy and redraws the whole list; this method makes
     * no FavouriteManager call. A position outside the list makes removeAt throw
     * IndexOutOfBoundsException.
     */
    private fun removeFavourite(list: MutableList<ShareContent>, position: Int) {
        list.removeAt(position)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reloading on each resume keeps the list current when the user comes back from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        loadFavourites()
    }

    fun loadFavourites() {
        val context = requireContext()
        // toMutableList always makes a new list, so removeFavourite changes this copy and not the
        // collection returned by allFavourites.
        val list = FavouriteManager(context).allFavourites.toMutableList()

        // The read above is synchronous, so the spinner is hidden right away, before the list is
        // built.
        binding.progress.visibility = View.GONE
        setupAdapter(list)
    }

    private fun ensureBinding() {
        // throws if the view binding has not been inflated
        checkNotNull(_binding)

    }


    private fun scheduleDelayedRefresh() {
        // The isAdded check below skips the reload if the fragment is no longer attached when the
        // delay ends.
        Tools.runDelayed(2_000) {
            // the user may have left the screen during the wait
            if (!isAdded) return@runDelayed
            onDelayedTaskDone()
        }
    }

    private fun onDelayedTaskDone() {
        loadFavourites()
        // The refresh indicator stays visible for the whole 2,000 ms wait and is cleared only
        // here, after the reload.
        binding.swipeRefresh.isRefreshing = false
        Log.logInfo("DelayedTask", "Task executed after 2 seconds")
    }


    private fun onSwipeRefresh() {
        scheduleDelayedRefresh()

    }
}
