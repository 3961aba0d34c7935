package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import v.i.a.f.a.a.s_2
import v.i.a.f.a.a.u_2

internal class InAppUpdateManager(
    private val context: Context,
    private val preferences: SharedPreferences
) {

    private var updateManager: v.i.a.f.a.a.d? = null

    private var installListener: s_2? = null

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
                // Locks nest as manager, then registry; taking them in the opposite order
                // elsewhere could deadlock.
                synchronized(updateManager) {
                    val listenerRegistry = updateManager.b
                    synchronized(listenerRegistry) {
                        listenerRegistry.a.a(4, "unregisterListener", arrayOfNulls<Any>(0))
                        u_2.h(listener, "Unregistered Play Core listener should not be null.")
                        listenerRegistry.d.remove(listener)
                        listenerRegistry.c()
                    }
                }

                // Request completion of the update
                val updateService = updateManager.a
                val packageName = updateManager.c.packageName
                // With updateService.a null, o.b() is called and no completion is requested.
                if (updateService.a == null) {
                    v.i.a.f.a.a.o.b()
                } else {
                    v.i.a.f.a.a.o.e.a(4, "completeUpdate(%s)", arrayOf<Any?>(packageName))
                    val taskSource = v.i.a.f.a.h.m<Void>()
                    updateService.a.b(v.i.a.f.a.a.k(updateService, taskSource, taskSource, packageName))
                }
            }
            else -> Unit
        }
    }

    private fun setInstallState(state: InstallState) {
        // Emits only on change, so repeated statuses don't re-notify the flow.
        if (installState != state) {
            installState = state
            stateFlow.value = state
        }
    }
}
