/*
 * Opens RadioCategoryDetailActivity for a category id and name given as extras, and checks the
 * RecyclerView of radios it loads. Tests cover row labels, the player intent a row tap starts, the
 * bottom sheet from a row's menu, and the blank ad row. They also cover an unknown id giving no
 * rows and the static banner released when the screen is destroyed. rows() waits until the adapter
 * is set and at least one child is laid out, so it only suits categories that return radios.
 */
package com.melriria.radiofrequencejurarfj.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melriria.radiofrequencejurarfj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

class RadioCategoryDetailActivityTest : AppTest() {

    /**
     * The id and name travel as the category_id_detail_new and category_name_detail extras.
     */
    private fun open(id: Int, name: String) = launch(
        RadioCategoryDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RadioCategoryDetailActivity::class.java)
            .putExtra("category_id_detail_new", id).putExtra("category_name_detail", name)
    )

    private fun rows(activity: RadioCategoryDetailActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        until("the radios") { list.adapter != null && list.childCount > 0 }
        return list
    }

    @Test
    fun theCategoryListsItsRadiosAndATapOpensThePlayer() {
        val activity = open(3, "Sport")
        assertEquals("Sport", activity.findViewById<TextView>(R.id.title_text).text.toString())
        val list = rows(activity)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        // Once rows are shown the progress bar is gone, and each row's label carries the radio's
        // name.
        assertEquals("Sport Live", list.getChildAt(0).findViewById<TextView>(R.id.row_label).text.toString())

        list.getChildAt(0).findViewById<View>(R.id.row_layout).performClick()
        // Tapping row_layout starts RadioActivity with the radio's name and stream URL as extras.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(RadioActivity::class.java.name, player.component!!.className)
        assertEquals("Sport Live", player.getStringExtra("radio_play_name_detail"))
        assertEquals("http://localhost:8090/stream/tone.wav", player.getStringExtra("radio_play_url_detail"))

        list.getChildAt(0).findViewById<View>(R.id.iv_menu).performClick()
        // A row's iv_menu opens a bottom sheet naming both the radio and its category.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Sport Live", sheet.findViewById<TextView>(R.id.sheet_radio_name)!!.text.toString())
        assertEquals("Sport", sheet.findViewById<TextView>(R.id.sheet_category_name)!!.text.toString())

        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheScreenReleasesItsBanner() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RadioCategoryDetailActivity::class.java)
        // setup() takes the activity to resumed without category extras, which is enough for the
        // banner to exist.
        val controller = Robolectric.buildActivity(RadioCategoryDetailActivity::class.java, intent).setup()
        // bannerAdView is static, so it outlives the activity unless destroy clears it, as
        // asserted below.
        assertNotNull(RadioCategoryDetailActivity.bannerAdView)
        controller.pause().stop().destroy()
        assertNull(RadioCategoryDetailActivity.bannerAdView)
    }

    @Test
    fun aBlankAdRowStandsBeforeEveryTenthRadio() {
        val list = rows(open(2, "Music"))
        // Index 9, the tenth row, has view type 1 for the blank ad row, while its neighbours 8 and
        // 10 are radio rows of type 0.
        assertEquals(13, list.adapter!!.itemCount)
        assertEquals(1, list.adapter!!.getItemViewType(9))
        assertEquals(0, list.adapter!!.getItemViewType(8))
        assertEquals(0, list.adapter!!.getItemViewType(10))
    }

    @Test
    fun anUnknownCategoryGivesAnEmptyList() {
        val activity = open(-1, "None")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // An empty list never lays out a child, so this waits only for the adapter.
        until("the answer") { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
