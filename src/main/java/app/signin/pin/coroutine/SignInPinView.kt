/*
 * View contract for the PIN screen; it adds nothing to BaseView.
 */
package app.signin.pin.coroutine

import app.ui.focus.BaseView

interface SignInPinView : BaseView
