/*
 * Holds the actual-address form state and fills in the form's fields and progress button. bindUser
 * matches the user's address codes against residenceAddresses, so that list must be loaded first.
 * Other code, such as the city callback, sets values later and calls updateButtonState to recheck
 * the button. The load and update extension functions read and write this same state.
 */
package app.identify.address

import android.view.View
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.identity.IdentityMode
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.domain.user.model.ResidenceAddresses
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class IdentifyActualAddressPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val userInteractor: UserInteractor,
    val mode: IdentityMode
) : BaseViewModel<ActualAddressView>(), ViewPresenter<ActualAddressView> {

    /**
     * Areas, regions and villages to match codes against; while this is null, bindUser finds no
     * match and clears all three codes.
     */
    var residenceAddresses: ResidenceAddresses? = null

    /**
     * Overwritten by bindUser and sent with the analytics step after a successful update.
     */
    var citizenKyrgyzstan: Boolean = true
    var areaCode: String? = null
    var regionCode: String? = null
    var villageCode: String? = null
    /**
     * bindUser only writes the street, house and apartment text fields, not these properties, so
     * they stay null until something assigns them; a null street makes the update fail.
     */
    var streetName: String? = null
    var houseNumber: String? = null
    var apartmentNumber: String? = null
    /**
     * Starts non-empty, so the country check in updateButtonState passes unless this is cleared.
     */
    var countryCode: String? = "kyrgyzstan"

    fun bindUser(user: User) {
        citizenKyrgyzstan = user.isCitizenKyrgyzstan()
        val actualAddress = user.actualAddress

        // A code is kept only if it appears in the loaded list; for example, an areaCode missing
        // from areas leaves areaCode null and the area field empty, which keeps the button
        // disabled.
        val actualAreaTitle = residenceAddresses?.areas
            .orEmpty().firstOrNull { it.code == actualAddress.areaCode }
        val actualRegionTitle = residenceAddresses?.regions
            .orEmpty().firstOrNull { it.code == actualAddress.regionCode }
        val actualVillageTitle = residenceAddresses?.villages
            .orEmpty().firstOrNull { it.code == actualAddress.villageCode }

        areaCode = actualAreaTitle?.code
        regionCode = actualRegionTitle?.code
        villageCode = actualVillageTitle?.code
        view?.let {
            // The cast and the !! calls expect an ActualAddressFragment whose layout already
            // exists; otherwise they throw.
            val fragment = it as ActualAddressFragment
            fragment.view?.findViewById<VeldalinTextField>(R.id.areaEditText)!!.setText(actualAreaTitle?.title.orEmpty())
            fragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)!!.setText(actualRegionTitle?.title.orEmpty())
            fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(actualVillageTitle?.title.orEmpty())
            fragment.view?.findViewById<VeldalinTextField>(R.id.streetEditText)!!.setText(actualAddress.street)
            fragment.view?.findViewById<VeldalinTextField>(R.id.houseEditText)!!.setText(actualAddress.houseNumber)
            fragment.view?.findViewById<VeldalinTextField>(R.id.apartmentEditText)!!.setText(actualAddress.apartmentNumber)

            // A locked user gets every field disabled and the progress button hidden; an unlocked
            // user gets them enabled and visible.
            val accessChanged = !user.isLocked
            fragment.view?.findViewById<VeldalinTextField>(R.id.areaEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<VeldalinTextField>(R.id.streetEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<VeldalinTextField>(R.id.houseEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<VeldalinTextField>(R.id.apartmentEditText)!!.isEnabled = accessChanged
            fragment.view?.findViewById<View>(R.id.progressButton)!!.visibility =
                if (accessChanged) View.VISIBLE else View.GONE
        }
        updateButtonState()
    }

    fun updateButtonState() {
        view?.let {
            val fragment = it as ActualAddressFragment
            // Either a house number or an apartment number is enough besides the other fields
            fragment.view?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled = !countryCode.isNullOrEmpty()
                    && !areaCode.isNullOrEmpty()
                    && !regionCode.isNullOrEmpty()
                    && (!villageCode.isNullOrEmpty()
                    || fragment.view?.findViewById<View>(R.id.cityEditText)!!.visibility != View.VISIBLE)
                    && !streetName.isNullOrEmpty()
                    && (!houseNumber.isNullOrEmpty()
                    || !apartmentNumber.isNullOrEmpty())
        }
    }
}
