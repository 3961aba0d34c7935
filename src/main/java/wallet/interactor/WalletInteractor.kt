/*
 * Keeps the current wallet and the selected payment method in WalletStore and fills them from
 * WalletRestGateway. Within this class, awaitCurrentWallet is the only method that fetches
 * wallets, and loadWallet forwards to it. Both gateways are cast to those concrete types on every
 * use.
 */
package wallet.interactor

import app.wallet.data.WalletRestGateway
import app.wallet.data.WalletStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.Wallet

class WalletInteractor(
    val walletLocalGateway: WalletLocalGateway,
    val walletRemoteGateway: WalletRemoteGateway
) {

    /**
     * Returns the cached wallet when one is present. Otherwise it fetches all wallets, stores the
     * list and makes the first one current. Example: with refresh=true and a server list [A, B],
     * it clears the cache, stores both and returns A. An empty list stores null and returns null,
     * so the next call fetches again.
     */
    suspend fun awaitCurrentWallet(refresh: Boolean): Wallet? = withContext(Dispatchers.IO) {
        if (refresh) {
            val store = walletLocalGateway as WalletStore
            store.wallets.value = emptyList()
            store.wallet.value = null
        }
        (walletLocalGateway as WalletStore).wallet.value ?: run {
            val store = walletLocalGateway as WalletStore
            (walletRemoteGateway as WalletRestGateway).getWallets().apply {
                store.wallets.value = this
                store.wallet.value = firstOrNull()
            }
            return@run (walletLocalGateway as WalletStore).wallet.value
        }
    }

    fun getPaymentMethod(): PaymentMethod.Item? = (walletLocalGateway as WalletStore).paymentMethodItem.value

    /** Same as setPaymentMethod. */
    fun savePaymentMethod(item: PaymentMethod.Item) = setPaymentMethod(item)

    fun setPaymentMethod(item: PaymentMethod.Item) {
        (walletLocalGateway as WalletStore).paymentMethodItem.value = item
    }

    /** The remote gateway under the shorter names callers use. */
    val remoteGateway: WalletRemoteGateway get() = walletRemoteGateway
    val gateway: WalletRemoteGateway get() = walletRemoteGateway

    /** Same as awaitCurrentWallet. */
    suspend fun loadWallet(refresh: Boolean): Wallet? = awaitCurrentWallet(refresh)

    /** The total cashback of the wallet. */
    suspend fun loadCashBackBlock() = LoadCashBackBlock(this)()
}
