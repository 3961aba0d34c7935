/*
 * Runs the submit step. It takes the most specific address name from the presenter and asks the
 * remote gateway for the activities at that address. It then starts the amount calculation with
 * the first activity's value. Loading is shown first and hidden in finally on every path: early
 * return, empty result, error or success.
 */
package agent.patentconfirm.util

import app.agent.remote.AgentRemoteGateway
import app.ui.dialog2.showMessageDialog
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R

class PatentPayloadAddressActivitiesLoader(private val presenter: PatentPayloadPresenter) {
    suspend fun load() {
        presenter.view?.showLoading(true)
        try {
            // Locality wins over district, then region; if all are null this returns and finally
            // still hides loading.
            val addressName =
                presenter.locality ?: presenter.district ?: presenter.region ?: return

            val gateway = presenter.agentInteractor.remoteGateway as AgentRemoteGateway
            val response = gateway.getAddressActivities(addressName)

            // No activities for the address means a message dialog and no calculation.
            if (response.isEmpty()) {
                presenter.view?.let {
                    showMessageDialog(
                        it,
                        R.string.agent_patent_not_available_in_this_district,
                        null
                    )
                }
                return
            }

            val activity = response.first()
            val codeOfActivityD =  activity.value
            // The calculation runs as a separate coroutine on the presenter, so load returns and
            // hides loading without waiting for it to finish.
            presenter.launch {
                CalculateAmountCoroutine(presenter, addressName, codeOfActivityD).invoke()
            }

        } catch (e: Exception) {
            // Exceptions are reported to the view, including a failed cast of the gateway.
            presenter.view?.reportError(e)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
