package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo

internal class InAppUpdateManager(
    private val context: Context,
    @JvmField val preferences: SharedPreferences
) {

    private var updateManager: AppUpdateManager? = null

    @JvmField var installListener: AppUpdateInfo? = null

    private val stateCallback = StateUpdateHandler(this)

    private var installState = InstallState.IDLE

    private val stateFlow = MutableStateFlow(installState)

    /**
     * Only status 11 is acted on; every other status is ignored.
     */
    fun onUpdateStatus(status: Int) {
        when (status) {
            11 -> {
                // The state is published before the null check, so collectors see it even without
                // a manager.
                setInstallState(InstallState.READY_FOR_INSTALL)

                val updateManager = this.updateManager ?: return

                // Unregister the install state listener
                val listener = ListenerAdapter(stateCallback)
                updateManager.unregisterListener(listener)

                // Request completion of the update
                updateManager.completeUpdate()
            }
            else -> Unit
        }
    }

    fun setInstallState(state: InstallState) {
        // Emits only on change, so repeated statuses don't re-notify the flow.
        if (installState != state) {
            installState = state
            stateFlow.value = state
        }
    }
}
