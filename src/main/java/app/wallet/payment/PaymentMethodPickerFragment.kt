/*
 * Bottom sheet that lists payment methods and reports the user's choice through the onItemSelected
 * and onDismiss callbacks. The caller sets items and callbacks before the view is created;
 * onViewCreated hands the items to PaymentMethodAdapter once. Row clicks run inside the
 * presenter's launch and reach the fragment through presenter.view, which onDetach clears. The
 * add-card row reuses the item layout and also ends in onDismiss.
 */
package app.wallet.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setClickListener
import app.sheet.BaseBottomSheet
import app.ui.util.getThemeColor
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import androidx.appcompat.app.AlertDialog as n

internal class PaymentMethodPickerFragment : BaseBottomSheet(R.layout.fragment_payment_method_picker), PaymentMethodPickerView {

    /**
     * Resolved on first access through PickerViewModelProvider with a fragment-scoped
     * ViewModelOwner.
     */
    private val viewModel: PaymentMethodPickerPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        PickerViewModelProvider(this, null, null, FragmentViewModelStoreProvider(this), null)
    ).also {
        // Registered during construction, with the Lazy itself passed to the observer rather than
        // the resolved presenter.
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    private val adapter = PaymentMethodAdapter { method, proceed ->
        val presenter = viewModel
        presenter.launch {
            // Selectable items with proceed true are delivered and close the sheet; items with
            // proceed false open an explanation dialog; any other method type only triggers
            // onDismiss.
            if (method is PaymentMethod.Item) {
                if (proceed) {
                    // The view is null after onDetach, so a click handled after detaching does
                    // nothing.
                    val picker = presenter.view as PaymentMethodPickerFragment?
                    if (picker != null) {
                        picker.onItemSelected?.invoke(method)
                        picker.dismissAllowingStateLoss()
                    }
                } else {
                    val picker = presenter.view as PaymentMethodPickerFragment?
                    if (picker != null) {
                        n.Builder(picker.requireContext()).apply {
                            setTitle(R.string.wallet_payment_method_deactivated)
                            setMessage(R.string.wallet_payment_method_deactivated_message)
                            // The positive button gets a DismissDialogListener built for this
                            // picker.
                            setPositiveButton(R.string.understand, DismissDialogListener(picker))
                            show()
                        }
                    }
                }
            } else {
                val picker = presenter.view as PaymentMethodPickerFragment?
                if (picker != null) {
                    picker.onDismiss?.invoke()
                }
            }
        }
    }

    /**
     * Read only in onViewCreated; changes after that do not reach the adapter.
     */
    var items: List<PaymentMethod.Item> = emptyList()

    var onItemSelected: ((item: PaymentMethod.Item) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onDetach() {
        super.onDetach()
        viewModel.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items and callbacks are plain fields that a recreated fragment starts without, so a
        // restored sheet dismisses itself.
        if (savedInstanceState != null) {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@PaymentMethodPickerFragment.adapter
        }

        adapter.apply {
            items = this@PaymentMethodPickerFragment.items
            notifyDataSetChanged()
        }

        requireView().findViewById<View>(R.id.addCardView).apply {
            findViewById<TextView>(R.id.topTextView)
                .text = getString(R.string.action_attach_bank_card)
            findViewById<TextView>(R.id.bottomTextView)
                .text = getString(R.string.attach_bank_card_message)
            findViewById<ImageWithPlaceholderView>(R.id.typeIcon)
                .setPlaceholderResource(R.drawable.ic_add_card, getThemeColor(R.attr.colorIconOnPrimary))
            // The add-card row hides the state icon the item layout provides.
            findViewById<ImageView>(R.id.stateImageView).visibility = View.GONE

            setClickListener(AddCardClickListener(this@PaymentMethodPickerFragment))
            visibility = View.VISIBLE
        }
    }
}
