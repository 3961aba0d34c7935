package app.wallet.client.payment.details

import android.content.Context
import app.payment.details.PaymentDetailsFactory
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Detail rows of a payment preview (see PaymentDetailsFactory): [serviceFee] is shown as the
 * commission and [paymentAmount] as the total; a negative fee or reward hides its row.
 */
fun buildDetails(
    context: Context,
    payee: String = "",
    amount: Amount,
    serviceFee: Amount = Amount(-1L),
    reward: Amount = Amount(-1L),
    paymentAmount: Amount
) = PaymentDetailsFactory.buildDetails(context, payee, amount, serviceFee, reward, paymentAmount)
