/*
 * Drives MainActivity through its navigation drawer. select() fires a menu item as a tap does and
 * then idles. title() and current() read the toolbar text and the fragment in frame_container.
 * Tests cover switching between RadioTabsFragment and TopHitsFragment, by menu item or by a
 * NavigateEvent on EventBus. They also cover items that start other activities, and back handling
 * that first closes the drawer and then offers a quit dialog. A last test checks back on a rotated
 * activity while AppConfig.isKillOnExit is set.
 */
package com.melriria.radiofrequencejurarfj.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.radio.ui.RadioTabsFragment
import app.radio.ui.TopHitsFragment
import com.google.android.material.navigation.NavigationView
import com.melriria.radiofrequencejurarfj.R
import config.AppConfig
import events.NavigateEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class MainActivityTest : AppTest() {

    private fun launch() = launch(MainActivity::class.java)

    private fun select(activity: MainActivity, id: Int) {
        val nav = activity.findViewById<NavigationView>(R.id.navigation_view)
        // performIdentifierAction runs the same handler as a tap on the item; idle() lets the
        // posted fragment transaction and title change finish.
        nav.menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun title(activity: MainActivity) = activity.findViewById<TextView>(R.id.tv_radio_name).text.toString()

    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame_container)

    @Test
    fun drawerItemsSwitchTheScreenAndTheTitle() {
        val activity = launch()
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        // Seven drawer items; below, index 0 is checked for home and index 1 for top hits.
        assertEquals(7, menu.size())
        assertEquals(activity.getString(R.string.app_name), title(activity))
        assertTrue(current(activity) is RadioTabsFragment)

        select(activity, R.id.drawer_top_hits)
        assertEquals(activity.getString(R.string.top_hits), title(activity))
        assertTrue(current(activity) is TopHitsFragment)
        assertTrue(menu.getItem(1).isChecked)
        assertFalse(menu.getItem(0).isChecked)

        // A NavigateEvent posted on the default bus leads to the same screen and checked item as
        // choosing the drawer entry.
        EventBus.getDefault().post(NavigateEvent(R.id.drawer_home))
        idle()
        assertEquals(activity.getString(R.string.app_name), title(activity))
        assertTrue(current(activity) is RadioTabsFragment)
        assertTrue(menu.getItem(0).isChecked)
    }

    @Test
    fun emptyFavouritesOnlyToast() {
        val activity = launch()
        // With no favourites the item only toasts; the screen and title stay on home.
        select(activity, R.id.drawer_favourites_list)
        assertEquals(activity.getString(R.string.favorite_emptylist), ShadowToast.getTextOfLatestToast())
        assertTrue(current(activity) is RadioTabsFragment)
        assertEquals(activity.getString(R.string.app_name), title(activity))
    }

    @Test
    fun moreAppsAndPrivacyOpenTheirScreens() {
        val activity = launch()
        select(activity, R.id.drawer_more)
        // "More" starts an ACTION_VIEW intent whose data is the url_market_search_app string.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(activity.getString(R.string.url_market_search_app), store.dataString)

        select(activity, R.id.drawer_privacy)
        assertEquals(Activity_Privacy::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // no store here: the review request fails and nothing opens
        while (shadowOf(activity).nextStartedActivity != null) Unit
        select(activity, R.id.drawer_rate)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backClosesTheDrawerThenAsksToQuit() {
        val activity = launch()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // the drawer slides as frames are drawn
        val frame = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        activity.findViewById<View>(R.id.iv_menu).performClick()
        until("the drawer opens") { activity.window.decorView.draw(frame); drawer.isDrawerOpen(GravityCompat.START) }
        // The first back only closes the open drawer and must show no dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        until("the drawer closes") { activity.window.decorView.draw(frame); !drawer.isDrawerOpen(GravityCompat.START) }
        assertEquals(null, ShadowAlertDialog.getLatestDialog())

        // The second back, with the drawer closed, shows the quit/minimize dialog; minimize sends
        // a HOME-category intent.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.quit), dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).text)
        assertEquals(activity.getString(R.string.minimize), dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).text)
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(Intent.CATEGORY_HOME, shadowOf(activity).nextStartedActivity.categories.single())
    }

    @Test
    fun aRotatedScreenKeepsTheProcessAndAsksToQuitOnBack() {
        val activity = launch()
        // Set before rotating and restored in finally so that later tests see the default.
        AppConfig.isKillOnExit = true
        try {
            val rotated = rotate(activity)
            rotated.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue((ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).isShowing)
            // The recreated activity still asks to quit and does not finish by itself.
            assertFalse(rotated.isFinishing)
        } finally {
            AppConfig.isKillOnExit = false
        }
    }
}
