/*
 * Fetches an account for the loaded service and the entered payload, then processes a payment of
 * the entered amount to that account, with the spinner shown in between.
 */
package app.wallet.list.toolbar

import app.spp.gateway.SppRepositoryImpl

class VerifyCoroutine(
    private val presenter: WithdrawAmountPresenter
) {
    suspend fun verify() {
        // With no service loaded, nothing runs and the spinner is never shown.
        val selectedService = presenter.selectedSpp ?: return

        (presenter.view as WithdrawPayloadFragment?)?.showLoading(true)

        val account = (presenter.serviceInteractor.remoteGateway as SppRepositoryImpl).fetchAccount(
            selectedService.id,
            selectedService.provider,
            presenter.amountInput,
        )
        presenter.serviceInteractor.processPayment(account.id, presenter.amount)

        (presenter.view as WithdrawPayloadFragment?)?.showLoading(false)
    }
}
