/*
 * Shows a cart summary in a bottom sheet, with the tariff as title, the item subtotal, the
 * delivery cost and the grand total, and the cart rows drawn by CartItemAdapter. onCreateDialog
 * builds the sheet and installs back-key handling first, and setupDialog then fills it, only when
 * a cart list is present.
 */
package kg.nambaway.client.ui.tracking.shop.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.ui.tracking.shop.list.CartItemAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.RoundUtils

/**
 * Every parameter has a default, so a no-argument instance has a null cartList and empty strings
 * for the title, the amounts and the currency.
 */
class CartListFragmentDialog(
        private val cartSum: String = "",
        private val cartList: List<CartItem>? = null,
        private val tariff: String = "",
        private val deliveryCost: String = "",
        private val summaryCost: String = "",
        private val currency: String = ""
) : BottomSheetDialogFragment() {

    private lateinit var root: View
    private lateinit var adapter: CartItemAdapter

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Recreated by the system without the caller's cart; nothing to show.
        if (cartList == null) {
            dismiss()
            return
        }
        root = View.inflate(requireContext(), R.layout.dialog_cart_list, null)
        dialog.setContentView(root)
        // After setContentView the inflated root sits inside the sheet's container view, and
        // clearing that container's background leaves only the layout's own background visible.
        val parent = root.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))
        root.findViewById<TextView>(R.id.tv_title).text = tariff
        // Each amount goes through RoundUtils.normalizeCost and then gets a space and the currency
        // appended, giving text of the form "<amount> <currency>".
        root.findViewById<TextView>(R.id.tv_total_without_delivery).text = "${RoundUtils.normalizeCost(cartSum)} $currency"
        root.findViewById<TextView>(R.id.tv_delivery).text = "${RoundUtils.normalizeCost(deliveryCost)} $currency"
        root.findViewById<TextView>(R.id.tv_total).text = "${RoundUtils.normalizeCost(summaryCost)} $currency"
        adapter = CartItemAdapter(requireContext(), currency, cartList)
        root.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        root.findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(DividerItemDecorator(requireActivity(), true, false, null, null, false))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Only the key release is consumed, so the back press ends in dismiss() and not in the
        // dialog's own cancel path. Other keys, and the press itself, return false and keep their
        // default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }
}
