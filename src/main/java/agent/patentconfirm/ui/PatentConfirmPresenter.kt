/*
 * Holds the patent form's chosen renewal period, fetches the patent total for it from
 * AgentInteractor, and keeps the returned total and patent id for the screen. Callers set
 * selectedPeriod first and then call refreshAmount, because changing the period alone fetches
 * nothing. Each fetch runs in a coroutine launched from the view model. Loading is shown before
 * the fetch and hidden after it, whether the fetch succeeds or fails.
 */
package agent.patentconfirm.ui

import agent.interactor.AgentInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount

class PatentConfirmPresenter(
    private val agentInteractor: AgentInteractor,
    val email: String,
    val workAddress: String,
    private val districtId: String,
    private val activityId: String
) : BaseViewModel<PatentAddressView>(), ViewPresenter<PatentAddressView> {

    /**
     * Every RenewalPeriod value, in declaration order.
     */
    val periodOptions: List<RenewalPeriod> = RenewalPeriod.values().toList()
    private var period = RenewalPeriod.MONTH
    private var agentPatentId: String? = null

    private var totalAmount = Amount.ZERO

    private fun calculate() {
        launch {
            try {
                // View calls are null-safe, so with no attached view the fetch still runs and its
                // results are only stored.
                view?.showLoading(true)
                val amount =
                    agentInteractor.fetchPatentAmount(email, workAddress, period.period, districtId, activityId)
                totalAmount = amount.totalAmount
                agentPatentId = amount.agentPatentId
                view?.showAmount(totalAmount)

            } catch (e: Exception) {
                view?.reportError(e)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    /** The periods offered, as the screen lists them. */
    val periods: List<RenewalPeriod> get() = periodOptions

    var selectedPeriod: RenewalPeriod
        get() = period
        set(value) {
            period = value
        }

    /** The patent total last shown (given by the screen, then recalculated). */
    var amount: Amount
        get() = totalAmount
        set(value) {
            totalAmount = value
        }

    var patentId: String?
        get() = agentPatentId
        set(value) {
            agentPatentId = value
        }

    /** Recalculates the patent amount for the selected period. */
    fun refreshAmount() = calculate()
}
