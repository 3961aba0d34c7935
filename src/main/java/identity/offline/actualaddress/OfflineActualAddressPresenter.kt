/*
 * Runs the actual-address step of identification, where load fetches the residence-address list
 * and the user and fills the form, and update sends the edited address and opens the next screen.
 * Address parts live in mutable fields that load, update and updateButtonState all read, and
 * updateButtonState decides whether the forward button is enabled. update sends whatever these
 * fields hold at that moment, so the country comes from the earlier load unless something else has
 * set it. Every UI access goes through the attached view cast to OfflineActualAddressFragment.
 */
package identity.offline.actualaddress

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.replaceScreen
import app.identify.otherfields.OtherFieldsFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.data.user.model.AddressRequest
import veldalin.nambaone.wallet.data.user.model.AddressesRequest
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.nambaone.wallet.domain.user.model.ResidenceAddresses
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import app.identity.IdentifyMode
import feature.di.FragmentRouter as IdentifyRouter
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class OfflineActualAddressPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val userInteractor: UserInteractor,
    val mode: IdentifyMode
) :
    BaseViewModel<OfflineActualAddressView>(), ViewPresenter<OfflineActualAddressView> {

    /**
     * Filled by load and used to pick the default country in applyUser.
     */
    var residenceAddresses: ResidenceAddresses? = null

    var country: Country? = null
    var area: String? = null
    var region: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var apartmentNumber: String? = null
    /**
     * Stays true until applyUser reads the user's citizenship, and update passes it to analytics.
     */
    var isCitizen = true

    /**
     * Sets country only when none is chosen yet, so a repeated load keeps an earlier choice. A
     * null list leaves country null, and an empty list makes first() throw, which load's catch
     * reports.
     */
    private fun applyUser(user: User) {
        isCitizen = user.isCitizenKyrgyzstan()
        val actualAddress = user.actualAddress
        val countries = residenceAddresses?.countries
        // Use country from the user profile or default to the first country in list.
        if (country == null) {
            country = countries?.firstOrNull { it.code == actualAddress.areaCode }
                ?: countries?.first()
        }

        area = actualAddress.area
        region = actualAddress.region

        view?.let {
            val fragment = it as OfflineActualAddressFragment
            // Fields are editable only for a user who is not locked. The area field is filled, but
            // its enabled state is never changed here.
            val editable = !user.isLocked
            (fragment.view?.findViewById<View>(R.id.areaEditText) as VeldalinTextField).setText(area.orEmpty())
            (fragment.view?.findViewById<View>(R.id.districtEditText) as VeldalinTextField).setText(region.orEmpty())
            (fragment.view?.findViewById<View>(R.id.streetEditText) as VeldalinTextField).setText(actualAddress.street)
            (fragment.view?.findViewById<View>(R.id.houseEditText) as VeldalinTextField).setText(actualAddress.houseNumber)
            (fragment.view?.findViewById<View>(R.id.apartmentEditText) as VeldalinTextField).setText(actualAddress.apartmentNumber)
            (fragment.view?.findViewById<View>(R.id.districtEditText) as VeldalinTextField).isEnabled = editable
            (fragment.view?.findViewById<View>(R.id.streetEditText) as VeldalinTextField).isEnabled = editable
            (fragment.view?.findViewById<View>(R.id.houseEditText) as VeldalinTextField).isEnabled = editable
            (fragment.view?.findViewById<View>(R.id.apartmentEditText) as VeldalinTextField).isEnabled = editable
            // A locked user can only view the address, so the forward button is hidden.
            fragment.view?.findViewById<View>(R.id.progressButton)!!.visibility =
                if (editable) View.VISIBLE else View.GONE
        }
    }

    fun updateButtonState() {
        // Needs a country, a non-empty street and at least one of house or apartment number. For
        // example, street "Main" with an empty house and apartment "5" enables the button, but the
        // same street with both numbers empty disables it.
        val enabled =
            country != null && !street.isNullOrEmpty() && !(houseNumber.isNullOrEmpty() && apartmentNumber.isNullOrEmpty())
        view?.let {
            val fragment = it as OfflineActualAddressFragment
            (fragment.view?.findViewById<View>(R.id.progressButton) as ProgressButton).isEnabled = enabled
        }
    }

    fun load() {
        viewModelScope.launch {
            try {
                view?.showLoading(true)

                // Fetched before the user so that applyUser can match the user's areaCode against
                // this list.
                residenceAddresses = (userInteractor.remoteGateway as veldalin.nambaone.wallet.data.user.api.UserRemoteGateway).getResidenceAddresses()

                val user = userInteractor.loadUser()
                // A null user throws here, and the catch below reports it like any other failure.
                applyUser(user!!)

                view?.showLoading(false)
            } catch (e: Exception) {
                view?.showLoading(false)
                view?.reportError(e)
            }
        }
    }

    fun update() {
        viewModelScope.launch {
            try {
                view?.showLoading(true)


                // street is asserted non-null and a missing houseNumber is sent as null. If street is
                // null the code throws, and the catch below reports it.
                val address = AddressRequest(
                    country?.code,
                    areaCode = area,
                    region = region,
                    street = street!!,
                    houseNumber = houseNumber,
                    apartmentNumber = apartmentNumber
                )


                // Only the actual residence is sent, and the passport residence and middle name go
                // as null.
                val addressesRequest = AddressesRequest(
                    passportPlaceOfResidence = null,
                    factualPlaceOfResidence = address,
                    middleName = null
                )

                (userInteractor.remoteGateway as veldalin.nambaone.wallet.data.user.api.UserRemoteGateway).api.updateAddresses(addressesRequest)

                // Logged only after updateAddresses returns without throwing, so a failed request
                // records no completed step.
                analyticsInteractor.logIdentificationStepDone(
                    isCitizen,
                    "step_3",
                    mode.toString()
                )

                view?.let {
                    // The router must be an IdentifyRouter, or the cast throws and the catch
                    // reports it. The next screen receives the same mode.
                    val router = (it as OfflineActualAddressFragment).router as IdentifyRouter
                    router.fragment.replaceScreen(OtherFieldsFragment.IdentifyModeFactory.create(mode))
                }
            } catch (e: Throwable) {
                // Catches Throwable, which is wider than load's Exception, and finally clears the
                // loading state on success and failure alike.
                view?.reportError(e)
            } finally {
                view?.showLoading(false)
            }
        }
    }

}
