/*
 * Click handler that calls the merchant info fragment's handleBackPress, whichever view was
 * clicked.
 */
package app.merchant.info;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
  public final MerchantInfoFragment screen;

  @Override
  public final void onClick(View view) {
    MerchantInfoFragment merchantInfoFragment = this.screen;
    Intrinsics.checkNotNullParameter(merchantInfoFragment, "this$0");
    // The owner is checked for null first, so a missing fragment fails here.
    merchantInfoFragment.handleBackPress();
  }

  public RetryClickListener(MerchantInfoFragment merchantInfoFragment) {
    this.screen = merchantInfoFragment;
  }
}
