/*
 * Hosts a two-page ViewPager2 with tabs: page 0 is a new HomeFragment and page 1 is the
 * CategoriesFragment kept in a field. onCreateView calls setupTabs, which refills the fragment and
 * title lists, hands them to RadioPagerAdapter, links the tabs through TabLayoutMediator, and
 * listens for page changes. Whenever page 1 is selected, the categories page is asked for a
 * delayed reload.
 */
package app.radio.ui

import adapters.RadioPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.melriria.radiofrequencejurarfj.R
import com.google.android.material.tabs.TabLayoutMediator
import viewbinding.HomeBinding

class RadioTabsFragment : Fragment() {
    private var _binding: HomeBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * Cleared before refilling in setupTabs, so a recreated view does not add duplicate pages.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private fun setupTabs() {
        fragments.clear()
        fragments.add(HomeFragment())
        // The same instance held in categoriesFragment, so the page-change callback reaches the
        // object given to the adapter.
        fragments.add(categoriesFragment)

        titles.clear()
        titles.add(requireActivity().resources.getString(R.string.listen_now_radio))
        titles.add(requireActivity().resources.getString(R.string.more_radio_station))

        val adapter = RadioPagerAdapter(requireActivity(),fragments, titles)
        binding.radioPager.adapter = adapter

        // Each tab label comes from the adapter's titles, in the same order as the fragments.
        TabLayoutMediator(binding.tabLayout, binding.radioPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()

        binding.radioPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Index 1 is the categories page because of the order the pages were added above.
                if (position == 1) {
                    categoriesFragment.scheduleDelayedRefresh()
                }
            }
        })
    }

    /**
     * Created once for each RadioTabsFragment instance and reused whenever the view is created
     * again.
     */
    private val categoriesFragment = CategoriesFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeBinding.inflate(inflater, container, false)

        setupTabs()

        return binding.root
    }

}
