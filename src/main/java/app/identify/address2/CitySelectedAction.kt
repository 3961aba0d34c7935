/*
 * Stores the picked city's id as the presenter's village code, refreshes the submit button, then
 * shows the title in the city field.
 */
package app.identify.address2

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class CitySelectedAction(private val fragment: IdentifyAddressFragment) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        with(fragment.presenter) {
            villageCode = id
            updateSubmitButton()
        }
        // Throws if the fragment has no view or lacks the city field.
        fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(title)
    }
}
