package app.payment.ui

// Loads the payment methods inside a launched child job.
class PayPreviewLoadMethodsTask(private val presenter: PayPreviewPresenter) {
    suspend fun run() {
        // Exceptions are not caught here; they fail the launched job.
        presenter.loadPaymentMethods()
    }
}
