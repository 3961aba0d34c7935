package app.spp.contract

import org.koin.core.context.GlobalContext
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import wallet.interactor.WalletInteractor

/**
 * Remembers [item], one of these methods, as the payment method the user last paid with: the
 * wallet keeps it, and the transfer confirmation reads it back (WalletInteractor.getPaymentMethod).
 */
fun List<PaymentMethod.Item>.saveLastUsed(item: PaymentMethod.Item) {
    if (item in this) {
        GlobalContext.get().get<WalletInteractor>().setPaymentMethod(item)
    }
}
