/*
 * Holds the state of the patent address form and writes it into the fragment's views. The loaders
 * read and set its fields, then call updateAddressFields and updateSubmitButton to refresh the
 * screen. load and onSubmitClicked only delegate to those loaders. The view is cast to Fragment,
 * so the form view must be a Fragment whose layout has the referenced ids.
 */
package agent.patentconfirm.util

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import agent.interactor.AgentInteractor
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.nambaone.wallet.domain.user.model.UserProfile
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class PatentPayloadPresenter(
    val userInteractor: UserInteractor,
    val agentInteractor: AgentInteractor,
) : BaseViewModel<AddressFormView>(), ViewPresenter<AddressFormView> {

    var user: User? = null
    var userProfile: UserProfile? = null
    var workAddress: String? = null
    var email: String? = null
    var pendingValue: String? = null
    var pendingKey: String? = null
    var locality: String? = null
    var district: String? = null
    var region: String? = null
    var isSubmitting: Boolean = false
    var isEditing: Boolean = false
    var isFormValid: Boolean = false

    /**
     * Picked address parts, keyed by level. clearFieldsAfter blanks the levels that follow a given
     * one.
     */
    val addressValues = HashMap<EnumAddressRequestKey, String>()

    /**
     * Only keys present in the map are written, so a blanked level overwrites its field with empty
     * text, while an absent key leaves the old text. With the default arguments, both the district
     * and locality fields are hidden.
     */
    fun updateAddressFields(showDistrict: Boolean = false, showLocality: Boolean = false) {
        view?.let { v ->
            val area = addressValues[EnumAddressRequestKey.AREA]
            // These locals shadow the presenter's region, district and locality properties, and
            // their values come only from addressValues.
            val region = addressValues[EnumAddressRequestKey.REGION]
            val district = addressValues[EnumAddressRequestKey.DISTRICT]
            val locality = addressValues[EnumAddressRequestKey.LOCALITY]

            val root = (v as Fragment).view
            area?.let { root?.findViewById<VeldalinTextField>(R.id.areaTextField)!!.setText(it) }
            region?.let { root?.findViewById<VeldalinTextField>(R.id.regionTextField)!!.setText(it) }
            district?.let { root?.findViewById<VeldalinTextField>(R.id.districtTextField)!!.setText(it) }
            locality?.let { root?.findViewById<VeldalinTextField>(R.id.localityTextField)!!.setText(it) }

            root?.findViewById<View>(R.id.districtTextField)!!.visibility =
                if (showDistrict) View.VISIBLE else View.GONE
            root?.findViewById<View>(R.id.localityTextField)!!.visibility =
                if (showLocality) View.VISIBLE else View.GONE
        }
    }

    /**
     * Enabled only when email and work address are both non-empty and isFormValid is true. For
     * example, an empty email keeps it disabled whatever the other two are.
     */
    fun updateSubmitButton() {
        view?.let { v ->
            val isEnabled = email.isNullOrEmpty().not() &&
                    workAddress.isNullOrEmpty().not() &&
                    isFormValid

            val root = (v as Fragment).view
            root?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled = isEnabled
        }
    }

    /**
     * Relies on the enum's declaration order. Every key declared after the given one is set to an
     * empty string rather than removed, so the next updateAddressFields writes those blanks into
     * the fields.
     */
    fun clearFieldsAfter(key: EnumAddressRequestKey) {
        EnumAddressRequestKey.values()
            .filter { it.ordinal > key.ordinal }
            .forEach { addressValues[it] = "" }
    }

    /** Loads the user's profile into the form. */
    suspend fun load() = PatentPayloadLoadCoroutine(this).load()

    /** Looks up the activities of the picked address and calculates the patent amount. */
    suspend fun onSubmitClicked() = PatentPayloadAddressActivitiesLoader(this).load()
}
