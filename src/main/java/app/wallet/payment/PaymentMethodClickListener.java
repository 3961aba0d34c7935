package app.wallet.payment;

import android.view.View;

import a0.z.c.Intrinsics;
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod;

public final class PaymentMethodClickListener implements View.OnClickListener {
  public final PaymentMethodViewHolder owner;
  public final PaymentMethod payment;

  @Override
  public final void onClick(View view) {
    PaymentMethodViewHolder viewHolder = this.owner;
    PaymentMethod paymentMethod = this.payment;
    Intrinsics.e(viewHolder, "this$0");
    Intrinsics.e(paymentMethod, "$item");
    // Disabled methods are not filtered here; every click reaches the callback along with
    // isEnabled() read at click time.
    viewHolder.onItemClick.invoke(paymentMethod, paymentMethod.isEnabled());
  }

  public PaymentMethodClickListener(PaymentMethodViewHolder viewHolder, PaymentMethod paymentMethod) {
    this.owner = viewHolder;
    this.payment = paymentMethod;
  }
}
