/*
 * Dialog-button handler that closes the payment method picker with dismissAllowingStateLoss.
 * Unlike dismiss, this does not throw if the fragment's state has already been saved.
 */
package app.wallet.payment;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final PaymentMethodPickerFragment dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    PaymentMethodPickerFragment paymentMethodsDialog = this.dialog;
    Intrinsics.checkNotNullParameter(paymentMethodsDialog, "this$0");
    paymentMethodsDialog.dismissAllowingStateLoss();
  }

  public DismissDialogListener(PaymentMethodPickerFragment paymentMethodsDialog) {
    this.dialog = paymentMethodsDialog;
  }
}
