/*
 * Drives Google Play in-app updates for one activity. Construction requests the current update
 * info, and if an update is available it picks an immediate or flexible flow from the priority and
 * staleness. Construction also registers this object for install-state callbacks. When a flexible
 * download finishes, an indefinite snackbar offers to complete the install. The type of the last
 * started flow is kept in updateType, which checkForUpdate uses on resume to pick that flow up
 * again; unregisterListener undoes the registration made in init.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.melriria.radiofrequencejurarfj.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Locale

class InAppUpdate(private val activity: Activity) : InstallStateUpdatedListener {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Holds the type passed to the last startUpdate; until then it keeps its initial value, which
     * handleUpdateState compares against AppUpdateType constants.
     */
    private var updateType = 0
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out this flow's
     * result.
     */
    private val requestCode = 500

    init {
        // The info request completes later through this listener. A failed request reaches no
        // listener here and simply starts no flow.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo -> requestUpdateIfNeeded(this, appUpdateInfo) }

        // Register listener for flexible updates
        appUpdateManager.registerListener(this)
    }

    fun startUpdate(appUpdateInfo: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            type,
            activity, requestCode
        )
        // Recorded after the flow is launched so checkForUpdate knows which kind of update to pick
        // up again.
        updateType = type
    }

    fun onInstallStateChanged(state: InstallState) {
        // A downloaded update shows the snackbar offering to finish it.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * Play Core calls this for every install state change; only DOWNLOADED leads to any action.
     */
    override fun onStateUpdate(state: InstallState) {
        onInstallStateChanged(state)
    }

    // Call this in the onActivityResult from the main Activity
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying other request codes are ignored, so the activity can forward every
        // result here.
        if (requestCode == this.requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Log.logError("ERROR", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Reverses the registration made in init; until this is called the manager keeps a reference
     * to this object and its activity.
     */
    fun unregisterListener() {
        appUpdateManager.unregisterListener(this)
    }

    fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt, attached to the activity's content root, on screen
        // until the user acts or it is dismissed.
        val snackbar: Snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            activity.resources.getString(R.string.inapp_update_mssgg),
            Snackbar.LENGTH_INDEFINITE
        )
        // The action label is upper-cased with the device locale. Tapping it asks Play Core to
        // install the downloaded update, which restarts the app.
        snackbar.setAction(
            activity.resources.getString(R.string.inapp_update_action)
                .uppercase(Locale.getDefault())
        ) { view: View? ->
            // Complete the update
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    companion object {
        private fun requestUpdateIfNeeded(inAppUpdate: InAppUpdate, appUpdateInfo: AppUpdateInfo) {
            // Staleness thresholds scale with the update priority: 5 starts an immediate update at
            // once; 4 uses 5 days for immediate or 3 for flexible; 3 uses 30 or 15; 2 uses 90 or 30;
            // 1 starts a flexible update at once.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Priority 5 ignores staleness, and any priority outside 1 to 5 starts nothing.
                if (appUpdateInfo.updatePriority() == 5) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                } else if (appUpdateInfo.updatePriority() == 4) {
                    // For example, a staleness of 4 days fails the 5-day immediate check but
                    // passes the 3-day flexible check, so a flexible flow starts. A null staleness
                    // starts nothing. At 10 days with immediate disallowed, the flexible branch
                    // still runs.
                    val staleDays = appUpdateInfo.clientVersionStalenessDays()
                    if (staleDays != null && staleDays >= 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (staleDays != null && staleDays >= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } else if (appUpdateInfo.updatePriority() == 3) {
                    val staleDays = appUpdateInfo.clientVersionStalenessDays()
                    if (staleDays != null && staleDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (staleDays != null && staleDays >= 15 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } else if (appUpdateInfo.updatePriority() == 2) {
                    val staleDays = appUpdateInfo.clientVersionStalenessDays()
                    if (staleDays != null && staleDays >= 90 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (staleDays != null && staleDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } else if (appUpdateInfo.updatePriority() == 1) {
                    // Priority 1 starts a flexible flow without checking staleness or
                    // isUpdateTypeAllowed.
                    inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }

        /**
         * Used when resuming: a flexible update shows the snackbar once downloaded, an immediate
         * one restarts the flow while it is still in progress.
         */
        private fun handleUpdateState(inAppUpdate: InAppUpdate, appUpdateInfo: AppUpdateInfo) {
            // updateType lives on this instance, so after the activity and its InAppUpdate are
            // recreated it is back at its initial value.
            if (inAppUpdate.updateType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    inAppUpdate.showUpdateSnackbar()
                }
            } else if (inAppUpdate.updateType == AppUpdateType.IMMEDIATE) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    /**
     * Call on resume so a pending flexible install or interrupted immediate update is picked up
     * again.
     */
    fun checkForUpdate() {
        // The handler runs only when the request succeeds, once the fresh info arrives.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            handleUpdateState(
                this,
                appUpdateInfo
            )
        }
    }
}
