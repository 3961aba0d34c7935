/*
 * Declares what a service-list view handles: loading toggles, a chosen payment method and errors.
 */
package app.spp.contract

import app.ui.focus.BaseView

interface ServiceListContract : BaseView {
    fun showLoading(isLoading: Boolean)

    fun setSelectedMethods(item: veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod)

    fun reportError(e: Throwable)
}
