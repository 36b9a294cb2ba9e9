/*
 * Robolectric tests of the top-hits and favourites lists of MainActivity, both reached through the
 * drawer. The first checks the three song labels and that a row tap starts RadioActivity marked as
 * a top hit. It also checks that the share sheet sends the song name with the share text and a
 * store link. The second adds the first song to favourites from the share sheet, finds it in the
 * favourites list, plays it and removes it again. It then pulls to refresh and goes home before
 * the reload is due.
 */
package app.radio.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MainActivity
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.utilities.FavouriteManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.time.Duration

class ListsTest : AppTest() {

    /**
     * Opens the top-hits page from the drawer and waits until three rows are laid out, so callers
     * can use getChildAt for rows 0 to 2.
     */
    private fun topHits(activity: MainActivity): RecyclerView {
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_top_hits, 0)
        lateinit var list: RecyclerView
        until("the top songs") {
            list = activity.findViewById<RecyclerView?>(R.id.recycler_top_hits) ?: return@until false
            list.childCount == 3
        }
        return list
    }

    /**
     * The newest dialog is taken to be the share sheet opened by the last menu tap.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as BottomSheetDialog

    private fun label(row: View) = row.findViewById<TextView>(R.id.row_label).text.toString()

    @Test
    fun topHitsPlayOnTapAndShareFromTheMenu() {
        val activity = launch(MainActivity::class.java)
        val list = topHits(activity)
        assertEquals(listOf("First Song", "Second Song", "Third Song"), (0 until 3).map { label(list.getChildAt(it)) })

        list.getChildAt(1).findViewById<View>(R.id.row_layout).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(RadioActivity::class.java.name, player.component!!.className)
        assertTrue(player.getBooleanExtra("radio_top_hit", false))
        assertEquals("Second Song", player.getStringExtra("radio_play_name_detail"))

        list.getChildAt(1).findViewById<View>(R.id.iv_menu).performClick()
        // The sheet's category-name field is expected to show the song's artist, Second Artist,
        // rather than a category.
        assertEquals("Second Artist", sheet().findViewById<TextView>(R.id.sheet_category_name)!!.text.toString())
        sheet().findViewById<View>(R.id.btn_share)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The expected text is the song name, a blank line, share_text, a blank line, then the
        // store link built from the app's package name.
        assertEquals(
            "Second Song\n\n" + activity.getString(R.string.share_text) +
                "\n\nhttps://play.google.com/store/apps/details?id=" + activity.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun theShareSheetAddsAFavouriteAndTheFavouritesListRemovesIt() {
        val activity = launch(MainActivity::class.java)
        val list = topHits(activity)
        list.getChildAt(0).findViewById<View>(R.id.iv_menu).performClick()
        // Before adding, the sheet offers to set the favourite; the first song is then expected to
        // be stored under id 101.
        assertEquals(activity.getString(R.string.option_set_favorite), sheet().findViewById<TextView>(R.id.txt_favorite)!!.text.toString())
        sheet().findViewById<View>(R.id.btn_favorite)!!.performClick()
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast())
        assertTrue(FavouriteManager(activity).containsFavourite(101))

        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_favourites_list, 0)
        lateinit var favourites: RecyclerView
        until("the favourites") {
            favourites = activity.findViewById<RecyclerView?>(R.id.recycler_favourites) ?: return@until false
            favourites.childCount == 1
        }
        assertEquals(activity.getString(R.string.list_favourites), activity.findViewById<TextView>(R.id.tv_radio_name).text.toString())
        assertEquals("First Song", label(favourites.getChildAt(0)))

        favourites.getChildAt(0).findViewById<View>(R.id.row_layout).performClick()
        assertEquals("First Song", shadowOf(activity).nextStartedActivity.getStringExtra("radio_play_name_detail"))

        favourites.getChildAt(0).findViewById<View>(R.id.iv_menu).performClick()
        assertEquals(activity.getString(R.string.option_unset_favorite), sheet().findViewById<TextView>(R.id.txt_favorite)!!.text.toString())
        sheet().findViewById<View>(R.id.btn_favorite)!!.performClick()
        // The toast, the stored favourites and the list count are checked only after the main
        // looper has run its pending work.
        idle()
        assertEquals(activity.getString(R.string.favorite_removed), ShadowToast.getTextOfLatestToast())
        assertFalse(FavouriteManager(activity).containsFavourite(101))
        // Removing its only row leaves the favourites adapter with zero items.
        assertEquals(0, favourites.adapter!!.itemCount)

        // a pull to refresh, then the user leaves the list before the reload is due
        pull(favourites.parent.parent as SwipeRefreshLayout)
        // Going home right after the pull and then advancing three seconds checks that the late
        // reload leaves the home title as app_name rather than the favourites title.
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_home, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tv_radio_name).text.toString())
    }
}
