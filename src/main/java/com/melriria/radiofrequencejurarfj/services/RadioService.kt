package com.melriria.radiofrequencejurarfj.services

import NUj.cJiA
import NUj.gJ4C
import NUj.yXB3

import QY2.OT9h

import Z4A.cQNX

import aPi.UwGA

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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

import e0I.CKub
import e0I.PScu
import e0I.XCtj
import e0I.xr0E

import events.PlayPauseEvent

import java.util.Locale

import notifications.PlaybackNotification

import Sj8.VCZz

import tnM.ddL5

import xrW.dUJX

class RadioService : Service(), AudioManager.OnAudioFocusChangeListener, xr0E {
    val binder: IBinder = LocalBinder()
    var currentUrl: String? = null
    private var player: ExoPlayer? = null
    var playerListener: gJ4C.dUJX? = null
    private var wifiLock: WifiManager.WifiLock? = null
    var mainHandler: Handler? = null
    private var notification: PlaybackNotification? = null
    var bound: Boolean = false
    var appName: String? = null
    private var pausedByCall: Boolean = false
    private var telephonyCallback: TelephonyCallback? = null
    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManager: TelephonyManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var transportControls: MediaControllerCompat.dUJX? = null
    private var errored: Boolean = false
    private var playbackStatus: String? = null
    private var audioManager: AudioManager? = null
    private var playingNotificationText: String? = null

    inner class LocalBinder : Binder() {
        val service: RadioService
            get() = this@RadioService
    }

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
        // WifiLock is reference-counted by default, so it is acquired only when not already held.
        // A second acquire would need a second release, and releaseWifiLock releases just once.
        if (wifiLock != null && !wifiLock!!.isHeld) {
            wifiLock?.acquire()
        }
        val httpFactory = XCtj.o8cA().apply {
            ViwwL(getUserAgent())
            wPARe(true)
            GYuXt(null)
        }
        val defaultDataSourceFactory = PScu.K7hx(applicationContext, httpFactory)
        val mediaItem = cJiA.K7hx3(Uri.parse(url))
        val mediaItemAAC = cJiA.VCZz().GYuXt(Uri.parse(url))
            .wPARe("audio/mp4a-latm").K7hx3()
        Log.logError("Exoplayer", "======>start stream url stream=$url")

        // HLS for .m3u8 urls, the AAC mime type for .acc urls, a progressive source otherwise
        var source: tnM.K7hx
        // The literals are lowercased before matching, and the URL itself is not, so only a
        // lowercase ".m3u8" in the URL selects the HLS source.
        if (url.endsWith(".m3u8".lowercase(Locale.getDefault())) || url.contains(
                ".M3U8".lowercase(
                    Locale.getDefault()
                )
            )
        ) {
            source = HlsMediaSource.Factory(defaultDataSourceFactory).wPARe(false)
                .GYuXt(dUJX(4, false)).K7hx3(mediaItem)
        } else if (url.endsWith(".acc".lowercase(Locale.getDefault())) || url.contains(
                ".ACC".lowercase(Locale.getDefault())
            )
        ) {
            source = ddL5.o8cA(
                defaultDataSourceFactory,
                UwGA()
            )
                .LYAtR(mediaItemAAC)
        } else {
            source = ddL5.o8cA(
                defaultDataSourceFactory,
                UwGA()
            )
                .LYAtR(mediaItem)
        }
        registerPlayerListener()
        player?.K7hx3(source)
        player?.hUJdj()
        player?.oiDyY(true)
        // The status is set to PLAYING right away, before any player callback, so isPlaying is
        // already true when this method returns. Listener callbacks then overwrite it.
        playbackStatus = "PlaybackStatus_PLAYING"
        VCZz.wPARe().OfuR3(PlayPauseEvent(isPlaying))
    }


    fun getUserAgent(): String {
        return cQNX.DteHH(
            this,
            RadioService::class.java.simpleName
        )
    }

    override fun FrtFp(source: e0I.bI3N, dataSpec: CKub, isNetwork: Boolean) {

    }

    override fun K7hx3(source: e0I.bI3N, dataSpec: CKub, isNetwork: Boolean, bytes: Int) {

    }


    override fun LYAtR(source: e0I.bI3N, dataSpec: CKub, isNetwork: Boolean) {

    }

    override fun esrcQ(source: e0I.bI3N, dataSpec: CKub, isNetwork: Boolean) {
    }



    fun registerPlayerListener() {
        val playerListener = object : gJ4C.dUJX {

            override fun De6YC(mediaMetadata: yXB3) {
                super.De6YC(mediaMetadata)
            }

            override fun KGMBf(playWhenReady: Boolean, playbackState: Int) {
                super.KGMBf(playWhenReady, playbackState)
                when (playbackState) {
                    // idle
                    1 -> playbackStatus = "PlaybackStatus_IDLE"

                    // buffering
                    2 -> if (player?.Hp0wR() == true) {
                        VCZz.wPARe().OfuR3(PlayPauseEvent(true))
                        playbackStatus = "PlaybackStatus_PLAYING"
                    } else {
                        VCZz.wPARe().OfuR3(PlayPauseEvent(false))
                        playbackStatus = "PlaybackStatus_LOADING"
                    }

                    // ready
                    3 -> if (player != null) {
                        if (player?.Hp0wR() == true) {
                            VCZz.wPARe().OfuR3(PlayPauseEvent(true))
                            playbackStatus = "PlaybackStatus_PLAYING"
                        } else {
                            VCZz.wPARe().OfuR3(PlayPauseEvent(false))
                            playbackStatus = "PlaybackStatus_PAUSED"
                        }
                    }

                    // ended
                    4 -> {
                        VCZz.wPARe().OfuR3(PlayPauseEvent(false))
                        playbackStatus = "PlaybackStatus_STOPPED"
                    }

                    else -> playbackStatus = "PlaybackStatus_IDLE"
                }
                // An IDLE status leaves the notification as it is, but the status is still
                // broadcast below.
                if (getPlaybackStatus() != "PlaybackStatus_IDLE") {
                    notification?.update(getPlaybackStatus())
                }
                Tools.notifyPlaybackStatus(getPlaybackStatus())
            }

            override fun PbMcU(playWhenReady: Boolean, reason: Int) {
                super.PbMcU(playWhenReady, reason)
                Log.logDebug("TAG", "onPlayWhenReadyChanged: ")
            }

            override fun qdNkR(playing: Boolean) {
                super.qdNkR(playing)
                // This runs separately from the playback-state callback, and whichever fires last
                // decides playbackStatus.
                playbackStatus = if (playing) "PlaybackStatus_PLAYING" else "PlaybackStatus_PAUSED"
                notification?.update(getPlaybackStatus())
                Tools.notifyPlaybackStatus(getPlaybackStatus())
            }

            override fun vPc4W(error: PlaybackException) {
                super.vPc4W(error)
                errored = true
                Tools.notifyPlaybackStatus("PlaybackStatus_ERROR")
            }
        }
        this.playerListener = playerListener
        player?.QqmjF(playerListener)

    }

    fun registerPhoneStateListener() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                        // The service only marks itself as paused by a call if something was
                        // playing. A call that arrives while paused or stopped therefore never
                        // restarts playback.
                        if (isPlaying) {
                            pausedByCall = true
                            stop()
                        }
                    }

                    TelephonyManager.CALL_STATE_IDLE -> {
                        // Resuming restarts the stream from currentUrl through startStream. If
                        // currentUrl is null, nothing happens.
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
                // This is the same rule as the PhoneStateListener path, used on Android S and
                // newer. Ringing and off-hook both stop playback, and idle resumes only what a
                // call interrupted.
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

    fun play(url: String) {
        // The same URL toggles between playing and paused. A different URL pauses the current
        // stream and then starts the new one.
        if (currentUrl != null && currentUrl == url) {
            if (!isPlaying) startStream(currentUrl!!) else pause()
        } else {
            if (isPlaying) pause()
            startStream(url)
        }
    }


    /**
     * Media-session transport callbacks route into pause, stop and resume, so buttons and
     * notification actions share the service's own state handling.
     */
    private val mediaSessionCallback: MediaSessionCompat.o8cA =
        object : MediaSessionCompat.o8cA() {

            override fun FrtFp() {
                super.FrtFp()
                pause()
            }


            override fun Wqikf() {
                super.Wqikf()
                stop()
                // notification is created in onCreate, so this is non-null once the service
                // exists.
                notification!!.cancel()
            }


            override fun esrcQ() {
                super.esrcQ()
                resume()
            }
        }


    val isPlaying: Boolean
        get() {
            // Playing is derived only from the status string, not from the player. So the value is
            // only as current as the last place that set playbackStatus.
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
        // The lock is created once per service instance and reused by every startStream call. The
        // FULL_HIGH_PERF mode is meant to keep Wi-Fi active for streaming with the screen off.
        wifiLock = applicationContext.getSystemService(WIFI_SERVICE).let {
            it as WifiManager
        }.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiManager:mWifiLock")
        mediaSession =
            MediaSessionCompat(this, RadioService::class.java.simpleName, null, null)
        transportControls = mediaSession!!.LYAtR().LYAtR()
        mediaSession?.QxceK(true)
        mediaSession?.esrcQ(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        mediaSession?.gx2KG(MediaMetadataCompat.o8cA().K7hx3())
        mediaSession?.vej5n(mediaSessionCallback)
        // TelephonyCallback exists only from Android S on, so older versions fall back to the
        // deprecated PhoneStateListener. In both paths a SecurityException is logged and call
        // handling is then simply absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerTelephonyCallback()
        } else {
            registerPhoneStateListener()
        }
        // The player is built on the main thread here. The telephony callbacks are delivered on
        // the main looper too, so they can call stop and resume directly.
        mainHandler = Handler(Looper.getMainLooper())
        val database = QY2.K7hx.o8cA()
        val dataSourceFactory = OT9h(this, database)
        val builder = ExoPlayer.o8cA(this)
        builder.c4E4o(dataSourceFactory)
        player = builder.QxceK()
        registerPlayerListener()
        player?.oiDyY(true)
        // The service starts in IDLE, which is the status that lets onUnbind stop it.
        playbackStatus = "PlaybackStatus_IDLE"
    }

    fun pause() {
        player?.oiDyY(false)

        VCZz.wPARe().OfuR3(PlayPauseEvent(false))
        playbackStatus = "PlaybackStatus_PAUSED"
        audioManager?.abandonAudioFocus(this)
        releaseWifiLock()

    }

    private fun releaseWifiLock() {
        // The isHeld check keeps release from running on an unheld lock. Both pause and stop call
        // this, so it can run many times in a row.
        if (wifiLock != null && wifiLock!!.isHeld) {
            wifiLock?.release()
        }
    }

    fun stop() {
        player?.stop()
        VCZz.wPARe().OfuR3(PlayPauseEvent(false))
        playbackStatus = "PlaybackStatus_STOPPED"
        audioManager?.abandonAudioFocus(this)
        releaseWifiLock()
    }

    fun resume() {
        currentUrl?.let { startStream(it) }
    }


    override fun onDestroy() {
        // pause comes first so that the WifiLock is released and audio focus is abandoned before
        // the player is torn down.
        pause()
        player?.wPARe()
        playerListener?.let { player?.MMf85(it) }
        // The PhoneStateListener is unregistered only when no playback error was recorded.
        if (!errored) {
            if (telephonyManager != null && phoneStateListener != null) {
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
        }
        notification?.cancel()
        mediaSession?.ViwwL()
        try {
            // Any exception from unregistering is logged, so super.onDestroy still runs.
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
        // Unbinding stops the service only while it is still IDLE. A stream that is playing,
        // paused or stopped keeps the service alive after clients leave.
        if (playbackStatus == "PlaybackStatus_IDLE") {
            stopSelf()
        }
        return super.onUnbind(intent)
    }

    fun getStreamUrl(): String? {
        return currentUrl
    }

    fun isActive(): Boolean {
        // A null player counts as inactive, so this is safe to call before onCreate finishes.
        return player != null && player!!.b6M9F()
    }

    fun getPlaybackState(): Int {
        // This throws if called before onCreate has built the player.
        return player!!.LYAtR()
    }

    fun getPlaybackStatus():String?{
        return playbackStatus
    }

    fun getMediaSession(): MediaSessionCompat? {
        return mediaSession
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action
        // An intent with no action returns before audio focus is requested, and the system will
        // not restart the service for it.
        if (TextUtils.isEmpty(action)) return START_NOT_STICKY

        // If audio focus is not granted, playback is stopped and the service is not marked sticky.
        if (audioManager!!.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            stop()
            return START_NOT_STICKY
        }

        if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_PLAY", true)) {
            transportControls!!.LYAtR()
        } else if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_PAUSE", true)) {
            transportControls!!.K7hx3()
        } else if (action.equals("com.melriria.radiofrequencejurarfj.ACTION_STOP", true)) {
            transportControls!!.wPARe()
        }
        // With START_STICKY, the system may recreate the service after killing it and deliver a
        // null intent. The intent parameter is typed non-null.
        return START_STICKY
    }

    companion object
}
