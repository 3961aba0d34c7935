/*
 * Sends a payment of the given amount for a service id through the remote service API and returns
 * nothing.
 */
package app.spp.gateway2

import app.spp.gateway.SppRepositoryImpl
import veldalin.nambaone.wallet.data.spp.model.ServicePayRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount

suspend fun processCoroutine(interactor: SppInteractor, serviceId: Int, amount: Amount) {
    val request = ServicePayRequest(amount)
    (interactor.remoteGateway as SppRepositoryImpl).serviceApi.processPayment(serviceId, request)
}
