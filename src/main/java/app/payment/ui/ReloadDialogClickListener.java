/*
 * The dialog-button version of ReloadClickListener: every button index triggers the payment
 * preview presenter's reload, and this code does not dismiss the dialog.
 */
package app.payment.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadDialogClickListener implements DialogInterface.OnClickListener {
  public final PaymentPreviewFragment dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    PaymentPreviewFragment paymentPreviewFragment = this.dialog;
    Intrinsics.checkNotNullParameter(paymentPreviewFragment, "this$0");
    paymentPreviewFragment.getPresenter().reload();
  }

  public ReloadDialogClickListener(PaymentPreviewFragment paymentPreviewFragment) {
    this.dialog = paymentPreviewFragment;
  }
}
