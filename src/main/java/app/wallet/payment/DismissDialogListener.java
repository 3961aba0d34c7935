package app.wallet.payment;

import android.content.DialogInterface;

import a0.z.c.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final PaymentMethodsDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    PaymentMethodsDialog paymentMethodsDialog = this.dialog;
    int i2 = PaymentMethodsDialog.DEFAULT_FLAG;
    Intrinsics.e(paymentMethodsDialog, "this$0");
    // Allowing state loss avoids the exception that dismiss() throws once state is saved, but the
    // dismissal may not survive restoration.
    paymentMethodsDialog.dismissAllowingStateLoss();
  }

  public DismissDialogListener(PaymentMethodsDialog paymentMethodsDialog) {
    this.dialog = paymentMethodsDialog;
  }
}
