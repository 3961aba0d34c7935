/*
 * Declares the screen callbacks the presenter uses: toggling a loading state and opening
 * identity-mode, service or transfer-type details.
 */
package app.tariff.limitinfo

import app.identity.IdentityMode
import app.ui.focus.BaseView
import app.wallet.insets.recycler.TransferType

interface TariffLimitInfoView : BaseView {
    fun openModeInfo(mode: IdentityMode)

    fun openServiceDetails(serviceId: String)

    fun openTypeDetails(type: TransferType)

    fun showLoading(isLoading: Boolean)
}
