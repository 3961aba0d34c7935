package app.bankcard.gateway

import wallet.bankcard.gateway.BankCardCache
import wallet.bankcard.gateway.BankCardRestGateway

class LoadCard(
    private val interactor: BankCardInteractor
) {

    /**
     * An empty result marks no card primary but still replaces the cached list.
     */
    suspend operator fun invoke() {
        val cache = interactor.localGateway
        // If loading throws, the cache keeps its previous cards.
        val cards = (interactor.remoteGateway as BankCardRestGateway).loadCard()

        // The first card in the list is marked as the primary one
        cards.firstOrNull()?.isPrimary = true

        (cache as BankCardCache).cards.value = cards
    }
}
