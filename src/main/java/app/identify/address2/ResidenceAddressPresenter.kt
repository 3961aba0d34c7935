/*
 * Keeps the residence-address step's chosen codes and typed text, fills the address form from a
 * user, and enables submit only when the address is complete. bindUser matches the user's stored
 * area, region and village codes against residenceAddresses. It then writes the matching titles,
 * the street, house and apartment into the form, locks the form for a locked user, and calls
 * updateSubmitButton. residenceAddresses must be set before bindUser, otherwise all three codes
 * end up null and their fields empty. The view is cast to IdentifyAddressFragment and its fields
 * are found by id, so the fragment's layout must already be inflated.
 */
package app.identify.address2

import android.view.View
import app.identity.IdentifyMode
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.domain.user.model.ResidenceAddresses
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class ResidenceAddressPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val userInteractor: UserInteractor,
    val mode: IdentifyMode
) :
    BaseViewModel<AddressView>(), ViewPresenter<AddressView> {
    /**
     * Lookup lists of areas, regions and villages; while this is null, bindUser clears all three
     * codes.
     */
    var residenceAddresses: ResidenceAddresses? = null
    var areaCode: String? = null
    var regionCode: String? = null
    var villageCode: String? = null
    var streetName: String? = null
    var houseNumber: String? = null
    var apartmentNumber: String? = null
    var citizenKyrgyzstan: Boolean = true
    var enabledByDefault = true
    var countryCode: String? = "kyrgyzstan"

    fun bindUser(user: User) {
        citizenKyrgyzstan = user.isCitizenKyrgyzstan()

        val initialAddress = user.address
        // A stored code with no matching entry leaves the selection null, e.g. an areaCode absent
        // from areas gives areaCode null and an empty area field.
        val initialArea = residenceAddresses?.areas?.find {
            it.code == initialAddress.areaCode
        }
        val initialRegion = residenceAddresses?.regions?.find {
            it.code == initialAddress.regionCode
        }
        val initialVillage = residenceAddresses?.villages?.find {
            it.code == initialAddress.villageCode
        }
        // Only codes that matched an entry are kept, so a stale stored code is dropped here rather
        // than submitted.
        areaCode = initialArea?.code
        regionCode = initialRegion?.code
        villageCode = initialVillage?.code
        val addressView = view
        if (addressView != null) {
            val areaName = initialArea?.title.orEmpty()
            val regionName = initialRegion?.title.orEmpty()
            val villageName = initialVillage?.title.orEmpty()
            val street = initialAddress.street
            val house = initialAddress.houseNumber
            val apartment = initialAddress.apartmentNumber
            val locked = user.isLocked
            // The cast throws ClassCastException for any other AddressView, and each !! below
            // throws if the fragment has no view or lacks that id.
            val fragment = addressView as IdentifyAddressFragment
            fragment.view?.findViewById<VeldalinTextField>(R.id.areaEditText)!!.setText(areaName)
            fragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)!!.setText(regionName)
            fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.setText(villageName)
            fragment.view?.findViewById<VeldalinTextField>(R.id.streetEditText)!!.setText(street)
            fragment.view?.findViewById<VeldalinTextField>(R.id.houseEditText)!!.setText(house)
            fragment.view?.findViewById<VeldalinTextField>(R.id.apartmentEditText)!!.setText(apartment)
            // A locked user can't edit the address or submit it
            val editable = !locked
            fragment.view?.findViewById<VeldalinTextField>(R.id.areaEditText)!!.isEnabled = editable
            fragment.view?.findViewById<VeldalinTextField>(R.id.cityEditText)!!.isEnabled = editable
            fragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)!!.isEnabled = editable
            fragment.view?.findViewById<VeldalinTextField>(R.id.streetEditText)!!.isEnabled = editable
            fragment.view?.findViewById<VeldalinTextField>(R.id.houseEditText)!!.isEnabled = editable
            fragment.view?.findViewById<VeldalinTextField>(R.id.apartmentEditText)!!.isEnabled = editable
            // For a locked user the submit button is hidden, not just disabled.
            fragment.view?.findViewById<View>(R.id.progressButton)!!.visibility =
                if (editable) View.VISIBLE else View.GONE
        }

        // Runs even with no view attached, in which case updateSubmitButton does nothing.
        updateSubmitButton()
    }

    /**
     * Submit needs an area, a region, a village while the city field is shown, a street, and a
     * house or apartment number.
     */
    fun updateSubmitButton() {
        val addressView = view
        // A hidden city field waives the village requirement, and empty strings count as missing.
        // For example, area "01", region "02", no village, city hidden, street "Main", no house
        // and apartment "5" gives an enabled button.
        if (addressView != null) {
            // Either a house or an apartment number is enough
            val isEnabled = (!areaCode.isNullOrEmpty() && !regionCode.isNullOrEmpty()) &&
                    (!villageCode.isNullOrEmpty() ||
                    (addressView as IdentifyAddressFragment).view?.findViewById<View>(R.id.cityEditText)!!.visibility != View.VISIBLE) &&
                    (!streetName.isNullOrEmpty()) &&
                    (!houseNumber.isNullOrEmpty() || !apartmentNumber.isNullOrEmpty())
            (addressView as IdentifyAddressFragment).view
                ?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled = isEnabled
        }
    }
}
