/*
 * View contract for the security screen's presenter.
 */
package app.profile.security

import app.ui.focus.BaseView

interface SecurityView : BaseView {

}
