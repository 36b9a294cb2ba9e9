/*
 * Shows a list of radio categories fetched from a remote endpoint and opens a detail screen for
 * the category the user taps. onCreateView inflates the binding and wires pull-to-refresh to
 * scheduleDelayedRefresh, which calls loadCategories after a 2,000 ms wait. loadCategories
 * enqueues an asynchronous request, and when a body arrives setupCategoryList builds a new adapter
 * whose click lambda calls openCategory. The binding and the activity field are set only in
 * onCreateView, and both are read later by the network callbacks and the click path.
 */
package app.radio.ui

import adapters.CategoriesAdapter
import model.CategoryItem
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melriria.radiofrequencejurarfj.activities.RadioCategoryDetailActivity
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.melriria.radiofrequencejurarfj.utilities.encoding.Decode
import config.AppConfig
import network.ApiHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewbinding.RadioCategoryBinding

class CategoriesFragment : Fragment() {

    private var _binding: RadioCategoryBinding? = null
    /**
     * Non-null accessor over _binding. Reading it before onCreateView sets _binding makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Set from requireActivity in onCreateView and used as the Context for the layout manager and
     * the detail Intent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    var adapter: CategoriesAdapter? = null
    /**
     * Runs on every successful load and replaces both the adapter and the layout manager, so a
     * refresh rebuilds the list instead of updating it in place.
     */
    private fun setupCategoryList(list: List<CategoryItem>) {
        val onClick: (CategoryItem) -> Unit = { response ->
            openCategory(response)
        }
        adapter = CategoriesAdapter(list, onClick)
        binding.recyclerCategory.adapter = adapter
        binding.recyclerCategory.layoutManager = LinearLayoutManager(activity)
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RadioCategoryBinding.inflate(inflater, container, false)
        activity = requireActivity()
        initLayout()
        ensureBinding()
        // Pull-to-refresh does not load at once; it goes through the 2,000 ms delay.
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
        return binding.root
    }
    private fun initLayout() {
    }
    private fun ensureBinding() {
        // throws if the view binding has not been inflated
        checkNotNull(_binding)

    }

    /**
     * Public so another fragment can ask for a reload; loadCategories runs only after the 2,000 ms
     * wait.
     */
    fun scheduleDelayedRefresh() {
        Tools.runDelayed(2_000) {
            onDelayedTaskDone()
        }
    }

    private fun onDelayedTaskDone() {
        loadCategories()
        Log.logInfo("DelayedTask", "Task executed after 2 seconds")
    }
    private fun onSwipeRefresh() {
        scheduleDelayedRefresh()
    }


    fun loadCategories() {
        // The request URL joins three parts with no separator added here: the decoded host, the
        // raw path, then the decoded key.
        val fullUrl = Decode.decode(AppConfig.host) +AppConfig.path+ Decode.decode(AppConfig.key)


        // enqueue returns at once, and the callbacks below run later, after this method has
        // finished.
        ApiHolder.api().getCategories(
            fullUrl)
            .enqueue(object : Callback<List<CategoryItem>> {
                override fun onFailure(call: Call<List<CategoryItem>>, t: Throwable) {
                    Log.logInfo("error_data", t.toString())
                    binding.progress.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<List<CategoryItem>>,
                    response: Response<List<CategoryItem>>
                ) {
                    // The spinner hides for any response, including error codes. Only a non-null
                    // body rebuilds the list, so an error response leaves the previous list on
                    // screen.
                    binding.progress.visibility = View.GONE
                    if (response.body() != null) {
                        setupCategoryList(response.body()!!)
                    }
                }
            })
        // This runs right after enqueue, so the refresh indicator stops before the response
        // arrives.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Sends the category id and name to the detail activity as Intent extras.
     */
    private fun openCategory(item: CategoryItem) {

        startActivity(
            Intent(activity, RadioCategoryDetailActivity::class.java)
                .putExtra("category_id_detail_new", item.id)
                .putExtra("category_name_detail", item.name)
        )
    }
}
