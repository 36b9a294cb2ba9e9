/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2 by position, with titles indexed the
 * same way, so getTitle(i) names the page that createFragment(i) returns.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RadioPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

    fun getTitle(position: Int) = titles[position]
}
