/*
 * Handles a region pick by storing its code, clearing any chosen village, showing the city field
 * only when that region has villages, and resetting the region and city texts.
 */
package app.identify.address2

import android.view.View
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class RegionSelectedAction(private val fragment: IdentifyAddressFragment) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        with(fragment.presenter) {
            regionCode = id
            // The previous village belonged to the old region, so it is dropped.
            villageCode = null
            val addresses = residenceAddresses
            val selectedRegion = addresses?.regions?.find { it.code == regionCode }
            // If no region matches, selectedRegion is null and only villages with a null region
            // code match.
            val selectedVillages = addresses?.villages?.filter { it.regionCode == selectedRegion?.code }
            val currentView = view
            // Throws ClassCastException if the presenter's view is not the address fragment.
            if (currentView != null) {
                // The city field is only shown when the chosen region has villages
                val isVisible = !selectedVillages.isNullOrEmpty()
                (currentView as IdentifyAddressFragment).view?.findViewById<View>(R.id.cityEditText)!!.visibility =
                        if (isVisible) View.VISIBLE else View.GONE
            }
            updateSubmitButton()
        }
        fragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)!!.setText(title)
        // Empties the city text to match the cleared village code.
        fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(null)
    }
}
