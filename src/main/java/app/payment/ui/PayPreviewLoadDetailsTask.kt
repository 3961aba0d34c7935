package app.payment.ui

// Loads the payment details inside a launched child job.
class PayPreviewLoadDetailsTask(private val presenter: PayPreviewPresenter) {
    suspend fun run() {
        // Exceptions are not caught here; they fail the launched job.
        presenter.loadPaymentDetails()
    }
}
