/*
 * Forwards the payment dialog's update callback to the presenter, which refreshes the payment
 * list.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import kg.nambaway.client.ui.payment.PaymentDialog

internal class MainFragmentPaymentUpdatedListener(private val fragment: MainFragment) : PaymentDialog.OnPaymentUpdatedListener {

    override fun onPaymentUpdated() {
        fragment.presenter.refreshPaymentList()
    }
}
