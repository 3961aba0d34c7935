package wallet.interactor

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.TotalCashback
import veldalin.nambaone.wallet.domain.wallet.model.Wallet

/**
 * Calls served by WalletRestGateway; callers still cast to WalletRestGateway before every call.
 */
interface WalletRemoteGateway {
    suspend fun getWallets(): List<Wallet>
    suspend fun loadCashBack(): TotalCashback
    suspend fun getPaymentMethods(): List<PaymentMethod.Item>
    suspend fun loadAvailablePaymentMethods(link: String): List<PaymentMethod.Item>
}
