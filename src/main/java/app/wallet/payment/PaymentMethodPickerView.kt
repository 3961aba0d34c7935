/*
 * Interface the picker fragment implements so its presenter can refer to it.
 */
package app.wallet.payment

import app.ui.focus.BaseView

internal interface PaymentMethodPickerView : BaseView
