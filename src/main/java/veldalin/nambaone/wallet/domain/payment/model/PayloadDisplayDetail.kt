package veldalin.nambaone.wallet.domain.payment.model

/**
 * Display details of a payment payload
 */

data class PayloadDisplayDetail(
    val elements: List<DisplayDetailElement>,
    val commentable: Boolean,
    val payeeDetail: PayloadPayeeDetail
)
