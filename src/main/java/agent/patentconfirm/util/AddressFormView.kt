package agent.patentconfirm.util

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * Adds nothing to BaseView. openAddressSelection casts implementers to PatentPayloadFragment.
 */
interface AddressFormView : BaseView {
    fun showLoading(isLoading: Boolean)

    /** Opens the list of addresses of one level; the pick comes back under requestKey.name. */
    fun openAddressSelection(
        titleResId: Int,
        requestKey: EnumAddressRequestKey,
        regionId: String? = null,
        type: EnumPatentDistrictType,
        parentValue: String? = null
    )

    /** Opens the confirmation of the calculated patent. */
    fun openPayment(
        amount: Amount,
        email: String,
        workAddress: String,
        districtId: String,
        activityId: String,
        patentId: String
    )
}
