/*
 * Holds the editable address state of the offline address form and writes it into the fragment's
 * widgets. showUser fills country, area and region from the loaded user and the cached residence
 * list, sets every text field, and toggles editing and the submit button for a locked user.
 * updateSubmitButton enables submit only when the held fields form a complete address. Both
 * coroutines read and write these public fields directly, so residenceAddresses must be set before
 * showUser for the country lookup to match.
 */
package app.ui.settings.toggle

import app.identity.IdentityMode
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.nambaone.wallet.domain.user.model.ResidenceAddresses
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class OfflineAddressPresenter(
  val analyticsInteractor: AnalyticsLogger,
  userInteractor: UserInteractor,
  val mode: IdentityMode
) : BaseViewModel<AddressView>(), ViewPresenter<AddressView> {
  val userInteractor = userInteractor
  /**
   * Stays null until loadAddressCoroutine fills it; with no list, showUser finds no country unless
   * one is already held.
   */
  var residenceAddresses: ResidenceAddresses? = null
  var country: Country? = null
  var area: String? = null
  var region: String? = null
  var street: String? = null
  var houseNumber: String? = null
  var apartmentNumber: String? = null
  /**
   * Sent as isLocalIdentification with both analytics steps in updateAddressCoroutine.
   */
  var citizenKyrgyzstan: Boolean = true
  /**
   * Decides whether the address is also sent as the factual residence, whether step_3 is logged,
   * and what navigateToMode receives.
   */
  var includeFullRequest: Boolean = true

  fun showUser(user: User) {
    citizenKyrgyzstan = user.isCitizenKyrgyzstan()
    val addressResponse = user.address
    var countries = residenceAddresses?.countries
    var countryCode = addressResponse.countryCode
    // Fall back to Kyrgyzstan when the address has no country code
    if (countryCode.isEmpty()) {
      countryCode = "kyrgyzstan"
    } else {
      countryCode = addressResponse.countryCode
    }
    // A country already held is kept across calls. For example, code "kg" with no matching entry
    // falls back to the list's first country, and with no list at all country stays null.
    if (country == null) {
      country = countries?.firstOrNull { country -> country.code == countryCode } ?: countries?.firstOrNull()
    }
    area = addressResponse.area
    region = addressResponse.region
    // With no attached view this returns before touching widgets, but country, area, region and
    // citizenKyrgyzstan have already been updated.
    val offlineFragment = (view ?: return) as OfflineAddressFragment
    val countryTitle = country?.title ?: ""
    val areaText = area ?: ""
    val regionText = region ?: ""
    // Street, house and apartment from the response only go into the text fields; the presenter's
    // street, houseNumber and apartmentNumber are not set here.
    val streetText = addressResponse.street
    val houseText = addressResponse.houseNumber
    val apartmentText = addressResponse.apartmentNumber
    val locked = user.isLocked
    val areaField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.areaEditText)
    // Each lookup is forced with !!, so the fragment's root view and every one of these ids must
    // exist, or a NullPointerException is thrown.
    areaField!!.setText(areaText)
    val regionField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.districtEditText)
    regionField!!.setText(regionText)
    val streetField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.streetEditText)
    streetField!!.setText(streetText)
    val houseField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.houseEditText)
    houseField!!.setText(houseText)
    val countryField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.countryEditText)
    countryField!!.setText(countryTitle)
    val apartmentField = offlineFragment.view?.findViewById<VeldalinTextField>(R.id.apartmentEditText)
    apartmentField!!.setText(apartmentText)
    // Only region, street, house and apartment are toggled; the country and area fields keep their
    // state.
    var enabled = !locked
    regionField.setEnabled(enabled)
    streetField.setEnabled(enabled)
    houseField.setEnabled(enabled)
    apartmentField.setEnabled(enabled)
    val button = offlineFragment.view?.findViewById<ProgressButton>(R.id.progressButton)
    var visibility = if (locked) 8 else 0
    button!!.setVisibility(visibility)
  }
  
  fun updateSubmitButton() {
    val offlineFragment = (view ?: return) as OfflineAddressFragment
    // Example: a country, street "Main", empty houseNumber and apartmentNumber "12" gives true; a
    // null or empty street gives false. A blank " " counts as filled.
    var isValid = country != null && !street.isNullOrEmpty() && (!houseNumber.isNullOrEmpty() || !apartmentNumber.isNullOrEmpty())
    val button = offlineFragment.getView()?.findViewById<ProgressButton>(R.id.progressButton)
    button!!.setEnabled(isValid)
  }
}
