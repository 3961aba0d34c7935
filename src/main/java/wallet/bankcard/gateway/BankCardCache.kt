/*
 * Holds the bank-card list in memory as a state flow that starts as an empty list, for observers.
 */
package wallet.bankcard.gateway

import app.bankcard.gateway.BankCardLocalGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard

class BankCardCache : BankCardLocalGateway {
    val cards = MutableStateFlow(emptyList<BankCard>())
}
