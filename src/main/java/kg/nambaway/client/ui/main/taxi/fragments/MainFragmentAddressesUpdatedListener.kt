/*
 * Reacts to the address dialog's result by putting the fragment's current first address back in
 * front of the list and handing it to the presenter; when only that address remains, the map
 * markers are cleared and the camera moves to it.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.ui.dialog.address_selection.AddressSelectionDialog

internal class MainFragmentAddressesUpdatedListener(private val fragment: MainFragment) : AddressSelectionDialog.OnAddressUpdatedListener {

    override fun onAddressesUpdated(addresses: MutableList<Address>) {
        fragment.tariffAdapter?.apply { setAddressBSelected(false) }

        // Index 0 of the fragment's list is reinserted first, so an empty dialog result gives a
        // list of size 1.
        addresses.add(0, fragment.addressList[0])

        if (addresses.size == 1) {
            fragment.mapContoller.clearPointsMarkers()
        }

        fragment.presenter.updateAddresses(addresses, true)

        if (addresses.size == 1) {
            fragment.mapContoller.moveToAddress(addresses[0], true, true, false)
        }
    }
}
