/*
 * Handles a city choice: it stores the chosen id as the presenter's village code, rechecks the
 * button state, then shows the title in the city field, which must already exist in the fragment's
 * layout.
 */
package app.identify.address

import app.identify.address.ActualAddressFragment.Companion.presenterOf
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class CitySelectionCallback(
    private val fragment: ActualAddressFragment
) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        val presenter = presenterOf(fragment)
        presenter.villageCode = id
        presenter.updateButtonState()
        fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(title)
    }
}
