/*
 * Wraps the top-up fee lookup for one amount; BankCardInteractor.calculateFee builds and invokes
 * it.
 */
package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.domain.shared.model.Amount

class CalculateFee(
    private val interactor: BankCardInteractor,
    private val amount: Amount,
) {
    suspend operator fun invoke() =
         (interactor.remoteGateway as BankCardRestGateway).loadTopupFee(amount)

}
