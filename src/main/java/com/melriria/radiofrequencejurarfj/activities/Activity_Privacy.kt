/*
 * Shows the bundled privacy policy asset as HTML under a titled toolbar with a back button.
 * onCreate binds the views, loads the text synchronously and then hides the progress bar. onResume
 * loads it again, so the first display reads the asset twice.
 */
package com.melriria.radiofrequencejurarfj.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.melriria.radiofrequencejurarfj.R
import base.BaseActivity
import java.io.IOException
import java.io.InputStream

class Activity_Privacy : BaseActivity() {
    private var toolText: TextView? = null
    private var backButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var policyTextView: TextView? = null

    private lateinit var policyText: String

    /**
     * Sizes the buffer from available(), fills it with a single read and decodes it as UTF-8. Any
     * IOException, such as a missing asset, is rethrown unchecked and crashes the activity. Legacy
     * HTML mode renders the markup and separates block elements with two newlines.
     */
    fun loadPolicyText() {
        try {
            val stream: InputStream = assets.open("privarcypolicy.txt")
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            policyText = String(buffer)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
        policyTextView?.text = HtmlCompat.fromHtml(policyText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        toolText = findViewById(R.id.tooltext)
        backButton = findViewById(R.id.back)
        progressBar = findViewById(R.id.progress)
        progressBar?.visibility = ProgressBar.VISIBLE

        toolText!!.text = resources.getString(R.string.drawer_privacy_policy)
        // Delegates to the back dispatcher, so the button behaves like system Back.
        backButton!!.setOnClickListener { view: View? -> onBackPressedDispatcher.onBackPressed() }
        policyTextView = findViewById(R.id.textview_privacy_policy)
        loadPolicyText()
        // The load runs on the main thread and has finished by this point, so the bar is hidden
        // before onCreate returns.
        progressBar!!.visibility = ProgressBar.GONE
    }

    override fun onResume() {
        loadPolicyText()
        super.onResume()
    }
}
