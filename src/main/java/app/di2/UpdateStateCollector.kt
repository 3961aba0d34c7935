/*
 * On each emission, checks the activity's update holder and starts the in-app update flow when the
 * holder has an update manager, update info, and state READY_FOR_DOWNLOAD.
 */
package app.di2

import kotlinx.coroutines.flow.FlowCollector
import veldalin.wallet.nambaone.MainActivity
import unnamed.InstallState

internal class UpdateStateCollector(private val activity: MainActivity) : FlowCollector<InstallState> {

    override suspend fun emit(value: InstallState) {

        activity.updateManagerHolder.also { manager ->

            if (manager.appUpdateManager != null) {
                val installListener = manager.appUpdateInfo

                // The check reads the holder's stored state, not the emitted value.
                if (installListener != null && manager.installState == InstallState.READY_FOR_DOWNLOAD) {
                    val values = InstallState.DOWNLOADING
                    // State becomes DOWNLOADING before the flow starts, so later emissions fail
                    // the READY_FOR_DOWNLOAD check and the flow is not launched twice.
                    manager.setInstallState(values)

                    try {
                        val updateManager = manager.appUpdateManager
                        // Starts the update flow with request code 999
                        updateManager!!.startUpdateFlowForResult(installListener, 0, activity, 999)
                    } catch (e: Exception) {
                        // On failure the state moves to FINISHED, so this collector never retries
                        // the launch.
                        manager.setInstallState(InstallState.FINISHED)
                    }
                }
            }
        }
    }
}
