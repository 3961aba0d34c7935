package agent.patentconfirm.util

import app.ui.focus.BaseView

/**
 * Adds nothing to BaseView. openAddressSelection casts implementers to PatentPayloadFragment.
 */
interface AddressFormView : BaseView {
}
