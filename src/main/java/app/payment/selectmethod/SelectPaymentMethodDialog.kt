/*
 * Bottom sheet that offers two payment choices. Each choice button runs a callback supplied by
 * whoever creates the sheet. The back text and the close icon both just dismiss the sheet.
 */
package app.payment.selectmethod

import android.os.Bundle
import android.view.View
import app.analytics.setClickListener
import app.sheet.BaseBottomSheet
import veldalin.wallet.nambaone.R

class SelectPaymentMethodDialog(
  private val privaNexCallback: (() -> Unit),
  private val identifyCallback: (() -> Unit),
): BaseBottomSheet(R.layout.dialog_select_payment_method) {

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // These clicks only invoke the callbacks, so the sheet stays open unless a callback closes it.
    requireView().findViewById<View>(R.id.firstButton).setClickListener { privaNexCallback.invoke() }
    requireView().findViewById<View>(R.id.secondButton).setClickListener { identifyCallback.invoke() }
    // dismissAllowingStateLoss lets the sheet close even after the host's state has been saved.
    requireView().findViewById<View>(R.id.backTextView).setClickListener { dismissAllowingStateLoss() }
    requireView().findViewById<View>(R.id.closeImageView).setClickListener { dismissAllowingStateLoss() }
  }
}
