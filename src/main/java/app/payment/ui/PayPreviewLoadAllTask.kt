/*
 * Starts the details and methods loads at the same time and waits for both. After that, it
 * requests a payment for the selected method if that method is an item with an id. The loading
 * indicator stays on for the whole sequence, and any error is reported.
 */
package app.payment.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

// Loads details and methods in parallel, then recalculates for the selected payment method.
class PayPreviewLoadAllTask(private val presenter: PayPreviewPresenter) {
    suspend fun run(scope: CoroutineScope) {
        try {
            (presenter.view as PayPreviewFragment?)?.showLoading(true)

            // coroutineScope waits for its children and rethrows a child's failure, so
            // requestPayment runs only after both loads finish without error.
            coroutineScope {
                val jobs = arrayOf(
                    launch { PayPreviewLoadDetailsTask(presenter).run() },
                    launch { PayPreviewLoadMethodsTask(presenter).run() }
                )

                joinAll(*jobs)
            }

            // The request is skipped if selectedMethod isn't a PaymentMethod.Item or its id is
            // null.
            val id = (presenter.selectedMethod as? PaymentMethod.Item)?.id
            if (id != null) {
                presenter.requestPayment(id, presenter.amount, presenter.paymentLink)
            }
        } catch(ex: Exception) {
            (presenter.view as PayPreviewFragment?)?.reportError(ex)
        } finally {
            (presenter.view as PayPreviewFragment?)?.showLoading(false)
        }
    }
}
