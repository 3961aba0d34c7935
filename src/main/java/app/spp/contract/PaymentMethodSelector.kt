/*
 * A callback that stores the picked payment method item on the transfer presenter and then redraws
 * the picker through the presenter's view.
 */
package app.spp.contract

import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

class PaymentMethodSelector(private val transferFragment: TransferFragment) :
    (PaymentMethod.Item) -> Unit {
    override fun invoke(item: PaymentMethod.Item) {
        val presenter = transferFragment.presenter
        presenter.selectedMethod = item
        // The view is nullable, so with no view attached the selection is stored but nothing is
        // redrawn.
        presenter.view?.setSelectedMethods(item)
    }
}
