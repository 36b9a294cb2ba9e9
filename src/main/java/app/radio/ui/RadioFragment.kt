/*
 * Runs a radio player screen. It takes the stream from the host activity's intent extras, or falls
 * back to the MyApplication station values, and starts playback through the RadioServiceController
 * singleton. It then keeps the play/pause button, progress bar, tooltip and now-playing area in
 * step with playback. Playback status arrives two ways: as plain strings through the Tools
 * listener and as typed EventBus events, both registered in onStart and removed in onStop. The
 * view must be inflated before any of these callbacks run, because they dereference the views with
 * !!.
 */
package app.radio.ui

import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import com.melriria.radiofrequencejurarfj.activities.RadioActivity
import com.melriria.radiofrequencejurarfj.services.RadioServiceController
import com.melriria.radiofrequencejurarfj.utilities.Constant
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import androidx.appcompat.app.AppCompatActivity

import model.ShareContent

import events.ChannelsLoadedEvent
import events.ConnectedEvent
import events.PlayPauseEvent

import androidx.core.content.res.ResourcesCompat

import androidx.appcompat.content.res.AppCompatResources

import connection.ApiConnection

import org.greenrobot.eventbus.ThreadMode

class RadioFragment : Fragment(), View.OnClickListener, Tools.EventListener {
    private var rootLayout: RelativeLayout? = null

    private var playPauseButton: FloatingActionButton? = null
    private var toolbar: Toolbar? = null

    private var albumArtView: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set in onCreateView; only used there for the connectivity check.
     */
    var hostActivity: Activity? = null
    /**
     * Set in onAttach and needed by initVolumeControl to reach the audio service.
     */
    var radioActivity: RadioActivity? = null
    private var radioController: RadioServiceController? = null

    var imageUrl: String? = null
    /**
     * Only an initial value: onCreateView always overwrites it with either the intent link or
     * MyApplication.stationUrl.
     */
    var playUrl: String? = MyApplication.stationName
    var radioName: String? = null
    /**
     * True when the screen was opened with stream extras; updateNowPlaying then shows radioName
     * instead of the app name.
     */
    private var hasStreamExtras = false

    private var volumeIcon: ImageButton? = null
    private var volumeSeekBar: AppCompatSeekBar? = null
    private var audioManager: AudioManager? = null
    private var volumeBarLayout: LinearLayout? = null

    /**
     * Called from onCreateView before radioController is fetched, so on that call the progress-bar
     * condition is false and the bar keeps its layout visibility.
     */
    private fun initViews() {
        progressBar = rootLayout!!.findViewById(R.id.progressBar)
        progressBar!!.max = 100
        if (radioController != null && !radioController!!.isPlaying && !isRadioPlaying) progressBar!!.visibility =
            View.VISIBLE
        albumArtView = rootLayout!!.findViewById(R.id.albumArt)
        playPauseButton = rootLayout!!.findViewById(R.id.btn_play_pause)
        playPauseButton!!.setOnClickListener(this)
        // Needs progressBar and rootLayout already assigned, since updatePlayPauseButton reads
        // both with !!.
        updatePlayPauseButton()
    }

    private fun startPlayback() {
        // Used both to start a stream and when the button is pressed while something is playing,
        // always with the current playUrl.
        radioController!!.playOrStop(playUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootLayout =
            inflater.inflate(R.layout.fragment_radio, container, false) as RelativeLayout
        this.rootLayout = rootLayout
        volumeBarLayout = rootLayout.findViewById(R.id.lyt_volume_bar)
        toolbar = this.rootLayout!!.findViewById(R.id.toolbar)
        // Intent extras read here decide between the detail stream and the default station further
        // down.
        val intentImgLink = requireActivity().intent.getStringExtra("radio_image_url_detail")
        val intentPlayLink = requireActivity().intent.getStringExtra("radio_play_url_detail")
        radioName = requireActivity().intent.getStringExtra("radio_play_name_detail")
        val intentTopHit = requireActivity().intent.getBooleanExtra("radio_top_hit", false)

        setupToolbar()
        ApiConnection.googleApiConnection?.connect(activity)
        setHasOptionsMenu(true)
        hostActivity = activity
        hostActivity?.let {
            Tools.isConnectedOrShowError(it)
        }

        initViews()
        // Must be fetched before startPlayback, updatePlayPauseButton's later calls and onResume,
        // which all dereference it.
        radioController = RadioServiceController.getInstance()
        updatePlayPauseButton()
        if (isRadioPlaying) {
            onPlaybackStateReady(RadioServiceController.getService()?.getPlaybackState())
        }
        volumeBarLayout?.visibility = View.VISIBLE
        initVolumeControl()
        albumArtView?.visibility = View.VISIBLE

        var iconChanged = false

        // && binds tighter than ||, so this is (both links non-empty) || topHit. For example,
        // topHit=true with no links still takes this branch, and imageUrl and playUrl take the
        // intent values as they are.
        if (!intentImgLink.isNullOrEmpty()
            && !intentPlayLink.isNullOrEmpty()
            || intentTopHit
        ) {
            hasStreamExtras = true
            imageUrl = intentImgLink
            playUrl = intentPlayLink
            // Stores the station name for other code, or an empty string when no name was passed.
            Constant.stateName = radioName ?: ""
        } else {
            imageUrl = MyApplication.stationLogo

            playUrl = MyApplication.stationUrl
        }

        // remember the selected station so it restarts only when it changed
        if (Constant.stateCode != Constant.stateIndex) {
            // Records the current code so that reopening the same station does not count as a
            // change.
            Constant.stateIndex = Constant.stateCode
            iconChanged = true
        }


        // Reads as (playing && station changed) || not playing. Playing with the same stateCode
        // skips the restart; nothing playing always starts playback with the spinner shown.
        if (isRadioPlaying && iconChanged || !isRadioPlaying) {
            progressBar?.visibility = View.VISIBLE
            startPlayback()
        }

        return this.rootLayout
    }

    fun onPlaybackStateReady(playbackState: Int?) {
    }

    /**
     * Picks one of three states: idle shows play and resets the now-playing text; another stream
     * playing shows play plus the tooltip; otherwise it shows pause. While the progress bar is
     * visible, the idle branch is skipped.
     */
    private fun updatePlayPauseButton() {
        if (!isRadioPlaying && progressBar!!.visibility != View.VISIBLE) {
            playPauseButton!!.setImageResource(R.drawable.ic_play_white)
            rootLayout!!.findViewById<View>(R.id.already_playing_tooltip).visibility = View.GONE
            updateNowPlaying(null, null)
        } else if (RadioServiceController.getService() != null && playUrl != null && playUrl != RadioServiceController.getService()?.getStreamUrl()) {
            // another station is playing: offer to play this one
            playPauseButton!!.setImageResource(R.drawable.ic_play_white)
            rootLayout!!.findViewById<View>(R.id.already_playing_tooltip).visibility = View.VISIBLE
        } else {
            playPauseButton!!.setImageResource(R.drawable.ic_pause_white)
            rootLayout!!.findViewById<View>(R.id.already_playing_tooltip).visibility = View.GONE
        }
    }

    /**
     * Requires both the controller and a live service. It differs from radioController.isPlaying,
     * which onEvent checks separately.
     */
    private val isRadioPlaying: Boolean
        private get() = radioController != null && RadioServiceController.getService() != null
                && RadioServiceController.getService()!!.isPlaying

    override fun onResume() {
        updateNowPlaying(null, null)
        super.onResume()
        updatePlayPauseButton()
        // Binds on every resume; radioController is non-null here because onCreateView runs before
        // onResume.
        context?.let {
            radioController!!.startAndBind(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so string and EventBus callbacks only reach this fragment while it is
        // started.
        Tools.addListener(this)
        EventBus.getDefault().register(this)
    }

    private fun setupToolbar() {
        toolbar?.title = getString(R.string.app_name)
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back)
        // The host must be an AppCompatActivity, since the casts below fail otherwise.
        toolbar?.navigationIcon = icon
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStop() {
        Tools.removeListener(this)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Maps string status events from Tools to the progress bar, then refreshes the button.
     */
    override fun onEvent(event: String?) {
        when (event) {
            "PlaybackStatus_PLAYING" -> progressBar!!.visibility = View.INVISIBLE
            "PlaybackStatus_ERROR" -> showSnackbar(R.string.error_retry)
            "PlaybackStatus_LOADING" -> if (radioController != null && radioController!!.isPlaying) {
                progressBar?.visibility = View.INVISIBLE

            } else if (!isRadioPlaying) progressBar?.visibility = View.VISIBLE
        }
        // Any event other than LOADING, including unknown strings, hides the bar.
        if (event != "PlaybackStatus_LOADING") progressBar!!.visibility = View.INVISIBLE
        updatePlayPauseButton()
    }

    fun showSnackbar(messageId: Int) {
        // Anchored to the play/pause button; the message text is recolored to white after showing.
        val snackbar = Snackbar.make(playPauseButton!!, messageId, Snackbar.LENGTH_SHORT)
        snackbar.show()
        val color = ResourcesCompat.getColor(resources, R.color.white, null)
        val snackView = snackbar.view
        val textView = snackView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(color)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {

            R.id.share -> {
                // Shares the current station using the Constant state values and the URLs chosen
                // in onCreateView.
                Tools.showBottomSheet(
                    requireActivity(),
                    ShareContent(
                        id = Constant.stateCode,
                        name = radioName,
                        category = Constant.stateLabel,
                        url = playUrl,
                        imageUrl = imageUrl
                    )
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When idle with a null playUrl, it shows a retry-later message instead of starting.
     */
    override fun onClick(v: View) {

        if (!isRadioPlaying) {
            if (playUrl != null) {
                startPlayback()
                val audioAdjustment = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // A music-stream volume of 0 or 1 triggers the low-volume hint after starting.
                if (audioAdjustment.getStreamVolume(AudioManager.STREAM_MUSIC) < 2) {
                    showSnackbar(R.string.volume_low)
                }
            } else {
                showSnackbar(R.string.error_retry_later)
            }
        } else {
            startPlayback()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectedEvent) {
        Log.logInfo("RadioConnected", "onMessageEvent: ")
        // Simulates a button press, so playback goes through onClick with its null and volume
        // checks.
        playPauseButton!!.performClick()
        updateNowPlaying(null, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMetaDataEvent(event: ChannelsLoadedEvent) {
        updateNowPlaying(null, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayPauseEvent(event: PlayPauseEvent) {
        progressBar?.visibility = View.GONE
        if (!event.isPlaying) {
            playPauseButton?.setImageResource(R.drawable.ic_play_white)
        } else {
            playPauseButton?.setImageResource(R.drawable.ic_pause_white)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a RadioActivity.
        radioActivity = context as RadioActivity
    }

    private fun initVolumeControl() {
        volumeSeekBar = rootLayout!!.findViewById(R.id.volumeBar)
        audioManager =
            radioActivity!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sets the music stream to index 11 every time the view is created, then mirrors that
        // value on the seek bar.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 11, 0)
        volumeSeekBar!!.max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        volumeSeekBar?.progress = 11
        volumeIcon = rootLayout!!.findViewById(R.id.ic_volume)
        volumeIcon!!.setImageResource(R.drawable.ic_volume)
        // The listener is attached after progress is set to 11, so that initial value does not
        // fire it; every later change, from the user or from code, is written to the stream.
        volumeSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean,
            ) {
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                // 0 is tested first; seekBar.max is read at each call, so with max 15 only
                // progress 15 shows the "Volume Max" toast.
                when (progress) {
                    0 -> {
                        Toast.makeText(activity, "Volume OFF", Toast.LENGTH_SHORT).show()
                        volumeIcon?.setImageResource(R.drawable.ic_volume_off)
                    }
                    seekBar.max -> {
                        Toast.makeText(activity, "Volume Max", Toast.LENGTH_SHORT).show()
                        volumeIcon?.setImageResource(R.drawable.ic_volume)
                    }
                    else -> volumeIcon?.setImageResource(R.drawable.ic_volume)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * A null title resets the label and shows radioName (with extras) or the app name. A non-null
     * title replaces the text, and both views are made visible only if the title view was gone.
     */
    fun updateNowPlaying(title: String?, albumArt: Bitmap?) {
        val nowPlayingTitle = rootLayout!!.findViewById<TextView>(R.id.now_playing_title)
        val nowPlaying = rootLayout!!.findViewById<TextView>(R.id.now_playing)
        if (title != null) nowPlaying.text = title

        if (title != null && nowPlayingTitle.visibility == View.GONE) {
            nowPlayingTitle.visibility = View.VISIBLE
            nowPlaying.visibility = View.VISIBLE
        } else if (title == null) {
            nowPlayingTitle.visibility = View.VISIBLE
            nowPlayingTitle.setText(R.string.now_playing)
            nowPlaying.visibility = View.VISIBLE
            if (hasStreamExtras) nowPlaying.text = radioName else nowPlaying.setText(R.string.app_name)
        }

        // A supplied bitmap wins. Otherwise Picasso loads imageUrl with the album-art resource as
        // the error fallback, or loads that resource directly when imageUrl is null or empty.
        if (albumArt != null) {
            albumArtView!!.setImageBitmap(albumArt)
        } else {
            // fall back to the station image, or the placeholder when there is none
            if (!imageUrl.isNullOrEmpty()) {
                Picasso.get().load(imageUrl).fit()
                    .error(Tools.getAlbumArtRes()).into(albumArtView)
            } else {
                Picasso.get().load(Tools.getAlbumArtRes()).fit()
                    .error(Tools.getAlbumArtRes()).into(albumArtView)
            }
        }
    }
}
