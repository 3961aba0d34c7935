package unnamed

import v.i.a.f.a.d.c

internal class StateUpdateHandler(
    private val owner: InAppUpdateManager
) : (c) -> Unit {

    /**
     * Passes the state's field a to the owner as the status code.
     */
    override fun invoke(state: c) {
        owner.onUpdateStatus(state.a)
    }
}
