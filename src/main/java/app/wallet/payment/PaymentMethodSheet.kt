package app.wallet.payment

import androidx.fragment.app.FragmentManager
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod

/**
 * The topup screen's payment method sheet: holds the items and the two callbacks that
 * PaymentMethodClickListener sets, and shows them in a PaymentMethodPickerFragment.
 */
class PaymentMethodSheet {
    @JvmField var items: List<PaymentMethod.Item> = emptyList()
    @JvmField var itemClickListener: ((PaymentMethod.Item) -> Unit)? = null
    @JvmField var newCardClickListener: (() -> Unit)? = null

    fun show(manager: FragmentManager, tag: String?) {
        val picker = PaymentMethodPickerFragment()
        picker.items = items
        picker.onItemSelected = itemClickListener
        picker.onDismiss = newCardClickListener
        picker.show(manager, tag)
    }
}
