/*
 * Fetches the total cashback through the wallet interactor's remote gateway, cast to
 * WalletRestGateway.
 */
package wallet.interactor

import app.wallet.data.WalletRestGateway

class LoadCashBackBlock(private val interactor: WalletInteractor) {

    suspend operator fun invoke() = (interactor.walletRemoteGateway as WalletRestGateway).loadCashBack()
}
