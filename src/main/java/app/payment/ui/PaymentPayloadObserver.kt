/*
 * Reacts to each PaymentPayload assigned to the presenter's delegated property. An absent payload
 * shows an error dialog. A merchant payload fixes the presenter's amount when it cannot be
 * changed, logs a screen event, and fills the fragment's payee row, apply button and amount field.
 * As a Kotlin property delegate, afterChange runs after every assignment, even when the new value
 * equals the old one.
 */
package app.payment.ui

import android.view.View
import app.ui.dialog2.showMessageDialog
import app.analytics.requestFocusSafely
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import veldalin.wallet.nambaone.uikit.widget.RowItemView

class PaymentPayloadObserver(
    initialValue: PaymentPayload,
    val presenter: PaymentPreviewPresenter
) : ObservableProperty<PaymentPayload>(initialValue) {
    public override fun afterChange(
        property: KProperty<*>,
        oldValue: PaymentPayload,
        newValue: PaymentPayload
    ) {
        // The dialog appears only if the presenter has an attached view, and nothing else is
        // updated for an absent payload.
        if (newValue is PaymentPayload.Absent) {
            (presenter.view as PaymentFragment?)?.showMessageDialog(R.string.error_occurred, null)
            return
        }

        val paymentPayload = (newValue as PaymentPayload.MerchantPayload)
        val displayElement = paymentPayload.displayDetail
        val editableAmount = paymentPayload.amountCanBeChanged
        // A fixed amount replaces whatever the presenter held, so the payment uses the payload's
        // amount; an editable one leaves the current value in place.
        if (!editableAmount) {
            presenter.amount = newValue.paymentAmount
        }

        presenter.analyticsInteractor.analytics.trackEvent(
            "payment_screen", arrayOf(
            "category" to "Services",
            "description" to "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043f\u0435\u0440\u0435\u0448\u0435\u043b \u043d\u0430 \u044d\u043a\u0440\u0430\u043d \u043e\u043f\u043b\u0430\u0442\u044b \u0443\u0441\u043b\u0443\u0433",
            "service_type" to displayElement.payeeDetail.title
        ))

        // With no attached view, the UI updates are skipped, while the amount and the analytics
        // event above still take effect.
        presenter.view?.let {
            val title = displayElement.payeeDetail.title
            val icon = displayElement.payeeDetail.icon
            val subtitle = displayElement.payeeDetail.subtitle
            val isEditable = paymentPayload.amountCanBeChanged
            val fragment = it as PaymentFragment
            // Shows the payee row, enables paying and offers the amount field only when it can be edited
            fragment.view!!.findViewById<RowItemView>(R.id.serviceItemView).setData(title, subtitle, icon)
            fragment.view!!.findViewById<RowItemView>(R.id.serviceItemView).visibility = View.VISIBLE
            fragment.view!!.findViewById<ProgressButton>(R.id.applyButton).isEnabled = true
            fragment.view!!.findViewById<VeldalinTextField>(R.id.editText).visibility =
                if (isEditable) View.VISIBLE else View.GONE
            if (isEditable) {
                fragment.view!!.findViewById<VeldalinTextField>(R.id.editText).editText.requestFocusSafely()
            }
        }
    }
}
