/*
 * Covers application start. MyApplication loads its default channel and posts ChannelsLoadedEvent
 * exactly once. The launcher intent resolves to ActivitySplash, which shows a licence-refusal
 * dialog and starts no further activity. matchesAnyKeyword matches region text against keywords.
 */
package com.melriria.radiofrequencejurarfj.activities

import androidx.appcompat.app.AlertDialog as CompatDialog
import android.content.Intent
import events.ChannelsLoadedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

class AppStartTest : AppTest() {

    /**
     * Counted by onChannels only while this test is registered on the default EventBus.
     */
    private var loadedEvents = 0

    @Subscribe
    fun onChannels(event: ChannelsLoadedEvent) {
        loadedEvents++
    }

    @Test
    fun theApplicationLoadsTheDefaultChannel() {
        EventBus.getDefault().register(this)
        // Unregistering in finally keeps a timed-out wait from leaving this object subscribed to
        // the default bus for later tests.
        try {
            until("the channels event") { loadedEvents == 1 }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals("http://localhost:8090/stream/tone.wav", MyApplication.stationUrl)
        assertEquals("Jura Live", MyApplication.stationName)
        assertEquals("1", MyApplication.stationId)
        assertTrue(MyApplication.adManager != null)
        assertFalse(MyApplication.blockedRegion)
    }

    @Test
    fun theSplashShowsTheLicenceRefusalAndBlocks() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the manifest, so this also checks that the splash is the
        // entry point.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ActivitySplash::class.java.name, launcher.component!!.className)
        val splash = launch(ActivitySplash::class.java, Intent(launcher))
        until("the device check answers") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as CompatDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertEquals("This device has no licence for the app.", message)
        // No started activity means the splash stays blocked behind the dialog and does not move
        // on.
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aRegionMatchesWhenAnyWordContainsAKeyword() {
        val app = MyApplication.instance!!
        val keywords = arrayOf("russia", "states")
        assertTrue(app.matchesAnyKeyword("united states", keywords))
        // Containment, not equality: "unitedstates" contains "states", so it matches.
        assertTrue(app.matchesAnyKeyword("unitedstates", keywords))
        // Matching ignores case, and empty text matches no keyword.
        assertTrue(app.matchesAnyKeyword("RUSSIA", keywords))
        assertFalse(app.matchesAnyKeyword("france", keywords))
        assertFalse(app.matchesAnyKeyword("", keywords))
    }
}
