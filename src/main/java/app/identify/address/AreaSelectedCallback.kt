/*
 * Applies an area picked in the area PickerDialog. It stores the area code in the shared
 * presenter, clears the district and city, refreshes the button state and mirrors the change in
 * the three text fields.
 */
package app.identify.address

import app.identify.address.ActualAddressFragment.Companion.presenterOf
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class AreaSelectedCallback(
    private val fragment: ActualAddressFragment
) : ((String, String) -> Unit) {

    override fun invoke(id: String, itemName: String) {
        val presenter = presenterOf(fragment)
        presenter.areaCode = id
        // A new area invalidates the lower levels, since a district or city chosen under the
        // previous area may not belong to it, so both codes and both fields are reset.
        presenter.regionCode = null
        presenter.villageCode = null
        presenter.updateButtonState()
        fragment.requireView().findViewById<VeldalinTextField>(R.id.areaEditText)
            .setText(itemName)
        fragment.requireView().findViewById<VeldalinTextField>(R.id.districtEditText)
            .setText(null)
        fragment.requireView().findViewById<VeldalinTextField>(R.id.cityEditText)
            .setText(null)
    }
}
