package app.merchant.info;

import android.view.View;

import a0.z.c.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
  public final MerchantInfoFragment screen;

  @Override
  public final void onClick(View view) {
    MerchantInfoFragment merchantInfoFragment = this.screen;
    MerchantInfoFragment.Companion companion = MerchantInfoFragment.Companion;
    Intrinsics.e(merchantInfoFragment, "this$0");
    // A click only runs the screen's back-press handling; the clicked view is ignored and nothing
    // is reloaded here.
    merchantInfoFragment.handleBackPress();
  }

  public RetryClickListener(MerchantInfoFragment merchantInfoFragment) {
    this.screen = merchantInfoFragment;
  }
}
