/*
 * Opens Activity_Privacy and checks its toolbar title and that the policy text is rendered from
 * HTML with tags removed. It also checks that the progress view is gone once the text is shown and
 * that the back view finishes the activity.
 */
package com.melriria.radiofrequencejurarfj.activities

import android.view.View
import android.widget.TextView
import com.melriria.radiofrequencejurarfj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

class PrivacyTest : AppTest() {

    @Test
    fun thePolicyShowsAsHtmlAndBackCloses() {
        val activity = launch(Activity_Privacy::class.java)
        assertEquals(activity.getString(R.string.drawer_privacy_policy), activity.findViewById<TextView>(R.id.tooltext).text.toString())
        val policy = activity.findViewById<TextView>(R.id.textview_privacy_policy).text.toString()
        assertTrue(policy.startsWith("Privacy policy"))
        // Rendered text keeps the words but drops markup such as <h2>.
        assertTrue(!policy.contains("<h2>") && policy.contains("favourite stations"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
