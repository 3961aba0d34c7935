/*
 * Lets the presenter toggle a full-screen loading state on the address screen.
 */
package app.identify.address2

import app.ui.focus.BaseView

interface AddressView : BaseView {
    fun showLoading(isLoading: Boolean)

}
