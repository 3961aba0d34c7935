/*
 * Marker contract for the address screen; adds nothing to BaseView.
 */
package app.ui.settings.toggle

import app.ui.focus.BaseView

interface AddressView : BaseView
