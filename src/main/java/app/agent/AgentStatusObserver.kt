/*
 * Refreshes the patent card on the profile screen each time a new agent status is assigned to this
 * delegated property, which starts at null. The card is filled only when the new status is
 * non-null, the presenter's view is a ProfileFragment and the status has a last patent. In any
 * other case the method returns and the card keeps what it showed before. The card shows either
 * the expiry date or the prolong button, its failure icon follows the failed flag, and its clicks
 * go to a PatentClickHandler bound to the fragment and this patent.
 */
package app.agent

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.setClickListener
import app.util.date.DateFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.agent.model.AgentStatus
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

internal class AgentStatusObserver(
    private val presenter: ProfilePresenter
) : ObservableProperty<AgentStatus?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: AgentStatus?,
        newValue: AgentStatus?
    ) {
        val agentStatus = newValue ?: return
        val signed = agentStatus.isAgentAgreementSigned
        if (presenter.view != null && signed) {
            // The stored flag is read but its value is not used
            presenter.agentInteractor.sharedPreferences
                .getBoolean(
                    "KEY_SHOW_AGENT_FAQ",
                    true
                )
        }
        val fragment = presenter.view as? ProfileFragment
            ?: return
        val patent = agentStatus.lastPatent
            ?: return
        fragment.view
            ?.findViewById<VeldalinExpandView>(R.id.myPatentView)!!
            .findViewById<View>(R.id.patentItemView)
            .also { patentItemView ->
                patentItemView.findViewById<TextView>(R.id.bottomTextView)
                    .text = DateFormatter.format(patent.expirationDate, fragment.requireContext())
                patentItemView.findViewById<TextView>(R.id.prolongButton)
                    .visibility = if (patent.isExpired) View.VISIBLE else View.GONE
                // The date line is the opposite of the prolong button, so exactly one of the two
                // is visible.
                patentItemView.findViewById<TextView>(R.id.bottomTextView)
                    .visibility = if (!patent.isExpired) View.VISIBLE else View.GONE
                patentItemView.findViewById<ImageView>(R.id.failureIconView)
                    .visibility = if (!patent.isFailed) View.GONE else View.VISIBLE
                patentItemView.setClickListener(
                    callback = PatentClickHandler(
                        screen = fragment,
                        patent = patent
                    )
                )
            }
    }
}
