/*
 * View contract for the phone-entry presenter, adding nothing to BaseView.
 */
package app.wallet.insets.actionbar.padding

import app.ui.focus.BaseView

interface TransferPhoneView : BaseView
