package app.payment.ui

// Resumes loading of the payment details.
class PayPreviewLoadDetailsContinuation(private val presenter: PayPreviewPresenter) {
    suspend fun run() {
        // The same call as the load-details task, without a launched job.
        presenter.loadPaymentDetails()
    }
}
