/*
 * View model for the method picker, whose view the fragment clears on detach.
 */
package app.wallet.payment

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

internal class PaymentMethodPickerPresenter : BaseViewModel<PaymentMethodPickerView>(), ViewPresenter<PaymentMethodPickerView>
