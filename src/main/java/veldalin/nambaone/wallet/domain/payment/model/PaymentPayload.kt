package veldalin.nambaone.wallet.domain.payment.model

import org.threeten.bp.ZonedDateTime
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * A payment request read from a payment link or QR: nothing yet ([Absent]), a request between
 * customers ([CustomerPayload]) or a merchant's bill ([MerchantPayload]).
 */
sealed class PaymentPayload {

    /** Sum to pay; zero unless the payload carries one. */
    open val paymentAmount: Amount
        get() = Amount.ZERO

    /** True when the payer may change the sum. */
    open fun amountCanBeChanged(): Boolean = true

    /** No payload loaded. */
    object Absent : PaymentPayload()

    data class CustomerPayload(
        val guid: String,
        val comment: String?,
        val payloadToken: String,
        val walletGuid: String,
        val expireAt: ZonedDateTime,
        val createdAt: ZonedDateTime
    ) : PaymentPayload() {
        /** The same as [payloadToken]. */
        val token: String
            get() = payloadToken
    }

    data class MerchantPayload(
        val walletGuid: String,
        val oneTime: Boolean,
        val amountCanBeChanged: Boolean,
        val displayDetails: PayloadDisplayDetail,
        val guid: String,
        val comment: String?,
        val payloadToken: String,
        val amount: Amount,
        val paymentDetails: PaymentPayloadDetail,
        val expireAt: ZonedDateTime,
        val createdAt: ZonedDateTime
    ) : PaymentPayload() {
        /** The same as [displayDetails]. */
        val displayDetail: PayloadDisplayDetail
            get() = displayDetails

        /** The same as [payloadToken]. */
        val token: String
            get() = payloadToken

        override val paymentAmount: Amount
            get() = amount

        override fun amountCanBeChanged(): Boolean = amountCanBeChanged
    }
}
