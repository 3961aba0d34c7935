/*
 * View contract that adds a loading-indicator toggle to BaseView.
 */
package app.identity

import app.ui.focus.BaseView

interface IdentityViewContract : BaseView {
    fun showLoading(isLoading: Boolean)
}
