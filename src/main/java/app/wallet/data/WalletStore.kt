/*
 * Holds wallet state in memory as MutableStateFlows: the wallet list, a single wallet and a
 * payment method item, which start empty or null.
 */
package app.wallet.data

import wallet.interactor.WalletLocalGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.Wallet

class WalletStore : WalletLocalGateway {
    val wallets = MutableStateFlow<List<Wallet>>(emptyList())
    val wallet = MutableStateFlow<Wallet?>(null)
    val paymentMethodItem = MutableStateFlow<PaymentMethod.Item?>(null)
}
