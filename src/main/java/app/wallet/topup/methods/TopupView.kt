/*
 * View contract for the top-up screen, extending BaseView with nothing more.
 */
package app.wallet.topup.methods

import app.ui.focus.BaseView

interface TopupView : BaseView
