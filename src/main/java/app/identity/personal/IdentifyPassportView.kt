/*
 * Calls a presenter makes on its view: loading, next step and error reporting.
 */
package app.identity.personal

import app.ui.focus.BaseView

interface IdentifyPassportView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun openNextStep(mode: app.identity.IdentityMode)
    fun reportError(e: Throwable)
}
