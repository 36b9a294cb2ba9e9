/*
 * Robolectric tests of the home and categories pages of MainActivity. The first checks the
 * greeting chosen by the hour, the date line, and that the listen button starts RadioActivity. It
 * then pulls to refresh, rotates and advances three seconds to check that the recreated activity
 * still greets correctly. The second switches the pager to the categories page, waits for three
 * rows, and checks that tapping one starts the category screen with its id and name.
 */
package app.radio.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MainActivity
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.activities.RadioCategoryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeTabsTest : AppTest() {

    @Test
    fun homeGreetsForTheHourAndListenOpensThePlayer() {
        val activity = launch(MainActivity::class.java)
        until("the home page") { activity.findViewById<View>(R.id.txt_greeting) != null }
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // The expected greeting follows the hour bands: for example, hour 14 falls in 12..15 and
        // expects the afternoon text, and hour 21 falls past 20 into night.
        val greeting = when (hour) {
            in 0..11 -> R.string.greeting_morning
            in 12..15 -> R.string.greeting_afternoon
            in 16..20 -> R.string.greeting_evening
            else -> R.string.greeting_night
        }
        assertEquals(activity.getString(greeting), activity.findViewById<TextView>(R.id.txt_greeting).text.toString())
        // The date line is date_today, a space, then today's date as day-month-year joined by
        // dashes.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
        assertEquals(activity.getString(R.string.date_today) + " " + today, activity.findViewById<TextView>(R.id.txt_date).text.toString())

        activity.findViewById<View>(R.id.txt_listen_radio).performClick()
        assertEquals(RadioActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // a pull to refresh, then the screen is rotated before the reload is due
        pull(activity.findViewById<View>(R.id.txt_greeting).parent.parent as SwipeRefreshLayout)
        val rotated = rotate(activity)
        // Advancing the main looper three seconds runs whatever the refresh scheduled, now after
        // the rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(activity.getString(greeting), rotated.findViewById<TextView>(R.id.txt_greeting).text.toString())
    }

    @Test
    fun theCategoriesPageLoadsAndATapOpensTheCategory() {
        val activity = launch(MainActivity::class.java)
        activity.findViewById<ViewPager2>(R.id.radio_pager).currentItem = 1
        lateinit var list: RecyclerView
        until("the categories") {
            list = activity.findViewById<RecyclerView?>(R.id.recycler_category) ?: return@until false
            // Both the adapter count and the laid-out children must reach three, so getChildAt
            // below finds real rows.
            list.adapter?.itemCount == 3 && list.childCount == 3
        }
        val labels = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.row_label).text.toString() }
        assertEquals(listOf("News", "Music", "Sport"), labels)

        list.getChildAt(1).findViewById<View>(R.id.row_layout).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RadioCategoryDetailActivity::class.java.name, opened.component!!.className)
        // Row 1 is Music, and its extras must carry category id 2 and the name Music.
        assertEquals(2, opened.getIntExtra("category_id_detail_new", -1))
        assertEquals("Music", opened.getStringExtra("category_name_detail"))
    }
}
