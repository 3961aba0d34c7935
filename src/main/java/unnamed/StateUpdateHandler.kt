package unnamed

import com.google.android.play.core.install.InstallState

internal class StateUpdateHandler(
    private val owner: InAppUpdateManager
) : (InstallState) -> Unit {

    /**
     * Passes the state's install status to the owner as the status code.
     */
    override fun invoke(state: InstallState) {
        owner.onUpdateStatus(state.installStatus())
    }
}
