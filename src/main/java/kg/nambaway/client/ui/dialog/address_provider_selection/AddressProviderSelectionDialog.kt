/*
 * Bottom sheet that lists a provider's addresses with one marked as selected. Tapping a row moves
 * the mark and keeps that address as a pending choice. The action button reports the pending
 * choice to the OnAddressUpdatedListener and closes the sheet. The three-argument constructor
 * supplies the current id, the list and the listener, all of which setupDialog reads. The
 * presenter looks up the initially selected address and each row's working hours through the shop
 * repository.
 */
package kg.nambaway.client.ui.dialog.address_provider_selection

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.ui.dialog.address_provider_selection.list.ProviderAddressAdapter
import kotlinx.android.synthetic.main.dialog_provider_address_selection.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class AddressProviderSelectionDialog() : MvpBottomSheetDialogFragment(), AddressProviderSelectionView {
    val presenter: AddressProviderSelectionPresenter by moxyPresenter { get<AddressProviderSelectionPresenter>() }

    private lateinit var addressList: List<ProviderAddress>
    /**
     * Each address is paired with whether it is currently marked. The adapter receives this same
     * list, so replacing its entries changes what the rows show.
     */
    private var addressPairList: List<Pair<ProviderAddress, Boolean>> = emptyList()
    private lateinit var selectedAddressId: String
    private lateinit var temporarySelected: ProviderAddress
    private lateinit var listener: OnAddressUpdatedListener
    private lateinit var adapter: ProviderAddressAdapter

    constructor(
        selectedAddressId: String,
        addressList: List<ProviderAddress>,
        listener: OnAddressUpdatedListener
    ) : this() {
        this.addressList = addressList
        this.selectedAddressId = selectedAddressId
        this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(requireContext(), R.layout.dialog_provider_address_selection, null)
        dialog.setContentView(view)
        val parent: View = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // A mutable ArrayList is used so rows can be replaced in place. Example: ids A, B, C with
        // selectedAddressId B give (A,false), (B,true), (C,false).
        val addressesPairList = addressList.mapTo(ArrayList<Pair<ProviderAddress, Boolean>>()) {
            it to (it.addressId == selectedAddressId)
        }
        this.addressPairList = addressesPairList
        // The pending choice starts as the repository's address for the selected id. Pressing the
        // button without tapping a row reports that address unchanged.
        this.temporarySelected = presenter.getProviderAddress(selectedAddressId)!!
        adapter = ProviderAddressAdapter(this.addressPairList, object : ProviderAddressAdapter.OnAddressUpdatedListener {
            override fun onAddressUpdated(address: ProviderAddress?) {
                // Only the chosen address stays marked as selected
                for (index in addressPairList.indices) {
                    // addressPairList and addressesPairList are the same list, so each row is
                    // rebuilt from its own address and written back at the same index. Tapping C
                    // turns the example into (A,false), (B,false), (C,true).
                    addressesPairList[index] = Pair(this@AddressProviderSelectionDialog.addressPairList[index].first, this@AddressProviderSelectionDialog.addressPairList[index].first == address)
                }
                this@AddressProviderSelectionDialog.temporarySelected = address!!
                // Refreshes the whole list, since both the previously marked row and the newly
                // marked row change.
                adapter.notifyDataSetChanged()
            }

            override fun getWorkingHours(address: ProviderAddress): Pair<String, String> {
                return presenter.getWorkingHours(address)
            }
        })
        view.rv_addresses!!.adapter = this.adapter


        view.action_button!!.setOnClickListener {
            // Reports only the pending choice, and reports it even if it equals the original
            // selection.
            listener.onAddressUpdated(this.temporarySelected)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back key closes the sheet once released
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return dialog
    }

    interface OnAddressUpdatedListener {
        fun onAddressUpdated(address: ProviderAddress)
    }
}
