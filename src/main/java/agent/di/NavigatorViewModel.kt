package agent.di

import app.privanex.events.PrivaNexEventSource
import app.ui.focus.BaseViewModel
import events.local.EventRegistrar

/**
 * View model of AgentContainerFragment. While the container is resumed, [listener] (the card
 * attach events of the agent flow) is registered with [registrar] so the SSE stream delivers them.
 */
class NavigatorViewModel(
    val registrar: EventRegistrar,
    privaNexEventSource: PrivaNexEventSource
) : BaseViewModel<AgentNavigationHost>() {

    /** The receiver the container registers in onResume and unregisters in onStop. */
    val listener: PrivaNexEventSource = privaNexEventSource

    /** Binds the container as this view model's view when it places its first screen. */
    fun bind(host: AgentNavigationHost) {
        attachView(host)
    }
}
