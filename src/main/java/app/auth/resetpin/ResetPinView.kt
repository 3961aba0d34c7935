/*
 * Marker interface extending BaseView with no members of its own, implemented by ResetPinFragment.
 */
package app.auth.resetpin

import app.ui.focus.BaseView

interface ResetPinView : BaseView
