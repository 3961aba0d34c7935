/*
 * Click handler tied to one payment method row. It passes that method and its enabled flag to the
 * view holder's listener.
 */
package app.wallet.payment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod;

public final class PaymentMethodClickListener implements View.OnClickListener {
  public final PaymentMethodViewHolder owner;
  public final PaymentMethod payment;

  @Override
  public final void onClick(View view) {
    PaymentMethodViewHolder viewHolder = this.owner;
    PaymentMethod paymentMethod = this.payment;
    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
    Intrinsics.checkNotNullParameter(paymentMethod, "$item");
    // Disabled methods are reported as well, so the listener decides what a click on one means.
    // The enabled flag is read when the click happens.
    viewHolder.getListener().invoke(paymentMethod, paymentMethod.isEnabled());
  }

  public PaymentMethodClickListener(PaymentMethodViewHolder viewHolder, PaymentMethod paymentMethod) {
    this.owner = viewHolder;
    this.payment = paymentMethod;
  }
}
