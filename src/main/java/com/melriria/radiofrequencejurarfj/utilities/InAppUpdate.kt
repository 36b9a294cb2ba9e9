package com.melriria.radiofrequencejurarfj.utilities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import bOy.VCZz
import bOy.o8cA
import com.melriria.radiofrequencejurarfj.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import java.util.Locale
import uHX.K7hx

/**
 * Listens for install state changes and decides, from the update info, whether to start an update.
 */
class InAppUpdate(private val activity: Activity) : K7hx<InstallState> {
    private val appUpdateManager: o8cA = VCZz.K7hx3(activity)
    private var updateType = 0
    private val requestCode = 500

    init {
        // Update info is fetched as soon as the object is built, so an update may be requested
        // immediately.
        appUpdateManager.wPARe().addOnSuccessListener { appUpdateInfo: bOy.K7hx -> requestUpdateIfNeeded(this, appUpdateInfo) }

        // Register listener for flexible updates
        appUpdateManager.ViwwL(this)
    }

    fun startUpdate(appUpdateInfo: bOy.K7hx, type: Int) {
        appUpdateManager.GYuXt(
            appUpdateInfo,
            type,
            activity, requestCode
        )
        // Recorded only after the flow is started; handleUpdateState reads it to decide how to
        // resume.
        updateType = type
    }

    fun onInstallStateChanged(state: InstallState) {
        // State 11 shows the snackbar offering to finish the update.
        if (state.wPARe() == 11) {
            showUpdateSnackbar()
        }
    }

    override fun K7hx3(state: InstallState) {
        onInstallStateChanged(state)
    }

    // Call this in the onActivityResult from the main Activity
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for this class's request code are handled; a non-OK result is just logged.
        if (requestCode == this.requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Log.logError("ERROR", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Call when the activity is done, so the listener does not keep the activity alive.
     */
    fun unregisterListener() {
        appUpdateManager.K7hx3(this)
    }

    fun showUpdateSnackbar() {
        val snackbar: Snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            activity.resources.getString(R.string.inapp_update_mssgg),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            activity.resources.getString(R.string.inapp_update_action)
                .uppercase(Locale.getDefault())
        ) { view: View? ->
            // Complete the update
            appUpdateManager.LYAtR()
        }
        snackbar.nGv5Z(Color.WHITE)
        snackbar.oiwOW()
    }

    companion object {
        private fun requestUpdateIfNeeded(inAppUpdate: InAppUpdate, appUpdateInfo: bOy.K7hx) {
            // Staleness thresholds scale with the QxceK value: 5 starts type 1 at once; 4 uses 5
            // days for type 1 or 3 for type 0; 3 uses 30 or 15; 2 uses 90 or 30; 1 starts type 0
            // at once.
            if (appUpdateInfo.ViwwL() == 2) {
                if (appUpdateInfo.QxceK() == 5) {
                    if (appUpdateInfo.wPARe(1)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 1)
                    }
                } else if (appUpdateInfo.QxceK() == 4) {
                    val staleDays = appUpdateInfo.K7hx3()
                    // A null staleness count never triggers an update in these branches.
                    if (staleDays != null && staleDays >= 5 && appUpdateInfo.wPARe(1)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 1)
                    } else if (staleDays != null && staleDays >= 3 && appUpdateInfo.wPARe(0)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 0)
                    }
                } else if (appUpdateInfo.QxceK() == 3) {
                    val staleDays = appUpdateInfo.K7hx3()
                    if (staleDays != null && staleDays >= 30 && appUpdateInfo.wPARe(1)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 1)
                    } else if (staleDays != null && staleDays >= 15 && appUpdateInfo.wPARe(0)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 0)
                    }
                } else if (appUpdateInfo.QxceK() == 2) {
                    val staleDays = appUpdateInfo.K7hx3()
                    if (staleDays != null && staleDays >= 90 && appUpdateInfo.wPARe(1)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 1)
                    } else if (staleDays != null && staleDays >= 30 && appUpdateInfo.wPARe(0)) {
                        inAppUpdate.startUpdate(appUpdateInfo, 0)
                    }
                } else if (appUpdateInfo.QxceK() == 1) {
                    inAppUpdate.startUpdate(appUpdateInfo, 0)
                }
            }
        }

        /**
         * Used when resuming: type 0 shows the snackbar on state 11, type 1 restarts the flow on
         * ViwwL value 3.
         */
        private fun handleUpdateState(inAppUpdate: InAppUpdate, appUpdateInfo: bOy.K7hx) {
            if (inAppUpdate.updateType == 0) {
                if (appUpdateInfo.LYAtR() == 11) {
                    inAppUpdate.showUpdateSnackbar()
                }
            } else if (inAppUpdate.updateType == 1) {
                if (appUpdateInfo.ViwwL() == 3) {
                    inAppUpdate.startUpdate(appUpdateInfo, 1)
                }
            }
        }
    }

    /**
     * Call on resume so a pending flexible install or interrupted type 1 update is picked up
     * again.
     */
    fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager.wPARe()
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: bOy.K7hx ->
            handleUpdateState(
                this,
                appUpdateInfo
            )
        }
    }
}
