/*
 * View click handler that asks the payment preview presenter to reload. ReloadDialogClickListener
 * does the same from a dialog button.
 */
package app.payment.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
  public final PaymentPreviewFragment dialog;

  @Override
  public final void onClick(View view) {
    PaymentPreviewFragment paymentPreviewFragment = this.dialog;
    Intrinsics.checkNotNullParameter(paymentPreviewFragment, "this$0");
    paymentPreviewFragment.getPresenter().reload();
  }

  public ReloadClickListener(PaymentPreviewFragment paymentPreviewFragment) {
    this.dialog = paymentPreviewFragment;
  }
}
