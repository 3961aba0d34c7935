/*
 * Backs the presenter's paymentPayload and updates the confirmation screen after every assignment.
 * An Absent payload shows a message dialog with error_occurred. Any other payload is read as a
 * MerchantPayload, and its payee detail fills the service row with title, subtitle and icon.
 * Nothing is shown while the presenter has no view.
 */
package wallet.pay.confirm

import android.view.View
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.payment.model.PayloadDisplayDetail
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.RowItemView

class PaymentPayloadProperty(
    initialValue: PaymentPayload,
    private val presenter: PayConfirmPresenter
) : ObservableProperty<PaymentPayload>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PaymentPayload,
        newValue: PaymentPayload
    ) {
        // ObservableProperty calls this after the new value is stored on every set, so assigning
        // an equal payload again still redraws the row or shows the dialog again.
        when (newValue) {
            is PaymentPayload.Absent -> {
                presenter.view?.let { view: PayConfirmView ->
                    (view as BaseFragment).showMessageDialog(R.string.error_occurred, null)
                }
            }
            else -> {
                // Every non-Absent value is read as a MerchantPayload to reach its display detail.
                val displayDetail: PayloadDisplayDetail =
                    (newValue as PaymentPayload.MerchantPayload).displayDetail
                presenter.view?.let { view: PayConfirmView ->
                    ((view as PayConfirmFragment)
                        .view
                        ?.findViewById<View>(R.id.serviceItemView) as RowItemView)
                        .setData(
                            displayDetail.payeeDetail.title,
                            displayDetail.payeeDetail.subtitle,
                            displayDetail.payeeDetail.icon
                        )
                }
            }
        }
    }

}
