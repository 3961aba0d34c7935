package app.sse.event

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StateObserver(
    private val initialValue: UpdatesState,
    initialState: UpdatesState,
    private val owner: UpdatesManager
) : ObservableProperty<UpdatesState>(initialState) {
    /**
     * Fires only on a real change, and every listener in the owner's list hears it.
     */
    override fun afterChange(property: KProperty<*>, oldValue: UpdatesState, newValue: UpdatesState) {
        if (oldValue != newValue) {
            owner.listeners.forEach { it.onStateChanged(newValue) }
        }
    }
}
