package veldalin.wallet.nambaone.payment.details

import android.content.Context
import app.payment.details.PaymentDetailsFactory
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Detail rows of a confirmation (see PaymentDetailsFactory): [paymentAmount] is the amount sent,
 * [totalAmount] is shown as the total, [fee] as the commission; a negative fee or reward hides
 * its row.
 */
fun buildDetails(
    context: Context,
    payeeNumber: String,
    totalAmount: Amount,
    paymentAmount: Amount,
    fee: Amount = Amount(-1L),
    reward: Amount = Amount(-1L)
) = PaymentDetailsFactory.buildDetails(context, payeeNumber, paymentAmount, fee, reward, totalAmount)
