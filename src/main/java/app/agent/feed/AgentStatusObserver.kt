/*
 * Property delegate behind AgentFeedPresenter.agentStatus. Its starting value is null, and after
 * each assignment it sets the second and third step buttons of the attached feed fragment from the
 * new status. When no view is attached, nothing is updated.
 */
package app.agent.feed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.StateButton

// Updates the step buttons whenever the agent status changes.
internal class AgentStatusObserver(private val presenter: AgentFeedPresenter) : ObservableProperty<AgentStatus?>(null) {

    /**
     * Runs after every assignment, even when the value is unchanged; a null status counts as
     * agreement not signed.
     */
    override fun afterChange(property: KProperty<*>, oldValue: AgentStatus?, newValue: AgentStatus?) {
        (presenter.view as AgentFeedFragment?)?.let {
            it.requireView().findViewById<StateButton>(R.id.thirdStepButton).setState(newValue?.isAgentAgreementSigned == true)
        }
        // The second step is set only when a last patent exists and is active; a null status or
        // patent clears it.
        if (newValue?.lastPatent?.isActive == true) {
            (presenter.view as AgentFeedFragment?)?.let {
                it.requireView().findViewById<StateButton>(R.id.secondStepButton).setState(true)
            }
        } else {
            (presenter.view as AgentFeedFragment?)?.let {
                it.requireView().findViewById<StateButton>(R.id.secondStepButton).setState(false)
            }
        }
    }
}
