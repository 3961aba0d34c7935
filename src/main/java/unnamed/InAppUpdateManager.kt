/*
 * Tracks the install state of an in-app update and publishes each change through a state flow.
 * Status codes reach onUpdateStatus from the StateUpdateHandler held in installStateListener; on
 * status 11 the state becomes READY_FOR_INSTALL and, when appUpdateManager is set, a listener is
 * unregistered and the update completed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo

internal class InAppUpdateManager(
    val context: Context,
    @JvmField val preferences: SharedPreferences
) {

    var appUpdateManager: AppUpdateManager? = null

    @JvmField var updateInfo: AppUpdateInfo? = null

    val appUpdateInfo: AppUpdateInfo? get() = updateInfo

    val installStateListener: (com.google.android.play.core.install.InstallState) -> Unit = StateUpdateHandler(this)

    var installState = InstallState.IDLE
        private set

    private val stateFlow = MutableStateFlow(installState)

    val state: kotlinx.coroutines.flow.Flow<InstallState> get() = stateFlow

    fun changeState(state: InstallState) = setInstallState(state)

    fun onUpdateStatus(status: Int) {
        when (status) {
            11 -> {
                setInstallState(InstallState.READY_FOR_INSTALL)

                // With no manager set, only the state changes.
                val updateManager = this.appUpdateManager ?: return

                // Unregister the install state listener
                val listener = ListenerAdapter(installStateListener)
                updateManager.unregisterListener(listener)

                // Request completion of the update
                updateManager.completeUpdate()
            }
            else -> Unit
        }
    }

    fun setInstallState(state: InstallState) {
        // Repeated states are dropped, so installState and the flow change together and only on a
        // real change.
        if (installState != state) {
            installState = state
            stateFlow.value = state
        }
    }
}
