package veldalin.nambaone.wallet.data.bankcard.model

import v.i.c.j0.b

/**
 * Holds one fee entry per payment method, as FeeTopupResponse items.
 */
data class FeeCardsResponse(
    @b("paymentMethods")
    val paymentMethods: List<FeeTopupResponse>
)
