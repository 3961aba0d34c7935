/*
 * Callable that opens the details screen through the preview fragment's router.
 */
package app.payment.ui


class CloseAction(private val fragment: PaymentPreviewFragment) : () -> Unit {

    override fun invoke() {
        fragment.router.openDetailsScreen()
    }
}
