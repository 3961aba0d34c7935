/*
 * Callbacks the passport form screen implements for navigation, loading, country display and
 * errors.
 */
package app.identify.scan.form

import app.ui.focus.BaseView

interface IdentifyPassportPresenter : BaseView {
    fun openNextScreen()
    fun showLoading(isLoading: Boolean)
    fun setCountryName(name: String)
    fun reportError(e: Throwable)
}
