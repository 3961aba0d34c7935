package app.identify.address

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

/**
 * Stores the picked id as the village code; the title only fills the visible text field.
 */
class CitySelectionCallback(
    private val fragment: ActualAddressFragment
) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        val presenter = fragment.presenterOf()
        presenter.villageCode = id
        presenter.updateButtonState()
        fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(title)
    }
}
