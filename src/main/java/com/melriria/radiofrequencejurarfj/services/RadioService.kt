/*
 * Plays a radio stream with ExoPlayer inside a bound Android service, and keeps a string playback
 * status that clients read through isPlaying and getPlaybackStatus. onCreate builds the player,
 * media session, Wi-Fi lock, headphone-unplug receiver and call-state listener, and the player
 * calls elsewhere are null-guarded, so they do nothing before it runs. Start intents go through
 * onStartCommand, which requests audio focus and passes the action to the session's transport
 * controls, whose callback calls pause, stop or resume. Player events, calls and unplugging all
 * rewrite the shared playbackStatus and post PlayPauseEvent on EventBus. startStream acquires the
 * Wi-Fi lock, while pause and stop abandon audio focus and release it.
 */
package com.melriria.radiofrequencejurarfj.services

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.MediaMetadata

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import androidx.media3.common.util.Util

import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource

import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.utilities.Log
import com.melriria.radiofrequencejurarfj.utilities.Tools
import com.google.android.gms.common.util.concurrent.HandlerExecutor

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener

import events.PlayPauseEvent

import notifications.PlaybackNotification

import org.greenrobot.eventbus.EventBus

import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory

class RadioService : Service(), AudioManager.OnAudioFocusChangeListener, TransferListener {
    /**
     * Clients that bind get the service object itself through LocalBinder, so they call its
     * methods directly in the same process.
     */
    val binder: IBinder = LocalBinder()
    var currentUrl: String? = null
    private var player: ExoPlayer? = null
    var playerListener: Player.Listener? = null
    private var wifiLock: WifiManager.WifiLock? = null
    var mainHandler: Handler? = null
    var notification: PlaybackNotification? = null
    var bound: Boolean = false
    var appName: String? = null
    /**
     * Set only when a ringing or off-hook call stops a stream that was playing, so a call ending
     * resumes only streams that the call interrupted.
     */
    private var pausedByCall: Boolean = false
    private var telephonyCallback: TelephonyCallback? = null
    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManager: TelephonyManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var transportControls: MediaControllerCompat.TransportControls? = null
    private var errored: Boolean = false
    /**
     * isPlaying compares this string exactly against "PlaybackStatus_PLAYING", so every assignment
     * must use the same spelling.
     */
    private var playbackStatus: String? = null
    private var audioManager: AudioManager? = null
    private var playingNotificationText: String? = null

    inner class LocalBinder : Binder() {
        val service: RadioService
            get() = this@RadioService
    }

    /**
     * The noisy broadcast arrives when output is about to move to the speaker, for example when
     * headphones are unplugged. Pausing keeps the stream from playing aloud. The receiver is
     * registered in onCreate and unregistered in onDestroy.
     */
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            pause()
        }
    }

    fun startStream(url: String) {
        currentUrl = url
        // The lock is acquired only when it is not held, so repeated starts don't stack
        // acquisitions. pause and stop release it.
        if (wifiLock != null && !wifiLock!!.isHeld) {
            wifiLock?.acquire()
        }
        val httpFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(getUserAgent())
            // Without this flag, the HTTP source refuses redirects between http and https, which
            // stream hosts often send.
            setAllowCrossProtocolRedirects(true)
            setTransferListener(null)
        }
        // Wraps the HTTP factory so that local file, asset or content URIs are opened directly and
        // http(s) URIs go to httpFactory.
        val defaultDataSourceFactory = DefaultDataSource.Factory(applicationContext, httpFactory)
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        val mediaItemAAC = MediaItem.Builder().setUri(Uri.parse(url))
            .setMimeType("audio/mp4a-latm").build()
        Log.logError("Exoplayer", "======>start stream url stream=$url")

        // HLS for .m3u8 urls, the AAC mime type for .acc urls, a progressive source otherwise
        var source: MediaSource
        // The extensions match in any case, so ".M3U8" selects the HLS source too.
        if (url.endsWith(".m3u8", true) || url.contains(".m3u8", true)) {
            // With chunkless preparation off, segments are loaded to learn the track formats
            // before preparing. FLAG_IGNORE_H264_STREAM skips H.264 video in transport streams, so
            // only audio is extracted.
            source = HlsMediaSource.Factory(defaultDataSourceFactory).setAllowChunklessPreparation(false)
                .setExtractorFactory(DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_IGNORE_H264_STREAM, false)).createMediaSource(mediaItem)
        } else if (url.endsWith(".acc", true) || url.contains(".acc", true)) {
            source = ProgressiveMediaSource.Factory(
                defaultDataSourceFactory,
                DefaultExtractorsFactory()
            )
                .createMediaSource(mediaItemAAC)
        } else {
            source = ProgressiveMediaSource.Factory(
                defaultDataSourceFactory,
                DefaultExtractorsFactory()
            )
                .createMediaSource(mediaItem)
        }
        // Runs on every start. registerPlayerListener swaps out the previous listener, so events
        // are not handled twice.
        registerPlayerListener()
        player?.setMediaSource(source)
        player?.prepare()
        player?.playWhenReady = true
        // The status becomes PLAYING before any data is buffered, so the PlayPauseEvent posted
        // next carries true. The player listener overwrites the status later.
        playbackStatus = "PlaybackStatus_PLAYING"
        EventBus.getDefault().post(PlayPauseEvent(isPlaying))
    }


    /**
     * Util.getUserAgent combines the given class name with the app's version and device details.
     */
    fun getUserAgent(): String {
        return Util.getUserAgent(
            this,
            RadioService::class.java.simpleName
        )
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {

    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytes: Int) {

    }


    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {

    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    }



    /**
     * Maps player state to the status string. For example, after pause() sets playWhenReady false,
     * a READY state gives "PlaybackStatus_PAUSED" and posts PlayPauseEvent(false).
     */
    fun registerPlayerListener() {
        val playerListener = object : Player.Listener {

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                super.onMediaMetadataChanged(mediaMetadata)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> playbackStatus = "PlaybackStatus_IDLE"

                    // Buffering while playWhenReady is true counts as playing, so clients show the
                    // playing state during a stall.
                    Player.STATE_BUFFERING -> if (player?.playWhenReady == true) {
                        EventBus.getDefault().post(PlayPauseEvent(true))
                        playbackStatus = "PlaybackStatus_PLAYING"
                    } else {
                        EventBus.getDefault().post(PlayPauseEvent(false))
                        playbackStatus = "PlaybackStatus_LOADING"
                    }

                    Player.STATE_READY -> if (player != null) {
                        if (player?.playWhenReady == true) {
                            EventBus.getDefault().post(PlayPauseEvent(true))
                            playbackStatus = "PlaybackStatus_PLAYING"
                        } else {
                            EventBus.getDefault().post(PlayPauseEvent(false))
                            playbackStatus = "PlaybackStatus_PAUSED"
                        }
                    }

                    Player.STATE_ENDED -> {
                        EventBus.getDefault().post(PlayPauseEvent(false))
                        playbackStatus = "PlaybackStatus_STOPPED"
                    }

                    else -> playbackStatus = "PlaybackStatus_IDLE"
                }
                // An IDLE status skips the notification update but is still sent to listeners.
                if (getPlaybackStatus() != "PlaybackStatus_IDLE") {
                    notification?.update(getPlaybackStatus())
                }
                Tools.notifyListeners(getPlaybackStatus())
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                Log.logInfo("TAG", "onPlayWhenReadyChanged: ")
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                super.onIsPlayingChanged(playing)
                // This callback and onPlayerStateChanged both write the status for the same
                // change. For example, buffering with playWhenReady true gives PLAYING there but
                // PAUSED here, because isPlaying is false while buffering.
                playbackStatus = if (playing) "PlaybackStatus_PLAYING" else "PlaybackStatus_PAUSED"
                notification?.update(getPlaybackStatus())
                Tools.notifyListeners(getPlaybackStatus())
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                errored = true
                // The ERROR string goes only to listeners. playbackStatus keeps its previous
                // value, so isPlaying and getPlaybackStatus don't report the error.
                Tools.notifyListeners("PlaybackStatus_ERROR")
            }
        }
        // the listener of the previous stream is replaced, not added to
        this.playerListener?.let { player?.removeListener(it) }
        this.playerListener = playerListener
        player?.addListener(playerListener)

    }

    /**
     * Used below Android S. If listen throws a SecurityException, it is logged, and calls then no
     * longer stop playback.
     */
    fun registerPhoneStateListener() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                        if (isPlaying) {
                            pausedByCall = true
                            // The stream is stopped, not paused. When the call ends, resume calls
                            // startStream with currentUrl, which sets a fresh source.
                            stop()
                        }
                    }

                    TelephonyManager.CALL_STATE_IDLE -> {
                        if (pausedByCall) {
                            pausedByCall = false
                            resume()
                        }
                    }
                }
            }
        }

        try {
            telephonyManager?.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (e: SecurityException) {
            Log.logException(e)
        }
    }


    /**
     * Used from Android S on. HandlerExecutor runs the callback on the main looper, so the stop
     * and resume calls it makes reach the player on the main thread.
     */
    fun registerTelephonyCallback() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        telephonyCallback = CallFeaturesTelephonyCallback()
        try {
            telephonyManager?.registerTelephonyCallback(
                HandlerExecutor(Looper.getMainLooper()), telephonyCallback as CallFeaturesTelephonyCallback
            )
        } catch (e: SecurityException) {
            Log.logException(e)
        }
    }

    inner class CallFeaturesTelephonyCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> if (isPlaying) {
                    pausedByCall = true
                    stop()
                }

                TelephonyManager.CALL_STATE_IDLE -> if (pausedByCall) {
                    pausedByCall = false
                    resume()
                }

                else -> {}
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

    /**
     * Acts as a toggle. If the same url is playing, it pauses. If the same url is not playing, the
     * stream restarts. If the url is different, the old stream is paused and the new one started.
     */
    fun play(url: String) {
        if (currentUrl != null && currentUrl == url) {
            if (!isPlaying) startStream(currentUrl!!) else pause()
        } else {
            if (isPlaying) pause()
            startStream(url)
        }
    }


    private val mediaSessionCallback: MediaSessionCompat.Callback =
        object : MediaSessionCompat.Callback() {

            override fun onPause() {
                super.onPause()
                pause()
            }


            // Besides stopping, it removes the notification. notification is created in onCreate,
            // before the callback is set on the session.
            override fun onStop() {
                super.onStop()
                stop()
                notification!!.cancel()
            }


            // Restarts the last url. If nothing has played yet, currentUrl is null and nothing
            // happens.
            override fun onPlay() {
                super.onPlay()
                resume()
            }
        }


    val isPlaying: Boolean
        get() {
            return playbackStatus == "PlaybackStatus_PLAYING"
        }

    override fun onBind(intent: Intent): IBinder? {
        bound = true
        return binder
    }


    override fun onCreate() {
        super.onCreate()
        appName = resources.getString(R.string.app_name)
        playingNotificationText = resources.getString(R.string.notification_playing)
        pausedByCall = false
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        notification = PlaybackNotification(this)
        registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // The lock is only created here. WIFI_MODE_FULL_HIGH_PERF keeps the Wi-Fi radio at full
        // performance while startStream holds the lock.
        wifiLock = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiManager:mWifiLock")
        mediaSession =
            MediaSessionCompat(this, RadioService::class.java.simpleName, null, null)
        // These controls send commands to this service's own session, so onStartCommand's play,
        // pause and stop calls end up in mediaSessionCallback.
        transportControls = mediaSession!!.controller.transportControls
        mediaSession?.isActive = true
        // With these flags, media buttons and transport commands are delivered to
        // mediaSessionCallback.
        mediaSession?.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mediaSession?.setMetadata(MediaMetadataCompat.Builder().build())
        mediaSession?.setCallback(mediaSessionCallback)
        // Exactly one call-state mechanism is registered, chosen by platform level. onDestroy
        // unregisters whichever one exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerTelephonyCallback()
        } else {
            registerPhoneStateListener()
        }
        mainHandler = Handler(Looper.getMainLooper())
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(this, extractorsFactory)
        val builder = ExoPlayer.Builder(this)
        builder.setMediaSourceFactory(mediaSourceFactory)
        player = builder.build()
        registerPlayerListener()
        // With playWhenReady set here, a later prepare starts playback as soon as enough is
        // buffered.
        player?.playWhenReady = true
        playbackStatus = "PlaybackStatus_IDLE"
    }

    /**
     * Keeps the prepared media, so playWhenReady can be set back to true later. stop drops the
     * media instead.
     */
    fun pause() {
        player?.playWhenReady = false

        EventBus.getDefault().post(PlayPauseEvent(false))
        playbackStatus = "PlaybackStatus_PAUSED"
        audioManager?.abandonAudioFocus(this)
        releaseWifiLock()

    }

    private fun releaseWifiLock() {
        if (wifiLock != null && wifiLock!!.isHeld) {
            wifiLock?.release()
        }
    }

    fun stop() {
        // ExoPlayer's stop drops the loaded media, so playing again needs startStream to set a
        // source, which resume does.
        player?.stop()
        EventBus.getDefault().post(PlayPauseEvent(false))
        playbackStatus = "PlaybackStatus_STOPPED"
        audioManager?.abandonAudioFocus(this)
        releaseWifiLock()
    }

    fun resume() {
        currentUrl?.let { startStream(it) }
    }


    override fun onDestroy() {
        // pause runs first, so EventBus subscribers get a false event and the Wi-Fi lock is
        // released before the player is released.
        pause()
        player?.release()
        playerListener?.let { player?.removeListener(it) }
        // The call listener is unregistered, whichever of the two forms was registered.
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        telephonyCallback?.let { telephonyManager?.unregisterTelephonyCallback(it) }
        notification?.cancel()
        mediaSession?.release()
        try {
            unregisterReceiver(becomingNoisyReceiver)
        } catch (e: Exception) {
            Log.logException(e)
        }
        super.onDestroy()
    }

    override fun onRebind(intent: Intent) {
        bound = true
    }

    override fun onUnbind(intent: Intent): Boolean {
        bound = false
        // Once the last client unbinds, the service stops itself only while the status is IDLE. A
        // playing, paused or stopped stream keeps it alive.
        if (playbackStatus == "PlaybackStatus_IDLE") {
            stopSelf()
        }
        // The base implementation returns false, so onRebind is not called for later bindings.
        return super.onUnbind(intent)
    }

    fun getStreamUrl(): String? {
        return currentUrl
    }

    fun isActive(): Boolean {
        // Asks the player directly, unlike isPlaying, which reads the status string.
        return player != null && player!!.isPlaying
    }

    fun getPlaybackState(): Int {
        return player!!.playbackState
    }

    fun getPlaybackStatus():String?{
        return playbackStatus
    }

    fun getMediaSession(): MediaSessionCompat? {
        return mediaSession
    }

    /**
     * Intents without an action return early. Any other action first needs audio focus. If focus
     * is denied, playback stops and the action is dropped. For example, ACTION_PAUSE goes through
     * transportControls.pause() to onPause() and then pause().
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (TextUtils.isEmpty(action)) return START_NOT_STICKY

        if (audioManager!!.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            stop()
            return START_NOT_STICKY
        }

        // Actions are compared case-insensitively. An unknown action does nothing but still
        // returns START_STICKY once focus is granted.
        if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_PLAY", true)) {
            transportControls!!.play()
        } else if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_PAUSE", true)) {
            transportControls!!.pause()
        } else if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_STOP", true)) {
            transportControls!!.stop()
        }
        // With START_STICKY, the system may recreate the service after killing it and deliver a
        // null intent, which returns above like an intent with no action.
        return START_STICKY
    }

    companion object
}
