/*
 * Marker contract for the support screen; it adds nothing to BaseView.
 */
package profile.support

import app.ui.focus.BaseView

interface SupportView : BaseView
