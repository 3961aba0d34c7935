/*
 * Implements the remote gateway by calling WalletApi and turning its response models into domain
 * models. Wallet responses are mapped field by field, and each nullable field is replaced with a
 * fixed default. Cashback is unwrapped from a nested total, and payment-method responses go
 * through the shared toPaymentMethodItem mapper.
 */
package app.wallet.data

import wallet.interactor.WalletRemoteGateway
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodRequest
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.nambaone.wallet.domain.wallet.model.EnumWalletImportance
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.TotalCashback
import veldalin.nambaone.wallet.domain.wallet.model.Wallet
import shared.model.mapper.toPaymentMethodItem

class WalletRestGateway(
    private val api: WalletApi
) : WalletRemoteGateway {

    override suspend fun getWallets(): List<Wallet> {
        return api.fetchWallets().map {
            // A missing publicId becomes PhoneNumber.EMPTY, a missing currency KGS, importance
            // BLOCKED and tier Elementary, while balance and both holds become Amount.ZERO; id,
            // createdAt, editedAt and balanceUpdatedAt pass through as they are.
            Wallet(
                number = it.publicId ?: PhoneNumber.EMPTY,
                id = it.id,
                status = it.status.orEmpty(),
                currency = it.currency ?: Currency.KGS,
                importance = it.importance ?: EnumWalletImportance.BLOCKED,
                createdAt = it.createdAt,
                editedAt = it.editedAt,
                balance = it.balance ?: Amount.ZERO,
                tier = it.tier ?: WalletTier.Elementary,
                debitBalanceHold = it.debitBalanceHold ?: Amount.ZERO,
                creditBalanceHold = it.creditBalanceHold ?: Amount.ZERO,
                balanceUpdatedAt = it.balanceUpdatedAt
            )
        }
    }

    override suspend fun loadCashBack(): TotalCashback {
        // Only the innermost total is null-checked, and a null value falls back to Amount.ZERO.
        val value = api.fetchTotalCashback().total.total ?: Amount.ZERO
        return TotalCashback(
            total = value
        )
    }

    override suspend fun getPaymentMethods(): List<PaymentMethod.Item> {
        return api.fetchPaymentMethods().map {
            it.toPaymentMethodItem()
        }
    }

    override suspend fun loadAvailablePaymentMethods(link: String): List<PaymentMethod.Item> {
        // The link string is sent as paymentLinkToken, and map keeps the server's order of
        // methods.
        return api.fetchPaymentMethodsForLink(
            request = PaymentMethodRequest(
                paymentLinkToken = link
            )
        ).map {
            it.toPaymentMethodItem()
        }
    }

}
