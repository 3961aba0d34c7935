package app.spp.contract

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

/**
 * The payment method the user last paid with, kept while the app runs.
 */
object LastUsedPaymentMethod {
    var item: PaymentMethod.Item? = null
}

/**
 * Remembers [item], one of these methods, as the last one used.
 */
fun List<PaymentMethod.Item>.saveLastUsed(item: PaymentMethod.Item) {
    if (item in this) {
        LastUsedPaymentMethod.item = item
    }
}
