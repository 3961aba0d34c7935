/*
 * Applies a district picked from the district PickerDialog. It stores the district as regionCode,
 * clears the city, shows or hides the city field depending on whether any villages belong to that
 * region, and updates the text fields.
 */
package app.identify.address

import android.view.View
import app.identify.address.ActualAddressFragment.Companion.presenterOf
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class DistrictSelectedCallback(
    private val fragment: ActualAddressFragment
) : ((String, String) -> Unit) {

    override fun invoke(id: String, itemName: String) {
        val presenter = presenterOf(fragment)
        presenter.regionCode = id
        presenter.villageCode = null
        // The region is looked up again by the code just set. If none matches, region?.code is
        // null and only villages with a null regionCode count; if residenceAddresses is null, city
        // is null and the city field is hidden.
        val region = presenter.residenceAddresses?.regions?.firstOrNull {
            it.code == presenter.regionCode
        }
        val city = presenter.residenceAddresses?.villages?.filter {
            it.regionCode == region?.code
        }
        // The city field is only shown when the chosen district has cities
        presenter.view?.apply {
            (this as ActualAddressFragment).requireView().findViewById<View>(
                R.id.cityEditText
            ).visibility = if (!city.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // The button state is re-checked after the city code is cleared, so it reflects the reset.
        presenter.updateButtonState()
        fragment.requireView().findViewById<VeldalinTextField>(R.id.districtEditText)
            .setText(itemName)
        fragment.requireView().findViewById<VeldalinTextField>(R.id.cityEditText)
            .setText(null)
    }
}
