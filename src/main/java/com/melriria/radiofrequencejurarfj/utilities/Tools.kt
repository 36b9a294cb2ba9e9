/*
 * Gathers shared helpers used across the app: a process-wide event broadcast list, Android version
 * and connectivity checks, dialogs, HTML stripping, ad request setup, main-thread delays and a
 * bottom sheet for favouriting or sharing an item. Everything lives in one singleton object, so
 * the listener list and the handler are shared by every caller. Connectivity checks feed the
 * network dialog, which re-checks the network to choose its text. The bottom sheet uses stripHtml
 * for its share text and FavouriteManager for the favourite state.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.melriria.radiofrequencejurarfj.R
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.AppConfig
import com.squareup.picasso.Picasso
import model.ShareContent
import notifications.PlaybackNotification
import viewbinding.BottomSheetBinding

@Suppress("SameParameterValue")
object Tools {

    /**
     * Bound to the main looper, so tasks passed to runDelayed always run on the UI thread,
     * whichever thread calls it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Stays null until the first addListener call, and notifyListeners returns early while it is
     * null.
     */
    private var listeners: ArrayList<EventListener>? = null
    /**
     * Never reassigned here, so getAlbumArtRes always returns this drawable.
     */
    private var albumArtRes = R.drawable.bg_album_art

    fun addListener(listener: EventListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        listeners!!.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners!!.remove(listener)
    }

    /**
     * Calls listeners in the order they were added. The list allows duplicates, so a listener
     * added twice gets each event twice.
     */
    fun notifyListeners(event: String?) {
        listeners ?: return
        for (listener in listeners!!) {
            listener.onEvent(event)
        }
    }

    interface EventListener {
        fun onEvent(event: String?)
    }


    fun isAtLeastS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * From API 31, a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is added
     * there. UPDATE_CURRENT makes an existing matching intent take the new extras.
     */
    fun getPendingIntentFlags(): Int {
        return if (isAtLeastS()) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Returns true with no UI when online. Otherwise it shows the dialog and returns false, so
     * callers can simply stop.
     */
    fun isConnectedOrShowError(activity: Activity): Boolean {
        return if (isNetworkAvailable(activity)) true else {
            showNetworkDialog(activity)
            false
        }
    }

    /**
     * A null context, or no active network (null capabilities), gives false. On Q and later, only
     * cellular, Wi-Fi or Ethernet transports count, so a network with only another transport
     * reports false. API 23–28 asks for the internet capability instead. Older releases fall back
     * to NetworkInfo.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        val ctx = context ?: return false
        val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?: return false
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo
            if (nwInfo == null || !nwInfo.isConnected) return false
            true
        }
    }

    @Suppress("DEPRECATION")
    fun showNetworkDialog(context: Activity, message: String? = null) {
        val builder = AlertDialog.Builder(context)
        if (isNetworkAvailable(context)) {
            builder.setMessage(context.resources.getString(R.string.dialog_connection_description) + if (message == null) "" else "\n$message")
            builder.setPositiveButton(context.resources.getString(R.string.ok), null)
            builder.setTitle(context.resources.getString(R.string.dialog_connection_title))
        } else {
            builder.setMessage(context.resources.getString(R.string.dialog_internet_description))
            builder.setPositiveButton(context.resources.getString(R.string.ok), null)
            builder.setTitle(context.resources.getString(R.string.dialog_internet_title))
        }
        // Showing a dialog on a finishing activity can throw a window token error, so the dialog
        // is skipped then.
        if (!context.isFinishing) {
            builder.show()
        }
    }

    /**
     * Shows the service's playback notification for the service's current status.
     */
    fun showNotification(notification: PlaybackNotification?) {
        // A null notification makes this a no-op.
        notification?.update(notification.service.getPlaybackStatus())
    }

    @Suppress("DEPRECATION")
    fun getAlbumArtRes(): Int {
        return albumArtRes
    }

    /**
     * A null input goes through HtmlCompat as an empty string, so the result is never null.
     */
    fun stripHtml(html: String?): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && html != null) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            HtmlCompat.fromHtml(html?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
    }


    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Throws on a null activity. The AppConfig flag chooses between the default and the app's own
     * banner unit id.
     */
    fun getBannerAdUnitId(activity: Activity?): String {
        return if (AppConfig.useDefaultAdUnit()) activity!!.getString(R.string.admob_banner_unit_id_default) else
            activity!!.getString(R.string.admob_banner_unit_id)
    }

    /**
     * The duration is in milliseconds. The task is wrapped in a new lambda, so callers get no
     * handle to cancel it.
     */
    fun runDelayed(duration: Long, task: () -> Unit) {
        mainHandler.postDelayed({ task() }, duration)
    }


    fun showBottomSheet(activity: Activity, response: ShareContent, runnable: (() -> Unit)? = null) {
        val favouriteManager = FavouriteManager(activity)
        val dialog = BottomSheetDialog(activity)
        val sheetView: View = activity.layoutInflater.inflate(R.layout.include_bottom_sheet, null)
        val sheetBinding = BottomSheetBinding.bind(sheetView)
        if (response.imageUrl.isNullOrEmpty().not()) {
            Picasso.get().load(response.imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .into(sheetBinding.sheetRadioImage)
        }
        sheetBinding.sheetRadioName.text = response.name
        sheetBinding.sheetCategoryName.text = response.category
        sheetBinding.txtFavorite.text = activity.resources.getString(R.string.option_set_favorite)
        sheetBinding.txtShare.text = activity.resources.getString(R.string.option_set_share)
        // A null id is looked up as -1. The result is read once and captured by the click handler
        // below; each click closes the sheet, so the value is never reused after a toggle.
        val isFavourite = favouriteManager.containsFavourite(response.id?:-1)
        if (isFavourite) {
            sheetBinding.imgFavorite.setImageResource(R.drawable.ic_drawer_favourite_selected)
            sheetBinding.txtFavorite.text = activity.resources.getString(R.string.option_unset_favorite)
        } else {
            sheetBinding.imgFavorite.setImageResource(R.drawable.ic_drawer_favorite)
            sheetBinding.txtFavorite.text = activity.resources.getString(R.string.option_set_favorite)
        }
        val btnFav: LinearLayout = sheetView.findViewById(R.id.btn_favorite)
        val btnShare: LinearLayout = sheetView.findViewById(R.id.btn_share)
        btnFav.setOnClickListener {
            // runnable is called only on removal, and before the favourite is removed.
            if (isFavourite) {
                runnable?.invoke()
                sheetBinding.imgFavorite.setImageResource(R.drawable.ic_drawer_favorite)
                favouriteManager.removeFavourite(response.id?:-1)
                Toast.makeText(activity, activity.getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show()
            } else {
                sheetBinding.imgFavorite.setImageResource(R.drawable.ic_drawer_favourite_selected)
                favouriteManager.addFavourite(response)
                Toast.makeText(activity, activity.getString(R.string.favorite_added), Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
        btnShare.setOnClickListener {
            // If nothing can handle ACTION_SEND, the exception is logged and the sheet stays open,
            // because dismiss comes after startActivity.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                val radioName = stripHtml(response.name)
                val shareText = stripHtml(activity.resources.getString(R.string.share_text))
                // The text is the stripped name, a blank line, the share text, a blank line, then
                // a store link built from this package name.
                intent.putExtra(Intent.EXTRA_TEXT, "$radioName\n\n$shareText\n\nhttps://play.google.com/store/apps/details?id=${activity.packageName}")
                intent.type = "text/plain"
                activity.startActivity(intent)
                dialog.dismiss()
            }catch (e: Exception) {
                Log.logException(e)
            }
        }
        // The content view must be set before show so the sheet opens with its layout.
        dialog.setContentView(sheetView)
        dialog.show()
        dialog.setOnDismissListener { dialog.dismiss() }
    }
}
