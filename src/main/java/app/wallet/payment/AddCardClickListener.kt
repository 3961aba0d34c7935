/*
 * Tapping the add-card row only runs the picker's onDismiss callback, if one is set.
 */
package app.wallet.payment

import android.view.View

internal class AddCardClickListener(
    private val picker: PaymentMethodPickerFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        picker.onDismiss?.invoke()
    }
}
