/*
 * Handles a choice from the area picker. It stores the chosen area code in the presenter, drops
 * any district and village chosen before, re-evaluates the submit button and shows the new area
 * while blanking the dependent fields.
 */
package app.identify.address2

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

internal class AreaSelectedCallback(
    private val fragment: IdentifyAddressFragment
) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        with(fragment) {
            presenter.apply {
                areaCode = id
                // Clearing the lower levels keeps the chain consistent. With area A and district D
                // chosen, picking area B sets regionCode and villageCode to null, so D can't be
                // submitted under B.
                regionCode = null
                villageCode = null

                updateSubmitButton()
            }

            requireView().apply {
                findViewById<VeldalinTextField>(R.id.areaEditText).setText(title)
                findViewById<VeldalinTextField>(R.id.districtEditText).setText(null)
                findViewById<VeldalinTextField>(R.id.cityEditText).setText(null)
            }
        }
    }
}
