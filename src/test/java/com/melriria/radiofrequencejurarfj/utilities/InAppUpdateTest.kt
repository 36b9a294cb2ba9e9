/*
 * Tests InAppUpdate against Play's FakeAppUpdateManager. A helper puts the fake into the object's
 * update manager and registers the object as the fake's listener. It then calls the private
 * companion check with the fake's update info. Each test reads the fake's flags to see which flow
 * started and how a finished flexible download is offered.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

/**
 * Play's own testing fake stands in for the store that Robolectric has not.
 */
class InAppUpdateTest : AppTest() {

    private fun update(activity: MainActivity, fake: FakeAppUpdateManager): InAppUpdate {
        val update = InAppUpdate(activity)
        // The field is private, so reflection puts the fake in its place before any update request
        // is made.
        InAppUpdate::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(update, fake)
        // Registering the object lets the download states that the fake reports reach it.
        fake.registerListener(update)
        // The fake's task is read at once, so the info carries the availability, priority and
        // staleness set in fake().
        val info = fake.appUpdateInfo.result
        // The companion method is private, so it is looked up by its two parameter types and
        // invoked on the companion instance.
        InAppUpdate.Companion::class.java.getDeclaredMethod("requestUpdateIfNeeded", InAppUpdate::class.java, AppUpdateInfo::class.java)
            .apply { isAccessible = true }.invoke(InAppUpdate.Companion, update, info)
        return update
    }

    /**
     * Each fake offers an update with version code 2 and the given priority; a null staleness
     * means the client reports no staleness days.
     */
    private fun fake(activity: MainActivity, priority: Int, staleDays: Int?) = FakeAppUpdateManager(activity).apply {
        setUpdateAvailable(2)
        setUpdatePriority(priority)
        setClientVersionStalenessDays(staleDays)
    }

    @Test
    fun thePriorityAndStalenessChooseTheUpdateFlow() {
        val activity = launch(MainActivity::class.java)
        // Priority 5 with no staleness must start the immediate flow.
        val urgent = fake(activity, 5, null)
        update(activity, urgent)
        assertTrue(urgent.isImmediateFlowVisible)

        // Priority 4 with 3 stale days must ask for confirmation and must not start the immediate
        // flow.
        val stale = fake(activity, 4, 3)
        update(activity, stale)
        assertTrue(stale.isConfirmationDialogVisible)
        assertFalse(stale.isImmediateFlowVisible)

        // Priority 3 with 10 stale days must start neither flow.
        val fresh = fake(activity, 3, 10)
        update(activity, fresh)
        assertFalse(fresh.isConfirmationDialogVisible || fresh.isImmediateFlowVisible)
    }

    @Test
    fun aDownloadedFlexibleUpdateOffersTheRestart() {
        val activity = launch(MainActivity::class.java)
        // Priority 1 with no staleness leads to the confirmation dialog, as asserted below.
        val fake = fake(activity, 1, null)
        update(activity, fake)
        assertTrue(fake.isConfirmationDialogVisible)
        // The fake's user accepts and the download runs to completion, each step reported to the
        // registered listener.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // Runs the main looper so that the snackbar for the finished download is shown and can be
        // found.
        idle()
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.inapp_update_mssgg), text.text.toString())
        // Tapping the snackbar's action must complete the update, which the fake shows as its
        // install splash screen.
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
