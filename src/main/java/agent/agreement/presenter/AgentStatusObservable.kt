package agent.agreement.presenter

import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Holds a nullable AgentStatus; null means no status has been received yet.
 */
internal class AgentStatusObservable(
    initialValue: AgentStatus?
) : ObservableProperty<AgentStatus?>(initialValue) {
    // The new status is only stored; nothing reacts to the change here.
    override fun afterChange(property: KProperty<*>, oldValue: AgentStatus?, newValue: AgentStatus?) {
    }
}
