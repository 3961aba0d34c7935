/*
 * A bottom sheet that lists the user's addresses, lets rows be deleted, and returns the remaining
 * list through a listener when it closes. The dialog passes its own mutable list to the adapter. A
 * deletion therefore removes the item from the list the adapter reads, and only a redraw is needed
 * afterwards. Releasing the back key, cancelling and deleting the last address all go through
 * saveAndClose, while the add-stop button only dismisses.
 */
package kg.nambaway.client.ui.dialog.address_selection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.ui.view.DividerItemDecorator

class AddressSelectionDialog() : BottomSheetDialogFragment() {

    private var userLocation: LatLng? = null
    private var addressList = mutableListOf<Address>()
    private var listener: OnAddressUpdatedListener? = null
    private var isEditSession = false
    private var adapter: AddressSelectionAdapter? = null


    /**
     * These values live only in fields, so an instance created through the no-argument constructor
     * starts with an empty list, no listener and edit mode off.
     */
    constructor(addressList: MutableList<Address>, userLocation: LatLng?, isEditSession: Boolean, listener: OnAddressUpdatedListener): this() {
        this.userLocation = userLocation
        this.addressList = addressList
        this.listener = listener
        this.isEditSession = isEditSession
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Releasing the back key saves the list and closes the sheet
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the release is handled; returning true consumes it so the dialog's own back
                // handling does not also cancel the sheet.
                if (event.action == KeyEvent.ACTION_UP) {
                    saveAndClose()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })

        // Makes dismiss slide the sheet down instead of removing it at once.
        dialog.dismissWithAnimation = true

        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.dialog_address_selection, null)

        dialog.setContentView(view)

        (view.parent as View).apply {
            // Clears the sheet container's background so only the inflated layout's own background
            // is visible.
            setBackgroundColor(getResources().getColor(android.R.color.transparent, requireActivity().getTheme()));
        }

        adapter = AddressSelectionAdapter(addressList, isEditSession, object : AddressSelectionAdapter.OnUpdateListener {
            override fun onAddressDeleted(address: Address) { 
                // The adapter reads this same list, so removing the item here is enough for
                // notifyDataSetChanged to show the change.
                addressList.remove(address)

                if (addressList.isNotEmpty()) {
                    adapter?.notifyDataSetChanged()
                } else {
                    // Deleting the last address closes the sheet and reports the now-empty list.
                    saveAndClose()
                }
            }
        })

        view.findViewById<RecyclerView>(R.id.rv_addresses).apply {
            adapter = this@AddressSelectionDialog.adapter

            addItemDecoration(
                DividerItemDecorator(
                    requireActivity(),
                    false,
                    false,
                    null,
                    null,
                    false
                )
            )
        }


        view.findViewById<CardView>(R.id.btn_add_stop).apply { 
            setOnClickListener {
                // Plain dismiss does not go through onCancel or saveAndClose, so the listener is
                // not called on this path.
                dismiss() 
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        saveAndClose()
    }

    /**
     * Dismisses first, then hands the listener the same mutable list instance, with all deletions
     * already applied.
     */
    public fun saveAndClose() {
        dismiss()
        listener?.onAddressesUpdated(addressList)
    }

    fun interface OnAddressUpdatedListener {
        fun onAddressesUpdated(addresses: MutableList<Address>)
    }
}
