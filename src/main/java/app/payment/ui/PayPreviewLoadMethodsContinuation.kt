package app.payment.ui

// Resumes loading of the payment methods.
class PayPreviewLoadMethodsContinuation(private val presenter: PayPreviewPresenter) {
    suspend fun run() {
        // The same call as the load-methods task, without a launched job.
        presenter.loadPaymentMethods()
    }
}
